/*
 * ORMLite row for a bookmark kept only on the device. XWShoucangModel.addCollect builds each one
 * through these setters from an XW_detail, and the same class finds, dedupes and deletes rows by
 * the DID column.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 收藏（只存在本地）
 */
public class XW_shoucang implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    /**
     * Holds the article id; isCollected and deleteShoucang query it as column DID, and addCollect
     * checks it first so it adds at most one row per id.
     */
    @SerializedName("id")
    @DatabaseField
    private int DID;

    @DatabaseField
    private int isNews;

    @DatabaseField
    private String title = "";

    @DatabaseField
    private String format_time = "";

    @DatabaseField
    private String category = "";

    public int getDID() {
        return DID;
    }

    public void setDID(int DID) {
        this.DID = DID;
    }

    public int getIsNews() {
        return isNews;
    }

    public void setIsNews(int isNews) {
        this.isNews = isNews;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
