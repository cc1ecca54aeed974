/*
 * Dispatches one splash step chosen by an integer action code, so one Runnable class can be posted
 * for each step. Codes 0 and 13 call dedicated activity methods, 18 leaves the splash screen, and
 * any other code runs the default step.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.content.Intent;
import android.os.Handler;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;

import settings.AppSettings;

public final class SplashTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SplashActivity.runStartStep(this.activity);
                return;
            case 13:
                SplashActivity.runDelayedStep(this.activity);
                return;
            case 18:
                SplashActivity splashActivity = this.activity;
                // Opens the privacy screen, after resetting the privacy state to 0, when
                // AppSettings asks for it, and otherwise opens MainActivity. The splash activity
                // finishes in both cases.
                if (AppSettings.shouldShowPrivacy()) {
                    AppSettings.setPrivacyState(0);
                    splashActivity.startActivity(new Intent(splashActivity, PrivacyActivity.class));
                    String link = splashActivity.getIntent().getStringExtra("link_from_notf");
                    if (link != null) {
                        // new Handler() binds to the calling thread's looper, so run must execute
                        // on a looper thread. The link task, tagged 0 here and 1 below, runs 1000
                        // ms later, after finish.
                        new Handler().postDelayed(new NotificationLinkTask(splashActivity, link, 0), 1000L);
                    }
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    String link = splashActivity.getIntent().getStringExtra("link_from_notf");
                    if (link != null) {
                        new Handler().postDelayed(new NotificationLinkTask(splashActivity, link, 1), 1000L);
                    }
                }
                splashActivity.finish();
                return;
            default:
                SplashActivity.runDefaultStep(this.activity);
                return;
        }
    }

    public SplashTask(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }
}
