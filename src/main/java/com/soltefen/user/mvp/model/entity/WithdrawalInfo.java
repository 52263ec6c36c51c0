/*
 * Gson target for the reply from initialWithdraw. It holds the balance, a real-money figure, a
 * service-fee string, two channel status flags, a remark and the list of saved withdrawal accounts
 * under bank. Fields and accessors are interleaved, with two fields declared after their getters.
 * Java permits this, and Gson mapping does not depend on declaration order.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawalInfo implements Serializable {
    /**
     * money is read into balance as an int, while real_money next to it is a float, so the two can
     * differ by a fraction.
     */
    @SerializedName("money")
    private int balance;
    @SerializedName("real_money")
    private float realMoney;
    /**
     * servicefee arrives as a String and is kept unparsed, so any numeric use must convert it
     * first.
     */
    @SerializedName("servicefee")
    private String subscriptionRatio;
    /**
     * with_wechat_status and with_alipay_status are int flags that default to 0 when absent.
     */
    @SerializedName("with_wechat_status")
    private int withWeChatStatus;

    public int getWithWeChatStatus() {
        return withWeChatStatus;
    }

    public void setWithWeChatStatus(int withWeChatStatus) {
        this.withWeChatStatus = withWeChatStatus;
    }

    public int getWithAlipayStatus() {
        return withAlipayStatus;
    }

    public void setWithAlipayStatus(int withAlipayStatus) {
        this.withAlipayStatus = withAlipayStatus;
    }

    @SerializedName("with_alipay_status")
    private int withAlipayStatus;
    /**
     * remark maps by its own name.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * bank holds the account array. A missing key leaves this list null rather than empty, so
     * getWithdrawalAccountList can return null.
     */
    @SerializedName("bank")
    private List<BankAccount> withdrawalAccountList;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(float realMoney) {
        this.realMoney = realMoney;
    }

    public String getSubscriptionRatio() {
        return subscriptionRatio;
    }

    public void setSubscriptionRatio(String subscriptionRatio) {
        this.subscriptionRatio = subscriptionRatio;
    }

    public List<BankAccount> getWithdrawalAccountList() {
        return withdrawalAccountList;
    }

    public void setWithdrawalAccountList(List<BankAccount> withdrawalAccountList) {
        this.withdrawalAccountList = withdrawalAccountList;
    }
}
