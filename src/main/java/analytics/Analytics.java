/*
 * Packs two string pairs into a Bundle and logs it as a named Firebase Analytics event, using the
 * context that App keeps.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

/**
 * Builds the label/detail bundles of the ad events and sends them to Firebase Analytics.
 */
public final class Analytics {
    /**
     * If key2 equals key1, the second value replaces the first.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static void logEvent(Bundle bundle, String name) {
        // ContextHolder is filled in App.onCreate, so this must run after it.
        FirebaseAnalytics.getInstance(App.ContextHolder.get()).logEvent(name, bundle);
    }
}
