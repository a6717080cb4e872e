// Stand-in for the AndroidTools library's SPUtils: typed get/put/remove on SharedPreferences, in the
// app's default preferences file or in a named one. It holds the login among other settings.
package com.github.androidtools;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private SPUtils() {}

    private static SharedPreferences prefs(Context context, String fileName) {
        if (fileName == null) fileName = context.getPackageName() + "_preferences";
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefString(null, context, key, defaultValue);
    }

    public static String getPrefString(String fileName, Context context, String key, String defaultValue) {
        return prefs(context, fileName).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        setPrefString(null, context, key, value);
    }

    public static void setPrefString(String fileName, Context context, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static void removeKey(Context context, String key) { removeKey(null, context, key); }

    public static void removeKey(String fileName, Context context, String key) {
        prefs(context, fileName).edit().remove(key).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return prefs(context, null).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        prefs(context, null).edit().putInt(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context, null).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context, null).edit().putBoolean(key, value).apply();
    }
}
