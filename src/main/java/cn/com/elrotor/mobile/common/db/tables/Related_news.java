/*
 * Persists one related-news entry as an ORMLite table row and turns it into a BaseRouter for
 * navigation. Every string column starts as an empty string and IsAtlas starts at 0, so a freshly
 * built object has no null fields. The equals overload compares content field by field, and
 * getRouter copies the same data into a router object.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.router.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Related_news implements Serializable {

    private static final long serialVersionUID = -1295377746168317698L;
    /**
     * ORMLite fills this key in on insert, so a new object keeps 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String newsID = "";
    @DatabaseField
    public String Url = "";
    @DatabaseField
    public int IsAtlas = 0;
    @DatabaseField
    public String title = "";
    @DatabaseField
    public String forID = "";
    @DatabaseField
    public String pic = "";
    @DatabaseField
    public String ClassID = "";
    @DatabaseField
    public String ClassCn = "";
    @DatabaseField
    public String absContent = "";//文章摘要

    /**
     * Compares every persisted column except the generated ID, so a saved row and an unsaved copy
     * can match. A null other, or a null field on this side, throws inside the try and yields
     * false.
     */
    public boolean equals(Related_news other) {
        try {
            if (newsID.equals(other.newsID) &&
                    Url.equals(other.Url) &&
                    title.equals(other.title) &&
                    IsAtlas == other.IsAtlas &&
                    forID.equals(other.forID) &&
                    pic.equals(other.pic) &&
                    ClassID.equals(other.ClassID) &&
                    ClassCn.equals(other.ClassCn) &&
                    absContent.equals(other.absContent)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }


    /**
     * Builds a new router on each call; forID and ClassCn are not copied, and isFromRelated is
     * always set to true.
     */
    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.isAtlas = this.IsAtlas;
        router.title = this.title;
        router.newsId = this.newsID;
        router.classId = this.ClassID;
        router.url = this.Url;
        router.smallPicUrl = this.pic;
        router.absContent = this.absContent;
        router.isFromRelated = true;
        return router;
    }
}
