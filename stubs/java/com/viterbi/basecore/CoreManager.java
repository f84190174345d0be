// Stand-in for the ad service's page hooks (not served): opening goes ahead at once, containers stay empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {

    private static final CoreManager instance = new CoreManager();

    public static CoreManager getInstance() {
        return instance;
    }

    public void beforeOpen(Activity activity, OpenCallback callback) {
        callback.onOpen();
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void loadInContainer(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }

    public void onPageResume(Activity activity, String pageKey) {
    }

    public void showOnPage(Activity activity, String pageKey) {
    }

    public interface OpenCallback {
        void onOpen();
    }
}
