/*
 * Gson-mapped answer statistics from the statistics endpoint, grouping advert and answer counts,
 * the balance, and accuracy figures. It is a plain holder with getters and setters and no
 * validation; being Serializable, it can be put into a Bundle or Intent.
 */
package com.soltefen.task.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * SerializedName maps the snake_case JSON keys onto these fields; a key missing from the JSON
 * leaves its field at 0.
 */
public class AnswerStatistics implements Serializable {
    
    // 答题统计
    //-----------------------------------------
    /* 广告次数 */
    @SerializedName("advert_num")
    private int advertQty;
    /* 今日广告次数 */
    @SerializedName("today_advert_num")
    private int todayAdvertQty;
    /*答题次数*/
    @SerializedName("answer_num")
    private int answerQty;
    /* 今日答题次数 */
    @SerializedName("today_answer_num")
    private int todayAnswerQty;
    //-----------------------------------------
    
    // 奖金统计
    //-----------------------------------------
    /* 余额 */
    private int balance;
    //-----------------------------------------
    
    // 答题正确率统计
    //-----------------------------------------
    /* 已答题数 */
    @SerializedName("cumulative")
    private int guessedQty;
    /* 答对次数 */
    @SerializedName("guess_right")
    private int guessRightQty;
    /* 连对次数 */
    @SerializedName("continuity")
    private int keepGuessRightQty;
    /* 准确率 */
    @SerializedName("accuracy")
    private float guessAccuracy;
    //-----------------------------------------
    
    
    public int getAdvertQty() {
        // Total advert count from advert_num; today's count comes separately from
        // today_advert_num, and the two are never cross-checked.
        return advertQty;
    }
    
    public void setAdvertQty(int advertQty) {
        this.advertQty = advertQty;
    }
    
    public int getTodayAdvertQty() {
        return todayAdvertQty;
    }
    
    public void setTodayAdvertQty(int todayAdvertQty) {
        this.todayAdvertQty = todayAdvertQty;
    }
    
    public int getAnswerQty() {
        return answerQty;
    }
    
    public void setAnswerQty(int answerQty) {
        this.answerQty = answerQty;
    }
    
    public int getTodayAnswerQty() {
        return todayAnswerQty;
    }
    
    public void setTodayAnswerQty(int todayAnswerQty) {
        this.todayAnswerQty = todayAnswerQty;
    }
    
    public int getBalance() {
        // Balance has no SerializedName, so Gson matches the JSON key balance by field name;
        // renaming the field would break the mapping.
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
    
    public int getGuessRightQty() {
        return guessRightQty;
    }
    
    public void setGuessRightQty(int guessRightQty) {
        this.guessRightQty = guessRightQty;
    }
    
    public int getKeepGuessRightQty() {
        return keepGuessRightQty;
    }
    
    public void setKeepGuessRightQty(int keepGuessRightQty) {
        this.keepGuessRightQty = keepGuessRightQty;
    }
    
    public float getGuessAccuracy() {
        // Accuracy is kept exactly as received and is never recomputed from guessRightQty and
        // guessedQty, so changing those through their setters leaves it unchanged.
        return guessAccuracy;
    }
    
    public void setGuessAccuracy(float guessAccuracy) {
        this.guessAccuracy = guessAccuracy;
    }
}
