/*
 * Checks that SettingsViewModel copies changes from the default preferences into the mmkv.default
 * file. Only known keys are copied, and only while the settings screen is open. A key that is
 * absent from the default file is written with the view model's own default for it.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import static com.selrabex.jimbo2023.app.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the assertions read as the copy target.
     */
    private final SharedPreferences mmkv = app.getSharedPreferences("mmkv.default", 0);
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    @SuppressWarnings("deprecation")
    public void changesAreCopiedIntoMmkvWhileTheScreenIsOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu).performClick();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.nav_list)).getChildAt(0).performClick();
        ActivityController<SettingsActivity> screen =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingsActivity settings = screen.get();

        ((CheckBoxPreference) settings.findPreference("pref_local_dns_enabled")).setChecked(true);
        ((EditTextPreference) settings.findPreference("pref_socks_port")).setText("10808");
        // A key outside the known set is written straight to the default file, and the test checks
        // that it is not copied.
        preferences.edit().putString("unnamed_key", "x").commit();
        assertTrue(mmkv.getBoolean("pref_local_dns_enabled", false));
        assertEquals("10808", mmkv.getString("pref_socks_port", null));
        assertFalse(mmkv.contains("unnamed_key"));

        // After the screen is destroyed its listener is gone, so later writes stay only in the
        // default file.
        screen.pause().stop().destroy();
        preferences.edit().putBoolean("pref_prefer_ipv6", true).commit();
        assertFalse(mmkv.contains("pref_prefer_ipv6"));
    }

    @Test
    public void missingKeysTakeTheViewModelsDefaultsAndAClearedFileCopiesNothing() {
        // Built directly while the default file holds none of these keys, each call copies the
        // view model's default for the key: true, false, an empty string and an empty set.
        SettingsViewModel viewModel = new SettingsViewModel(app);
        viewModel.onSharedPreferenceChanged(preferences, "pref_sniffing_enabled");
        viewModel.onSharedPreferenceChanged(preferences, "pref_allow_insecure");
        viewModel.onSharedPreferenceChanged(preferences, "pref_vpn_dns");
        viewModel.onSharedPreferenceChanged(preferences, "pref_per_app_proxy_set");
        assertTrue(mmkv.getBoolean("pref_sniffing_enabled", false));
        assertFalse(mmkv.getBoolean("pref_allow_insecure", true));
        assertEquals("", mmkv.getString("pref_vpn_dns", null));
        assertTrue(mmkv.getStringSet("pref_per_app_proxy_set", null).isEmpty());

        int copied = mmkv.getAll().size();
        // A null key, which is what a cleared file delivers, copies nothing, so the entry count
        // stays the same.
        viewModel.onSharedPreferenceChanged(preferences, null);
        assertEquals(copied, mmkv.getAll().size());
    }
}
