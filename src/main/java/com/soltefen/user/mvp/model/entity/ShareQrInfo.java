/*
 * Holds the two string fields Gson reads from the share-QR reply: qrcode goes into qrCodeUrl, and
 * inviteUrl maps by the same name. Being Serializable lets it travel in a Bundle or Intent extra.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareQrInfo implements Serializable {
    @SerializedName("qrcode")
    private String qrCodeUrl;
    @SerializedName("inviteUrl")
    private String inviteUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
