/*
 * ORMLite table row and Gson target for one area, stored wholesale by XWAreaModel.getAreas.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 地区
 */
public class XW_area implements Serializable {

    /**
     * Local primary key generated by the database on insert, separate from the server id kept in
     * DID.
     */
    @DatabaseField(generatedId = true)
    private int dbid;

    /**
     * Filled from the JSON key id and held as a string, unlike the integer DID of the other row
     * classes.
     */
    @SerializedName("id")
    @DatabaseField
    private String DID = "";

    @DatabaseField
    private String name = "";

    public String getDID() {
        return DID;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
