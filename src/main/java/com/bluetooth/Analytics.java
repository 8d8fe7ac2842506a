package com.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: each lives in the SharedPreferences file named by the caller, under
 * the given key. A read of a value never stored gives "" or 0.
 */
public class Analytics {

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read straight after sees the new value.
     */
    public static void putString(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putInt(Context context, String file, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A stored 0 and a key never stored read the same.
     */
    public static int getInt(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
