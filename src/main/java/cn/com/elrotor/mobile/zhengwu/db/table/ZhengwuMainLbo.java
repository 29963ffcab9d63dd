/*
 * Gson maps this entity for a carousel entry on the 政务 home page. Most fields take their JSON key
 * from the Java field name; id and classId are renamed through @SerializedName. isequals compares
 * every mapped field, and getRouter copies part of the entity into a BaseRouter.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 政务首页轮播图实体
 */
@NotProguard
public class ZhengwuMainLbo implements Serializable {
    /**
     * The JSON key "ID" fills this field, and likewise "ClassID" fills classId below. The other
     * fields match keys spelled exactly like their names, such as "Url" and "PublishTime".
     */
    @SerializedName("ID")
    private int id;
    private String title = "";
    private String Url = "";
    private String pic = "";
    private long PublishTime;
    @SerializedName("ClassID")
    private int classId;
    private String ClassCn = "";
    private int IsAtlas;
    private int IsDirect;
    private int Statusdirect;

    public ZhengwuMainLbo() {
    }

    /**
     * Compares all ten fields, covering both the ints and the long as well as the strings. A null
     * argument, or null title, Url, pic or ClassCn on this object, throws NullPointerException.
     */
    public boolean isequals(ZhengwuMainLbo lbo) {
        if (id == lbo.id
                && title.equals(lbo.title)
                && Url.equals(lbo.Url)
                && pic.equals(lbo.pic)
                && ClassCn.equals(lbo.ClassCn)
                && PublishTime == lbo.PublishTime
                && IsAtlas == lbo.IsAtlas
                && IsDirect == lbo.IsDirect
                && Statusdirect == lbo.Statusdirect
                && classId == lbo.classId) {
            return true;
        } else {
            return false;
        }
    }

    public String getClassCn() {
        return ClassCn;
    }

    public int getClassId() {
        return classId;
    }

    public int getId() {
        return id;
    }

    public int getIsAtlas() {
        return IsAtlas;
    }

    public int getIsDirect() {
        return IsDirect;
    }

    public String getPic() {
        return pic;
    }

    public long getPublishTime() {
        return PublishTime;
    }

    /**
     * 跳转实体
     */
    public BaseRouter getRouter() {
        // Copies isAtlas, title and url as they are, and turns the int id and classId into strings
        // by concatenation; for example, an id of 42 becomes newsId "42". IsDirect, Statusdirect,
        // pic, ClassCn and PublishTime are not carried over.
        BaseRouter routerBean = new BaseRouter();
        routerBean.isAtlas = this.getIsAtlas();
        routerBean.title = this.getTitle();
        routerBean.newsId = this.getId() + "";
        routerBean.classId = this.getClassId() + "";
        routerBean.url = this.getUrl();
        return routerBean;
    }

    public int getStatusdirect() {
        return Statusdirect;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return Url;
    }

    public void setClassCn(String classCn) {
        ClassCn = classCn;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAtlas(int isAtlas) {
        IsAtlas = isAtlas;
    }

    public void setIsDirect(int isDirect) {
        IsDirect = isDirect;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPublishTime(long publishTime) {
        PublishTime = publishTime;
    }

    public void setStatusdirect(int statusdirect) {
        Statusdirect = statusdirect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
