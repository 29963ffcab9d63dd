/*
 * ORMLite row for one entry of the home list, which XWMainModel deletes and refills as a whole on
 * each successful load and returns as its cache.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 湘问首页列表
 */
public class XW_main implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    /**
     * JSON key id is stored in column DID, not in a column named id.
     */
    @SerializedName("id")
    @DatabaseField
    private int DID;

    @DatabaseField
    private int isNews;

    @DatabaseField
    private String title = "";

    @DatabaseField
    private String cat_name = "";

    @DatabaseField
    private String location = "";

    @DatabaseField
    private String views = "";

    /**
     * Filled from the JSON key imgs_json, so this field and its getter carry the raw image JSON
     * text under the shorter name imgs.
     */
    @SerializedName("imgs_json")
    @DatabaseField
    private String imgs = "";

    public int getDID() {
        return DID;
    }

    public int getIsNews() {
        return isNews;
    }

    public String getTitle() {
        return title;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getLocation() {
        return location;
    }

    public String getViews() {
        return views;
    }

    /**
     * views is the only field with a setter, so a caller can change that value on a loaded row.
     */
    public void setViews(String views) {
        this.views = views;
    }

    public String getImgs() {
        return imgs;
    }
}
