package com.dorleza.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default SharedPreferences. App.onCreate calls init before any screen
 * reads a value.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences preferences;

    /**
     * This must run before getBoolean, because preferences stays null until it does.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
