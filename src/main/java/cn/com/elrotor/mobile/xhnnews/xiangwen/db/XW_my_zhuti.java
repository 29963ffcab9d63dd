/*
 * ORMLite row for one thread the user started; XWMyztModel clears and refills this table only when
 * page 0 loads, and returns its rows as the cache for that page.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 我的主题
 */
public class XW_my_zhuti implements Serializable {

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
    private String format_time = "";

    @DatabaseField
    private String location = "";

    @DatabaseField
    private String views = "";

    /**
     * An int here, whereas XW_detail keeps its zan as a string.
     */
    @DatabaseField
    private int zan;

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

    public String getFormat_time() {
        return format_time;
    }

    public String getLocation() {
        return location;
    }

    public String getViews() {
        return views;
    }

    public int getZan() {
        return zan;
    }
}
