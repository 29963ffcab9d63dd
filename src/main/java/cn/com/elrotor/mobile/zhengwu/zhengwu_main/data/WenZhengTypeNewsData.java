/*
 * One news category with its tree position and its news list. @SerializedName maps capitalised
 * JSON keys such as "ClassCN" and "ParentID" onto the camel-case fields.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.data;

import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class WenZhengTypeNewsData {

    /**
     * These fields are Integer rather than int, so an absent key leaves null. Callers that unbox
     * getChild, getDepth, getParentID or getTypeId must check for null first.
     */
    @SerializedName("Child")
    @Expose
    private Integer child;
    @SerializedName("ClassCN")
    @Expose
    private String classCN;
    @SerializedName("Depth")
    @Expose
    private Integer depth;
    @SerializedName("ParentID")
    @Expose
    private Integer parentID;
    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    @SerializedName("news")
    @Expose
    private List<News_list> news = null;

    public Integer getChild() {
        return child;
    }

    public String getClassCN() {
        return classCN;
    }

    public Integer getDepth() {
        return depth;
    }

    public List<News_list> getNews() {
        return news;
    }

    public Integer getParentID() {
        return parentID;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setClassCN(String classCN) {
        this.classCN = classCN;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public void setNews(List<News_list> news) {
        this.news = news;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
