/*
 * Gson fills it from the name and area keys. getArea returns the list of names under this entry,
 * and either getter returns null when its key is absent.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A city or district of province.json.
 */
public class AreaBean implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("area")
    private List<String> area;

    public String getName() {
        return name;
    }

    public List<String> getArea() {
        return area;
    }
}
