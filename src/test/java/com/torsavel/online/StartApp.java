package com.torsavel.online;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dataserver.DataServer;

/**
 * Starts the app on its host here, Robolectric: the data-server stand-in on loopback, the launcher entry of the
 * manifest, the privacy dialog accepted as a first-time user would, then prints the texts of the screen that follows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DataServer server = TestSupport.startDataServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity launcher = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            TestSupport.clickInDialog("同意");
            Activity main = TestSupport.next(launcher);
            RecyclerView mixed = main.findViewById(R.id.recycler04);
            TestSupport.idleUntil(() -> mixed.getAdapter().getItemCount() > 0);
            System.out.println("== " + main.getClass().getSimpleName() + " ==");
            for (String text : TestSupport.texts(main.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            TestSupport.stopDataServer(server);
        }
    }
}
