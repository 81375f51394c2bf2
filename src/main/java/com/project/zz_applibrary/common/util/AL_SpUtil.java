/*
 * Wraps one private SharedPreferences file, "Harmonywisdom", with static typed read and write
 * helpers. Each writer opens a fresh editor, sets one key (or a batch from a map) and calls
 * commit(), so the write is synchronous and its boolean result is passed back to the caller.
 * Overloads without a Context use the application object from BL_Application, which must already
 * exist when they are called. Most Context-taking readers and writers answer a null context with
 * false, zero or an empty set instead of throwing, while getSp and getSpEditor return null.
 * clearUserInfo removes the stored session keys from the same file.
 */
package com.project.zz_applibrary.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AL_SpUtil {
    /**
     * 清除用户信息
     */
    public static final boolean clearUserInfo() {
        // getSpEditor returns null only for a null context, so if the application context were
        // null the remove calls below would throw a NullPointerException.
        SharedPreferences.Editor speditor = AL_SpUtil.getSpEditor(BL_Application.getApplication().getApplicationContext());
        speditor.remove("current_id");
        speditor.remove("current_userId");
        speditor.remove("current_password");
        speditor.remove("access_token");
        speditor.remove("refresh_token");
        speditor.remove("achieve_type");
        // All six removals are staged on one editor and applied together by this single commit;
        // keys that are absent are simply ignored.
        return speditor.commit();
    }

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getSp(Context context) {
        // Callers of getSp must handle null, because no file is opened without a context.
        if (context == null) return null;
        return context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
    }

    /**
     * 获取SharedPreference编辑器
     */
    public static SharedPreferences.Editor getSpEditor(Context context) {
        if (context == null) return null;
        SharedPreferences sp = context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.edit();
    }

    /**
     * 存储boolean类型数据
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        // A null context yields false, the same value as a failed commit, so callers cannot tell
        // the two cases apart.
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
    public static boolean putBoolean(String key, boolean value) {
        return putBoolean(BL_Application.getApplication().getApplicationContext(), key, value);
    }

    /**
     * 获取boolean类型数据
     */
    public static boolean getBoolean(String key, boolean defValue) {
        // Unlike the Context overloads there is no null check, and the file is read through the
        // application object directly.
        SharedPreferences sp = BL_Application.getApplication().getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }
    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    /**
     * 获取float类型数据
     */
    public static float getFloat(Context context, String key, float defValue) {
        // A null context returns 0.0F rather than defValue; for example getFloat(null, "k", 2.5F)
        // gives 0.0, not 2.5.
        if (context == null) return 0.0F;
        SharedPreferences sp = context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    /**
     * 获取float类型数据
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, 0);
    }

    /**
     * 存储float类型数据
     */
    public static boolean putFloat(Context context, String key, float value) {
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * 获取int类型数据
     */
    public static int getInt(Context context, String key, int defValue) {
        // As with getFloat, a null context returns 0 whatever defValue is, so getInt(null, "k", 7)
        // gives 0.
        if (context == null) return 0;
        SharedPreferences sp = context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        // Passes the Application itself as the Context, which is non-null only once the
        // application object has been set.
        return getInt(BL_Application.getApplication(), key, defValue);
    }

    public static int getInt(String key) {
        return getInt(BL_Application.getApplication(), key, 0);
    }

    /**
     * 获取int类型数据
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    /**
     * 存储int类型数据
     */
    public static boolean putInt(Context context, String key, int value) {
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }
    public static boolean putInt(String key, int value) {
        return putInt(BL_Application.getApplication(), key, value);
    }

    /**
     * 获取long类型数据
     */
    public static long getLong(Context context, String key, long defValue) {
        // A null context returns 0 rather than defValue.
        if (context == null) return 0;
        SharedPreferences sp = context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    /**
     * 获取long类型数据
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, 0);
    }

    /**
     * 存储long类型数据
     */
    public static boolean putLong(Context context, String key, long value) {
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 获取String类型数据（context 未使用，始终读取应用上下文）
     */
    public static String getString(Context context, String key, String defValue) {
        // Because of this delegation, a null context still returns the stored value or defValue,
        // unlike getInt, getLong and getFloat, which return 0.
        return getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = BL_Application.getApplication().getApplicationContext().getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return getString(key, "");
    }

    /**
     * 获取String类型数据
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    /**
     * 存储String类型数据
     */
    public static boolean putString(Context context, String key, String value) {
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, Map<String, String> map) {
        // A null context or a null map returns false before any editor is opened.
        if (context == null) return false;
        if (map == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        // Every entry is staged on one editor and written by a single commit; an empty map still
        // commits and returns that commit's result.
        Set<String> set = map.keySet();
        for (String key : set) {
            // Both the key and its value pass through BL_StringUtil.toValidString before they are
            // stored.
            String k = BL_StringUtil.toValidString(key);
            String v = BL_StringUtil.toValidString(map.get(key));
            editor.putString(k, v);
        }
        return editor.commit();
    }

    /**
     * 存储String类型数据
     */
    public static boolean putString(String key, String value) {
        // Goes through the Context overload with the application context, so its null check only
        // matters if that context is null.
        return putString(BL_Application.getApplication().getApplicationContext(), key, value);
    }

    /**
     * 存储Set类型数据
     */
    public static boolean putStringSet(Context context, String key, Set<String> set) {
        if (context == null) return false;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Harmonywisdom", Activity.MODE_PRIVATE).edit();
        editor.putStringSet(key, set);
        return editor.commit();
    }

    /**
     * 获取Set类型数据
     */
    public static Set<String> getStringSet(Context context, String key) {
        // A null context or a missing key yields a new empty TreeSet rather than null, so callers
        // can iterate the result directly.
        if (context == null) return new TreeSet<String>();
        SharedPreferences sp = context.getSharedPreferences("Harmonywisdom", Activity.MODE_PRIVATE);
        return sp.getStringSet(key, new TreeSet<String>());
    }



}
