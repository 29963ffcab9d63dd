/*
 * OrmLite entity for news_ad, the carousel images shown at the top of a column. equals compares
 * every stored field except the generated id, so a freshly parsed ad equals its cached copy.
 * hashCode uses only adID, which stays consistent with equals because equal ads share the same
 * adID.
 */
package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 栏目头部的轮播图
 */
@DatabaseTable(tableName = "news_ad")
public class News_ad implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A generated row id, kept out of equals.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public int tid;
    @DatabaseField
    public int adID;
    @DatabaseField(columnName = "classId")
    public String classid = "";
    @DatabaseField
    public String ADName = "";
    @DatabaseField
    public String ImgUrl = "";
    @DatabaseField
    public String LinkUrl = "";
    @DatabaseField
    public String ADType = "";//即IsAtlas
    @DatabaseField
    public String reply = "";
    @DatabaseField
    public String tag = "";
    @DatabaseField
    public String from = "";
    @DatabaseField
    public String live = "";//直播信息json
    @DatabaseField
    public int publishTime;
    @DatabaseField
    public String classCn = "";

    public News_ad() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses.
        if (!(o instanceof News_ad)) return false;
        News_ad other = (News_ad) o;
        // TextUtils.equals treats two null strings as equal.
        return tid == other.tid
                && adID == other.adID
                && publishTime == other.publishTime
                && TextUtils.equals(classid, other.classid)
                && TextUtils.equals(ADName, other.ADName)
                && TextUtils.equals(ImgUrl, other.ImgUrl)
                && TextUtils.equals(LinkUrl, other.LinkUrl)
                && TextUtils.equals(ADType, other.ADType)
                && TextUtils.equals(reply, other.reply)
                && TextUtils.equals(tag, other.tag)
                && TextUtils.equals(from, other.from)
                && TextUtils.equals(live, other.live)
                && TextUtils.equals(classCn, other.classCn);
    }

    @Override
    public int hashCode() {
        // Ads with the same adID but different other fields share a hash code without being equal.
        return adID;
    }
}
