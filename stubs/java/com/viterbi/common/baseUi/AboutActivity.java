// Stand-in for the maker's base library (not served): an about page with the app's name and version.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        String version = "";
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always installed
        }
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(getApplicationInfo().loadLabel(pm) + "\n版本 " + version);
        setContentView(tv);
    }
}
