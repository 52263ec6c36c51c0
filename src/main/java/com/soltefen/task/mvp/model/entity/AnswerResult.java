package com.soltefen.task.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped result of a right answer: the coins credited and the most a red packet can add.
 */
public class AnswerResult implements Serializable {
    
    /* 奖励金币 */
    @SerializedName("reward")
    private int reward;
    /* 红包最高奖励 */
    @SerializedName("max_reward")
    private int maxReward;
    
    /**
     * 0 when the JSON has no "reward", since Gson leaves the int at its default.
     */
    public int getReward() {
        return reward;
    }
    
    /**
     * 0 when "max_reward" is absent.
     */
    public int getMaxReward() {
        return maxReward;
    }
}
