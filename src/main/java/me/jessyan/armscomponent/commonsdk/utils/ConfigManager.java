/*
 * Keeps one AppConfigInfo as Gson JSON under a fixed key in the "share_data" SPUtils store; save
 * writes the JSON, and get parses it back on each call.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;

/**
 * Keeps the app configuration the server sends at start, across starts.
 */
public class ConfigManager {
    private static final String KEY = "app_config_info";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile ConfigManager sInstance;
    private final Gson mGson = new Gson();

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    public void saveAppConfigInfo(AppConfigInfo config) {
        // A null config is stored as an empty string, which getAppConfigInfo then reads back as
        // null.
        SPUtils.getInstance("share_data").put(KEY, config == null ? "" : mGson.toJson(config));
    }

    /**
     * Null until a configuration was saved.
     */
    public AppConfigInfo getAppConfigInfo() {
        String json = SPUtils.getInstance("share_data").getString(KEY);
        // TextUtils.isEmpty treats both null and "" as nothing saved; anything else is parsed
        // afresh on each call.
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, AppConfigInfo.class);
    }
}
