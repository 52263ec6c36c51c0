/*
 * A read-only holder: Gson sets the fields from the snake_case keys named on them, and there are
 * no setters.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newest version the server offers; updateStatus 0 is optional, 1 is forced.
 */
public class VersionEntity implements Serializable {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("modify_content")
    private String modifyContent;
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * A missing update_status reads as 0, the value the class comment gives for an optional
     * update.
     */
    @SerializedName("update_status")
    private int updateStatus;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }
}
