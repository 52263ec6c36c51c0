package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one withdrawal: the coins taken (money), the money paid out, its status
 * ("created", "dkz", "successed" or "rejected"), time and remark.
 */
public class WithdrawalRecord implements Serializable {
    /**
     * The coin amount is an int, so Gson rejects a fractional "money" value. The paid-out
     * "real_money" is a float, so a value such as 9.5 is kept.
     */
    @SerializedName("money")
    private int balance;
    @SerializedName("real_money")
    private float realMoney;
    /**
     * Raw status text, compared as a string against the values listed above.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("remark")
    private String remark;

    public int getBalance() {
        return balance;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
