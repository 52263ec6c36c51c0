package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way of making an appointment, offered as a radio choice.
 */
public class AppointmentMethodBean implements Serializable {
    /**
     * Filled by Gson from the JSON keys. A missing id reads as 0 and a missing name as null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
