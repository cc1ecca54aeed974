// Stand-in for MMKV: served, but its native library loads only on Android devices. This one keeps the
// values in a store of its own on this machine, the app's "mmkv.default" preference file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class MMKV {
    private static Context appContext;
    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir() + "/mmkv";
    }

    /** Null until {@link #initialize} has run. */
    public static MMKV defaultMMKV() {
        // The library throws IllegalStateException here instead of giving null; each call wraps
        // the same preference file.
        return appContext == null ? null : new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return store.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return store.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return store.edit().putStringSet(key, value).commit();
    }
}
