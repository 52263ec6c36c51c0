package com.soltefen.task.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped question: an idiom with one character to guess, and the options to pick from.
 */
public class Question implements Serializable {
    
    /* 题目id */
    @SerializedName("id")
    private long id;
    /* 题目 */
    @SerializedName("title")
    private String title;
    /* 选项 */
    @SerializedName("options")
    private List<String> options;
    
    /**
     * 0 when "id" is absent from the JSON.
     */
    public long getId() {
        return id;
    }
    
    /**
     * Null when "title" is absent.
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * Null, not an empty list, when "options" is absent. It may also be empty.
     */
    public List<String> getOptions() {
        return options;
    }
}
