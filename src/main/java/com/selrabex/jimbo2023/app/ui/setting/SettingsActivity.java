/*
 * Builds the settings screen from R.xml.settings and fills the per-app proxy list from the
 * installed packages. PreferenceActivity is a plain Activity, so the class supplies its own
 * ViewModelStore. That store lets ViewModelProvider create SettingsViewModel, which then receives
 * every change to the default SharedPreferences.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.MultiSelectListPreference;
import android.preference.PreferenceActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.PreferenceManager;

import com.fast.vpn.v2nitrovpn.R;

import java.util.List;

/**
 * The settings screen: the preferences that SettingsViewModel copies into MMKV, written to the
 * default SharedPreferences. The view model listens while the screen lives and is cleared with it.
 */
public final class SettingsActivity extends PreferenceActivity implements ViewModelStoreOwner {
    /**
     * Owned by this instance alone, so the view model lasts only until onDestroy clears the store;
     * it is not kept across configuration changes.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        listInstalledApps((MultiSelectListPreference) findPreference("pref_per_app_proxy_set"));
        SettingsViewModel viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SettingsViewModel.class);
        // SharedPreferences holds change listeners weakly, so the store's reference is what keeps
        // the view model listening.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(viewModel);
    }

    /** The per-app proxy set chooses among the installed apps, by package name. */
    private void listInstalledApps(MultiSelectListPreference preference) {
        PackageManager packageManager = getPackageManager();
        // Flag 0 asks for no extra package data; an empty list leaves the preference with no
        // entries.
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        CharSequence[] labels = new CharSequence[apps.size()];
        CharSequence[] packages = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            labels[i] = apps.get(i).loadLabel(packageManager);
            // Labels and package names share the index i, so picking label i stores package name
            // i.
            packages[i] = apps.get(i).packageName;
        }
        preference.setEntries(labels);
        preference.setEntryValues(packages);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        // clear calls onCleared on the view model before the activity goes.
        viewModelStore.clear();
        super.onDestroy();
    }
}
