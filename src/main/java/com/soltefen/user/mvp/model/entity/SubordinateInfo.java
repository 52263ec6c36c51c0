/*
 * Gson target for one row of both the team list and the app-wide list. It maps snake_case server
 * keys onto descriptive field names through @SerializedName. The money figures are ints, so a
 * decimal JSON value such as 1.5 makes Gson fail the whole parse rather than round it. Any key
 * missing from the reply leaves its field at 0 or null.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubordinateInfo implements Serializable {
    /**
     * id is read into a long, so ids beyond the int range are kept intact.
     */
    @SerializedName("id")
    private long userId;
    /**
     * The binding rests on the annotation, not the field name. Renaming recruitmentReward is
     * harmless, but editing the key breaks parsing.
     */
    @SerializedName("operation_money")
    private int recruitmentReward;
    @SerializedName("today_money")
    private int todayCommission;
    @SerializedName("today_answer")
    private int todayAnswerReward;
    @SerializedName("game_name")
    private String gameName;
    /**
     * mobile stays a String, which keeps any leading zero or plus sign that a number type would
     * drop.
     */
    @SerializedName("mobile")
    private String phoneNumber;
    /**
     * app_money is the same key that UserInfo reads as guessedReward.
     */
    @SerializedName("app_money")
    private int totalAnswerReward;
    /**
     * com_money is also the key behind UserInfo.totalCommissionReward.
     */
    @SerializedName("com_money")
    private int totalCommission;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRecruitmentReward() {
        return recruitmentReward;
    }

    public void setRecruitmentReward(int recruitmentReward) {
        this.recruitmentReward = recruitmentReward;
    }

    public int getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(int todayCommission) {
        this.todayCommission = todayCommission;
    }

    public int getTodayAnswerReward() {
        return todayAnswerReward;
    }

    public void setTodayAnswerReward(int todayAnswerReward) {
        this.todayAnswerReward = todayAnswerReward;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getTotalAnswerReward() {
        return totalAnswerReward;
    }

    public void setTotalAnswerReward(int totalAnswerReward) {
        this.totalAnswerReward = totalAnswerReward;
    }

    public int getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(int totalCommission) {
        this.totalCommission = totalCommission;
    }
}
