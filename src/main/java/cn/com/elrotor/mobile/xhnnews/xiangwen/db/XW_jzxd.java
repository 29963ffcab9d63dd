/*
 * ORMLite row pairing a server id with a title; the JSON key id is stored in DID, beside a locally
 * generated dbid.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 记者行动
 */
public class XW_jzxd implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    @SerializedName("id")
    @DatabaseField
    private int DID;

    @DatabaseField
    private String title = "";

    public int getDID() {
        return DID;
    }

    public String getTitle() {
        return title;
    }
}
