/*
 * Persists login and app settings in Android SharedPreferences through static getters and setters
 * that hold no instance state. Session values live in the "my_pref" file: token, current user and
 * password, a recent-username list, server address, update stamp, message-center parameter and two
 * checkbox markers. The draft-edit fields, APK size, first-show flag and two task filter strings
 * live in a second file named by SAVE_EDIT_CONTENT. Every writer commits with apply(), so getters
 * see the new value at once while the disk write happens in the background. When a key was never
 * written, readers return null, "", false, true or -1, depending on the method.
 */
package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvafen.servicepersonal.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * sharePreference 缓存工具类
 * 用于用户信息的缓存
 */
public class SharePreferencesUtil {
    /**
     * Preference file used by every session-related method; renaming it leaves values already
     * saved on devices under the old file.
     */
    private final static String SHAREDPREFERENCES_NAME = "my_pref";
    private final static String KEY_TOKEN = "token";
    private final static String KEY_USERNAME = "username";
    private final static String KEY_USER = "user";
    private final static String KEY_PASSWORD = "password";

    private final static String KEY_USERNAME_COUNT = "username_count";
    /**
     * Upper bound on the recent-username list kept by setUsername.
     */
    private final static int USERNAME_COUNT = 20;
    private final static String KEY_API_URL = "api_url";
    private final static String KEY_APP_UPDATE = "app_update_time_stamp";


    private final static String KEY_NOTICE_TO_MSG = "notice_to_message";

    //rbYesNo和是否保存密码复选框的标签
    private final static String RBYESNO = "rbYesNo";
    //记录复选框的状态
    private final static String FOU = "fou";

    /**
     * Replaces any previous token; getToken returns null until this has been called.
     */
    public static void setToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_TOKEN, token);
        editor.apply();
    }

    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_TOKEN, null);
    }

    /**
     * Removes only the token and leaves the remembered user and password in place; clearUser
     * removes all three.
     */
    public static void clearToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(KEY_TOKEN);
        editor.apply();
    }

    /**
     * Saves the current user and password through setUser, then rewrites the recent-username list
     * with this name first. The username must be non-null because equals is called on it.
     */
    public static void setUsername(Context context, String username, String password) {
        setUser(context, username, password);
        List<String> set = getUsername(context);
        List<String> s = new ArrayList<>();
        s.add(0, username);
        // Copies the old list after the new name and skips any earlier copy of it, so each name
        // appears once. Example: stored [b, a, c] and login a gives [a, b, c]; login d gives [d,
        // b, a, c].
        for (int i = 0; i < set.size(); i++) {
            if (!username.equals(set.get(i)))
                s.add(set.get(i));
        }

        // Only one entry is dropped, and that is enough: this method is the list's only writer and
        // each call adds at most one name, so the list reaches 21 at most before being trimmed
        // back to 20. The oldest name, at the end, goes first.
        if (s.size() > USERNAME_COUNT)
            s.remove(s.size() - 1);
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as a JSON array string because SharedPreferences has no ordered list type.
        editor.putString(KEY_USERNAME, new Gson().toJson(s));
        editor.apply();
    }

    public static List<String> getUsername(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // When nothing was saved, a new empty list is returned so callers can iterate without a
        // null check; otherwise Gson rebuilds the List<String> from the stored JSON.
        if (sp.getString(KEY_USERNAME, null) != null) {
            return new Gson().fromJson(sp.getString(KEY_USERNAME, null), new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites user and password together; setUsername calls this on every login save.
     */
    public static void setUser(Context context, String username, String password) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_USER, username);
        editor.putString(KEY_PASSWORD, password);
        editor.apply();
    }

    public static String getUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_USER, null);
    }

    /**
     * Removes user, password and token in one edit, so a single apply clears the whole login; the
     * recent-username list is kept.
     */
    public static void clearUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(KEY_USER);
        editor.remove(KEY_PASSWORD);
        editor.remove(KEY_TOKEN);
        editor.apply();
    }

    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_PASSWORD, null);
    }

    public static void setApiUrl(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_API_URL, url);
        editor.apply();
    }

    //获取服务器地址
    public static String getApiUrl(Context context) {
        // Returns null when no server address has been saved, so callers need their own fallback.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_API_URL, null);
    }

    public static void setAppUpdateTimeStamp(Context context, String date) {
        // The value is stored exactly as given, as a string, with no parsing or format check.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_APP_UPDATE, date);
        editor.apply();
    }

    //获取App更新时间戳
    public static String getAppUpdateTimeStamp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_APP_UPDATE, null);
    }

    //消息中心参数
    public static void setNoticeToMessage(Context context, String type) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_NOTICE_TO_MSG, type);
        editor.apply();
    }

    public static String getNoticeToMessage(Context context) {
        // Null when never set or after clearNoticeToMessage.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_NOTICE_TO_MSG, null);
    }

    public static void clearNoticeToMessage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(KEY_NOTICE_TO_MSG);
        editor.apply();
    }

    /**
     * 记录rbYesNo标签
     *
     * @param context
     * @param isYes
     */
    public static void setStaus(Context context, String isYes) {
        // The flag is kept as a string, so getStaus returns exactly what was passed, or null when
        // it was never set.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(RBYESNO, isYes);
        editor.apply();
    }

    /**
     * 返回rbYesNo标签
     *
     * @param context
     * @return
     */
    public static String getStaus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(RBYESNO, null);
    }

    /**
     * 清除rbYesNo标签
     *
     * @param context
     */
    public static void clearStaus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(RBYESNO);
        editor.apply();
    }

    /**
     * 记录复选框状态
     *
     * @param context
     * @param fou
     */
    public static void setFou(Context context, boolean fou) {
        // Stored as a boolean; getFou reports false both when it is unset and after clearFou.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FOU, fou);
        editor.apply();
    }

    /**
     * 返回复选框状态
     *
     * @param context
     * @return 复选框状态
     */
    public static boolean getFou(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(FOU, false);
    }

    /**
     * 清除复选框状态
     *
     * @param context
     */
    public static void clearFou(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(FOU);
        editor.apply();
    }

    /**
     * Name of the second preference file, separate from my_pref, which holds the draft edit
     * content and the page-level values below.
     */
    private static final String SAVE_EDIT_CONTENT = "save_edit_content";

    /**
     * userid    用于存放客户id
     * userarea  用于存放客户地域
     * moulde    用于存放所编辑的模块
     *
     * @param context
     * @param userid
     * @param userarea
     * @param moulde
     * @param value
     */
    public static void setContent(Context context, String userid, boolean userarea, String moulde, String value) {
        // Writes all four draft fields in one apply so they are replaced together; getMoudle later
        // checks the owner id and area flag against the logged-in user.
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SAVE_EDIT_USERID, userid);
        editor.putBoolean(SAVE_EDIT_USERAREA, userarea);
        editor.putString(SAVE_EDIT_MOULDE, moulde);
        editor.putString(SAVE_EDIT_VALUE, value);
        editor.apply();
    }

    private static final String SAVE_EDIT_USERID = "save_edit_userid";
    private static final String SAVE_EDIT_USERAREA = "save_edit_userarea";
    private static final String SAVE_EDIT_MOULDE = "save_edit_moulde";
    private static final String SAVE_EDIT_VALUE = "save_edit_value";
    private static final String SAVE_EDIT_INTOSTATE = "save_edit_intostate";

    /**
     * 清空编辑内容
     *
     * @param context
     */
    public static void clearContent(Context context) {
        // Removes the draft keys, including the into-state, but leaves the APK size, the
        // first-show flag and both filter strings that share this file.
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(SAVE_EDIT_USERID);
        editor.remove(SAVE_EDIT_USERAREA);
        editor.remove(SAVE_EDIT_MOULDE);
        editor.remove(SAVE_EDIT_VALUE);
        editor.remove(SAVE_EDIT_INTOSTATE);
        editor.apply();
    }

    /**
     * Returns the saved module only when the draft belongs to the logged-in user and area. The
     * stored id must equal BaseApplication.userInfo.getId() as a string, and the stored area flag
     * must equal isXiamen(). Example: with saved id "42" and area true, a user with id 42 and
     * isXiamen true gets the module, the same user with isXiamen false gets "", and a user with id
     * 7 gets "". With no logged-in user the result is also "".
     */
    public static String getMoudle(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        String userid = sp.getString(SAVE_EDIT_USERID, "");
        boolean xiamen = sp.getBoolean(SAVE_EDIT_USERAREA, false);
        String moudle = sp.getString(SAVE_EDIT_MOULDE, null);
        if (BaseApplication.userInfo != null && (BaseApplication.userInfo.getId() + "").equals(userid)) {
            if (xiamen != BaseApplication.userInfo.isXiamen()) {
                return "";
            } else {
                // May be null when id and area match but no module was saved.
                return moudle;
            }
        } else {
            return "";
        }
    }

    /**
     * Makes no user check, so the value may belong to another user; getMoudle is the only method
     * here that compares against the logged-in user.
     */
    public static String getValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        return sp.getString(SAVE_EDIT_VALUE, null);
    }

    public static void setIntoState(Context context, String intoState) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SAVE_EDIT_INTOSTATE, intoState);
        editor.apply();
    }

    public static String getIntoState(Context context) {
        // Defaults to "" rather than null when unset or cleared.
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        return sp.getString(SAVE_EDIT_INTOSTATE, "");
    }

    private static final String SAVE_APK_SIZE = "save_apk_size";

    /**
     * Kept in the draft file, but clearContent does not remove it.
     */
    public static void setAPKSize(Context context, int size) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SAVE_APK_SIZE, size);
        editor.apply();
    }

    public static int getAPKSize(Context context) {
        // -1 means no size has been stored.
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        return sp.getInt(SAVE_APK_SIZE, -1);
    }

    private static final String FIRST_SHOW_CUSTOMER = "first_show_customer";

    public static void setFirstShowCustomer(Context context, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_SHOW_CUSTOMER, flag);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first show until setFirstShowCustomer(false)
     * is written; any exception while reading also yields true.
     */
    public static boolean isFirstShowCustomer(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
            return sp.getBoolean(FIRST_SHOW_CUSTOMER, true);
        } catch (Exception e) {
        e.getMessage();
        }
        return true;
    }

    //任务到达地点筛选参数缓存
    private static final String TASK_DETAIL_FILTER = "task_detail_Reach_filter";

    /**
     * Stores the filter as an already-serialized JSON string; no parsing happens here.
     */
    public static void setTaskDetailFilterParam(Context context, String josnStr) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TASK_DETAIL_FILTER, josnStr);
        editor.apply();
    }

    public static String getTaskDetailFilterParam(Context context) {
        // Returns "" when no filter was saved, so callers must handle an empty string before
        // parsing.
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        return sp.getString(TASK_DETAIL_FILTER, "");
    }

    //任务未到达地点筛选参数缓存
    private static final String TASK_DETAIL_NOTREACH_FILTER = "task_detail_Not_Reach_filter";

    public static void setNotReachTaskDetailFilterParam(Context context, String josnStr) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TASK_DETAIL_NOTREACH_FILTER, josnStr);
        editor.apply();
    }

    /**
     * Uses the same "" default as the reached-location filter but its own key, so the two filters
     * do not overwrite each other.
     */
    public static String getNotReachTaskDetailFilterParam(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SAVE_EDIT_CONTENT, Context.MODE_PRIVATE);
        return sp.getString(TASK_DETAIL_NOTREACH_FILTER, "");
    }
}
