// Stand-in for the ad service (not served): init completes and the splash finishes at once; no ads are shown.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {

    private static final String PREFS = "ad_service";
    private static final String KEY_PERSONALIZED = "personalized";

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void init(Activity activity, String channelType, InitCallback callback) {
        callback.onComplete();
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public void loadMainAd(Activity activity) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    public void checkAdSwitch(Activity activity, boolean enabled) {
    }

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }
}
