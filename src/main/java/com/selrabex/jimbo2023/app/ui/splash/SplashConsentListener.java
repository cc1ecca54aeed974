/*
 * Runs after a successful consent-info update and branches on the activity's consent status.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on the consent result: it requests ads only when consent is obtained and otherwise reports
 * that consent was not obtained.
 */
final class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    final SplashActivity activity;

    SplashConsentListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = SplashActivity.getConsentInformation(this.activity);
        // A null value means consentInformation was never assigned. The Kotlin helper throws in
        // that case, so the following throw null is never reached.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            // The ad request is posted to the main looper with a 200 ms delay, so it runs on the
            // UI thread whatever thread delivered this callback.
            new Handler(Looper.getMainLooper()).postDelayed(new RequestAdsTask(this.activity), 200L);
        } else {
            SplashActivity.onConsentNotObtained(this.activity);
        }
    }
}
