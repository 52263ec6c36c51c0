/*
 * Gson fills it from the id, image and url keys, which are stored as imageUrl and linkUrl. A
 * missing key leaves its string null and id 0.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A startup page or list picture.
 */
public class BannerEntity implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("url")
    private String linkUrl;

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
