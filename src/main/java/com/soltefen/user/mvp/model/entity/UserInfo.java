/*
 * Gson target for the single object inside the user-center BaseResponse. Most fields rename server
 * keys through @SerializedName. nickname, avatar, level and balance rely on Gson matching the Java
 * field name directly. Counts and money are ints, and the status fields are int codes whose values
 * are set by the server, not by this class. Being Serializable lets the whole object be passed
 * between screens.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * id is read as a long, matching the userId type that UserModel.subordinateList takes.
     */
    @SerializedName("id")
    private long userId;
    /**
     * These three fields have no annotation, so the JSON keys must be exactly nickname, avatar and
     * level.
     */
    private String nickname;
    private String avatar;
    private String level;
    @SerializedName("invite_code")
    private String inviteCode;
    /**
     * balance also maps by name. As an int, a decimal value such as 10.5 fails the parse.
     */
    private int balance;
    @SerializedName("cumulative")
    private int guessedQty;
    /**
     * app_money is also read by SubordinateInfo, as totalAnswerReward.
     */
    @SerializedName("app_money")
    private int guessedReward;
    @SerializedName("invitation")
    private int inviteNumber;
    @SerializedName("today_reward")
    private int todayCommissionReward;
    /**
     * with_status is an int code. Nothing in this class interprets its values.
     */
    @SerializedName("with_status")
    private int withdrawalStatus;
    /**
     * order_money maps to totalReward, and com_money below maps to totalCommissionReward.
     */
    @SerializedName("order_money")
    private int totalReward;
    @SerializedName("com_money")
    private int totalCommissionReward;
    /**
     * pass_type is stored as the int code payPasswordStatus.
     */
    @SerializedName("pass_type")
    private int payPasswordStatus;
    /**
     * mobile is kept as a String, like in SubordinateInfo.
     */
    @SerializedName("mobile")
    private String phoneNumber;
    /**
     * operation is read as a string into myOperatpr.
     */
    @SerializedName("operation")
    private String myOperatpr;
    /**
     * parent_nickname fills myInviter with a nickname string, not an id.
     */
    @SerializedName("parent_nickname")
    private String myInviter;
    @SerializedName("app_qq")
    private String qqGroup;
    /**
     * balance_record_status and total_app_status below are int flags, and a missing key leaves
     * them at 0.
     */
    @SerializedName("balance_record_status")
    private int balanceRecordStatus;
    @SerializedName("total_app_status")
    private int totalAppStatus;

    public int getTotalAppStatus() {
        return totalAppStatus;
    }

    public void setTotalAppStatus(int totalAppStatus) {
        this.totalAppStatus = totalAppStatus;
    }

    public int getBalanceRecordStatus() {
        return balanceRecordStatus;
    }

    public void setBalanceRecordStatus(int balanceRecordStatus) {
        this.balanceRecordStatus = balanceRecordStatus;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public int getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public int getTotalCommissionReward() {
        return totalCommissionReward;
    }

    public void setTotalCommissionReward(int totalCommissionReward) {
        this.totalCommissionReward = totalCommissionReward;
    }

    public int getPayPasswordStatus() {
        return payPasswordStatus;
    }

    public void setPayPasswordStatus(int payPasswordStatus) {
        this.payPasswordStatus = payPasswordStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMyOperatpr() {
        return myOperatpr;
    }

    public void setMyOperatpr(String myOperatpr) {
        this.myOperatpr = myOperatpr;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public void setMyInviter(String myInviter) {
        this.myInviter = myInviter;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public void setGuessedQty(int guessedQty) {
        this.guessedQty = guessedQty;
    }

    public int getGuessedReward() {
        return guessedReward;
    }

    public void setGuessedReward(int guessedReward) {
        this.guessedReward = guessedReward;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(int inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public int getTodayCommissionReward() {
        return todayCommissionReward;
    }

    public void setTodayCommissionReward(int todayCommissionReward) {
        this.todayCommissionReward = todayCommissionReward;
    }
}
