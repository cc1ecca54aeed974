/*
 * Holds the SplashActivity it was built with and, when App reports through SplashListener that the
 * splash ad has finished, passes that activity to the static continueAfterSplashAd so the splash
 * flow resumes.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import com.selrabex.jimbo2023.app.App;

/**
 * Goes on with the splash once the app-open ad shown over it has ended.
 */
public final class SplashAdListener implements App.SplashListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFinished() {
        SplashActivity.continueAfterSplashAd(activity);
    }
}
