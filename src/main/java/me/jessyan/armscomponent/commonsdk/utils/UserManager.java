/*
 * Stores one UserInfo as Gson JSON under a fixed key in the "share_data" SPUtils store; each read
 * parses it again, and getUserId builds on getUserInfo.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.UserInfo;

/**
 * Keeps the signed-in user across starts.
 */
public class UserManager {
    private static final String KEY = "user_info";
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile UserManager sInstance;
    private final Gson mGson = new Gson();

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public void saveUserInfo(UserInfo userInfo) {
        // Saving null writes "", so getUserInfo then returns null, just as after clearUserInfo.
        SPUtils.getInstance("share_data").put(KEY, userInfo == null ? "" : mGson.toJson(userInfo));
    }

    /**
     * Null when nobody is signed in.
     */
    public UserInfo getUserInfo() {
        String json = SPUtils.getInstance("share_data").getString(KEY);
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, UserInfo.class);
    }

    public void clearUserInfo() {
        // Removes the key; afterwards getUserInfo returns null and getUserId returns 0.
        SPUtils.getInstance("share_data").remove(KEY);
    }

    /**
     * 0 when nobody is signed in.
     */
    public long getUserId() {
        UserInfo userInfo = getUserInfo();
        // Reads and parses the stored JSON on every call.
        return userInfo == null ? 0 : userInfo.getId();
    }
}
