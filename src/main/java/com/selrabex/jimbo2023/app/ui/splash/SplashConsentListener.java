package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Handler;
import android.os.Looper;

import de.k_2;

import text.StringBuilders;

import x5.b_2;
import x5.c_2;

/**
 * Acts on the consent result: it requests ads only for status 3 and otherwise reports that consent
 * was not obtained.
 */
final class SplashConsentListener implements b_2.a_2 {
    final SplashActivity activity;

    SplashConsentListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // x5.b_2.a_2
    public final void a() {
        c_2 consentInformation = SplashActivity.getConsentInformation(this.activity);
        // consentInformation must be set before this listener runs, or it throws.
        if (consentInformation == null) {
            k_2.n("consentInformation");
            throw null;
        } else if (consentInformation.getConsentStatus() == 3) {
            StringBuilder builder = StringBuilders.create("App can start requesting ads.");
            c_2 currentInformation = SplashActivity.getConsentInformation(this.activity);
            if (currentInformation != null) {
                k_2.f(builder.append(currentInformation.canRequestAds()).toString(), "log");
                // Posted to the main Looper 200 ms later, so RequestAdsTask runs on the main
                // thread whichever thread calls this.
                new Handler(Looper.getMainLooper()).postDelayed(new RequestAdsTask(this.activity), 200L);
                return;
            }
            k_2.n("consentInformation");
            throw null;
        } else {
            SplashActivity.onConsentNotObtained(this.activity);
        }
    }
}
