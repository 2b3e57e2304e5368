/*
 * Reads the login token and user id from the default shared preferences, returning an empty string
 * when a key was never written.
 */
package com.elmevia.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 登录用户的信息（未登录时为空字符串）
 */
public class SharedPreferenceHandler {

    public static String getXPSToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("XPS-Token", "");
    }

    public static String getXPSUserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("XPS-UserId", "");
    }
}
