package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one payout account, with the keys addPayAccount sends: its type (WECHAT or
 * ALIPAY), the real name and the account.
 */
public class BankAccount implements Serializable {
    /**
     * A record without this key keeps id 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("bankCode")
    private String bankCode;
    @SerializedName("username")
    private String username;
    /**
     * The JSON key "mobile" carries the account number whatever the account type is.
     */
    @SerializedName("mobile")
    private String account;

    public long getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getUsername() {
        return username;
    }

    public String getAccount() {
        return account;
    }
}
