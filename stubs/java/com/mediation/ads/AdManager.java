package com.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad mediation service, which cannot be had here. It takes every call the app
 * makes and never has an ad to show, so loading finds none and showing shows nothing.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager get() {
        return INSTANCE;
    }

    public void initialize(Application application) {
    }

    public void loadOpenAd(Context context, Activity activity) {
    }

    public void showOpenAd(Activity activity) {
    }

    public void loadInterstitialAd(Context context) {
    }

    public void showInterstitialAd(Context context) {
    }
}
