package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift a user can send: its picture, name and price in coins.
 */
public class GiftEntity implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String iconUrl;
    /**
     * The price is a double, so a fractional value from the server parses instead of failing as it
     * would into an int.
     */
    @SerializedName("price")
    private double price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public double getPrice() {
        return price;
    }
}
