/*
 * Keeps a key-value store in step with the app's default shared preferences: when a known key
 * changes, its new value is read back with a type and a default chosen by key and written under
 * the same key into the default MMKV instance. The MMKV handle is created lazily, so nothing is
 * opened until the first change arrives. When the view model is cleared it detaches itself from
 * the default preferences, so later changes no longer reach it.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.preference.PreferenceManager;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;

public final class SettingsViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Lazy<MMKV> mmkv;

    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Kotlin's lazy without a mode argument is synchronized, so the first getValue creates the
        // handle exactly once, even across threads.
        this.mmkv = LazyKt.lazy(() -> MMKV.defaultMMKV());
    }

    @Override
    protected final void onCleared() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        Log.i("com.fast.vpn.v2nitrovpn", "Settings ViewModel is cleared");
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Log.d("com.fast.vpn.v2nitrovpn", "Observe settings changed: " + key);
        // Android delivers a null key when the preferences are cleared. That case, and any key not
        // listed below, leaves MMKV unchanged.
        if (key != null) {
            // Mirror the changed preference into the MMKV storage
            switch (key) {
                // These flags are read with a false default, so a key removed from preferences is
                // mirrored as false.
                case "pref_local_dns_enabled":
                case "pref_fake_dns_enabled":
                case "pref_per_app_proxy":
                case "pref_proxy_sharing_enabled":
                case "pref_allow_insecure":
                case "pref_confirm_remove":
                case "pref_prefer_ipv6":
                case "pref_bypass_apps": {
                    MMKV storage = this.mmkv.getValue();
                    if (storage != null) {
                        storage.encode(key, sharedPreferences.getBoolean(key, false));
                    }
                    break;
                }
                // getString throws ClassCastException if a preference holds another type, so each
                // of these keys, ports included, must be saved as a string.
                case "pref_vpn_dns":
                case "pref_local_dns_port":
                case "pref_domestic_dns":
                case "pref_v2ray_routing_agent":
                case "pref_v2ray_routing_blocked":
                case "pref_v2ray_routing_direct":
                case "pref_routing_mode":
                case "pref_remote_dns":
                case "pref_routing_domain_strategy":
                case "pref_core_loglevel":
                case "pref_mode":
                case "pref_socks_port":
                case "pref_http_port":
                case "pref_language": {
                    MMKV storage = this.mmkv.getValue();
                    if (storage != null) {
                        storage.encode(key, sharedPreferences.getString(key, ""));
                    }
                    break;
                }
                // These two flags default to true, so a removed key is mirrored as enabled.
                case "pref_sniffing_enabled":
                case "pref_speed_enabled": {
                    MMKV storage = this.mmkv.getValue();
                    if (storage != null) {
                        storage.encode(key, sharedPreferences.getBoolean(key, true));
                    }
                    break;
                }
                // A removed key is mirrored as an empty set.
                case "pref_per_app_proxy_set": {
                    MMKV storage = this.mmkv.getValue();
                    if (storage != null) {
                        storage.encode(key, sharedPreferences.getStringSet(key, SetsKt.emptySet()));
                    }
                    break;
                }
            }
        }
    }
}
