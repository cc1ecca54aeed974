// Stand-in for Google's User Messaging Platform consent SDK (an ad service, not served here). Its
// consent status is UNKNOWN until an update request, which answers OBTAINED on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        // Each call gives a fresh UNKNOWN status; the library's status is shared and kept across
        // calls.
        return new ConsentInformation() {
            private int consentStatus = ConsentStatus.UNKNOWN;

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    consentStatus = ConsentStatus.OBTAINED;
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public int getConsentStatus() {
                return consentStatus;
            }
        };
    }
}
