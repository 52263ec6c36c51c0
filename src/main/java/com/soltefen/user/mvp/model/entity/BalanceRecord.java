package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one coin record: the balance before and after the change, its time and remark.
 */
public class BalanceRecord implements Serializable {
    /**
     * Read as int, so Gson rejects a fractional value here. The change is after minus before: for
     * example, 100 before and 80 after is -20.
     */
    @SerializedName("before")
    private int beforeBalance;
    @SerializedName("after")
    private int afterBalance;
    /**
     * Kept as the raw string and never parsed.
     */
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("memo")
    private String remark;

    public int getBeforeBalance() {
        return beforeBalance;
    }

    public int getAfterBalance() {
        return afterBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
