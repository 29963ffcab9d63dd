/*
 * ORMLite row marking an article id as liked on this device; XWZanModel adds one after each
 * successful like, and isZanned looks rows up by column DID.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 本地记录的已点赞
 */
public class XW_zan implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    @SerializedName("id")
    @DatabaseField
    private int DID;

    public int getDID() {
        return DID;
    }

    public void setDID(int DID) {
        this.DID = DID;
    }
}
