/*
 * ORMLite row for one article's full detail, cached by XWDetailModel and copied field by field
 * into a bookmark by XWShoucangModel.addCollect. The three *_json fields keep nested data as raw
 * JSON text and are public, while every other field is read only through its getter.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 湘问详情，imgs_json/offical_json/cmts_json 为 JSON 字符串
 */
public class XW_detail implements Serializable {

    /**
     * Local primary key generated on insert; it plays no part in the lookups by id.
     */
    @DatabaseField(generatedId = true)
    private int dbid;

    /**
     * Server id; with no SerializedName it maps to the JSON key id and is stored in column id,
     * which XWDetailModel queries both to replace and to read the cached copy.
     */
    @DatabaseField
    private int id;

    @DatabaseField
    private int isNews;

    @DatabaseField
    private String title = "";

    @DatabaseField
    private String author = "";

    @DatabaseField
    private String format_time = "";

    @DatabaseField
    private String views = "";

    @DatabaseField
    private String content = "";

    @DatabaseField
    private String category = "";

    /**
     * Stored as text here, while XW_my_zhuti keeps its zan as an int.
     */
    @DatabaseField
    private String zan = "";

    @DatabaseField
    private int cmts_num;

    @DatabaseField
    private String url = "";

    @DatabaseField
    private String share_desc = "";

    @DatabaseField
    private String share_img = "";

    /**
     * Public, so callers read or set the JSON text directly; nothing in this class parses it.
     */
    @DatabaseField
    public String imgs_json = "";

    @DatabaseField
    public String offical_json = "";

    @DatabaseField
    public String cmts_json = "";

    public int getId() {
        return id;
    }

    public int getIsNews() {
        return isNews;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getFormat_time() {
        return format_time;
    }

    public String getViews() {
        return views;
    }

    public String getContent() {
        return content;
    }

    public String getCategory() {
        return category;
    }

    public String getZan() {
        return zan;
    }

    public int getCmts_num() {
        return cmts_num;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }
}
