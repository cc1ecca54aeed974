/*
 * Static accessors over one private SharedPreferences file named app_settings. The file is opened
 * through the context from App.ContextHolder, so callers need no Context of their own. Every
 * setter writes with apply, which changes the in-memory values at once and saves to disk in the
 * background.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.App;

/**
 * The app's own stored state: the privacy screen's state, whether an ad is on screen, the last
 * time a dialog was put off and the update link.
 */
public final class AppSettings {
    /** Privacy state once the user has accepted; 0 means the screen was opened but not accepted. */
    public static final int PRIVACY_ACCEPTED = 1;

    private static SharedPreferences preferences() {
        return App.ContextHolder.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static void setLastDismissTime(long time) {
        preferences().edit().putLong("last_dismiss_time", time).apply();
    }

    /** The store page of this app, unless a stored value replaces it. */
    public static String getUpdateUrl() {
        // The store_url default is read from resources on each call and is returned only while no
        // update_url has ever been stored.
        return preferences().getString("update_url", App.ContextHolder.get().getString(R.string.store_url));
    }

    public static void setAdShowing(boolean showing) {
        preferences().edit().putBoolean("ad_showing", showing).apply();
    }

    public static boolean shouldShowPrivacy() {
        // A missing key reads as -1. That value and a stored 0 both differ from PRIVACY_ACCEPTED,
        // so the privacy screen keeps coming back until exactly 1 is written.
        return preferences().getInt("privacy_state", -1) != PRIVACY_ACCEPTED;
    }

    public static void setPrivacyState(int state) {
        preferences().edit().putInt("privacy_state", state).apply();
    }
}
