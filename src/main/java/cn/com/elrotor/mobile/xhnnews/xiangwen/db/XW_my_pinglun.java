/*
 * ORMLite row for one of the user's replies; XWMyplModel stores the first page of replies in this
 * table and returns it as the cached list.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 我的回复（评论）
 */
public class XW_my_pinglun implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    /**
     * JSON key id goes into DID; dbid is the separate local key generated on insert.
     */
    @SerializedName("id")
    @DatabaseField
    private int DID;

    @DatabaseField
    private int isNews;

    @DatabaseField
    private String title = "";

    @DatabaseField
    private String content = "";

    @DatabaseField
    private String time = "";

    public int getDID() {
        return DID;
    }

    public int getIsNews() {
        return isNews;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
