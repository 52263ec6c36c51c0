/*
 * Gson maps the name and city keys of each province object. getCity returns the AreaBean list as
 * parsed, or null when the key is absent.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A province of province.json with its cities.
 */
public class ProvinceEntity implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("city")
    private List<AreaBean> city;

    public String getName() {
        return name;
    }

    public List<AreaBean> getCity() {
        return city;
    }
}
