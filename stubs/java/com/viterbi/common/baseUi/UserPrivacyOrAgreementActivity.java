// Stand-in for the maker's base library (not served): the privacy policy / user agreement page, chosen by the "type" extra.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        String title = agreement ? "用户协议" : "隐私政策";
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setTextSize(20);
        tvTitle.setText(title);
        TextView tvBody = new TextView(this);
        tvBody.setText("本《" + title + "》由" + company + "制定，适用于" + company + "提供的" + appName + "应用。"
                + "使用" + appName + "即表示您已阅读并同意本《" + title + "》。");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(tvBody);
        layout.addView(tvTitle);
        layout.addView(scroll);
        setContentView(layout);
    }
}
