/*
 * Gson-mapped record of one complaint as the server returns it. @SerializedName ties each field to
 * a JSON key, for example cat_name to typeName, imgs to images and format_time to time. Because it
 * is Serializable, it can be put into an Intent or a Bundle.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 一条投诉
 */
public class Complaint implements Serializable {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("cid")
    public int typeId;
    @Expose
    @SerializedName("cat_name")
    public String typeName;
    @Expose
    @SerializedName("area")
    public String area;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("status_name")
    public String statusName;
    @Expose
    @SerializedName("format_time")
    public String time;
    @Expose
    @SerializedName("tname")
    public String name;
    /**
     * May be null or empty; the list and detail screens both check for this before reading it.
     */
    @Expose
    @SerializedName("imgs")
    public List<String> images;
    @Expose
    @SerializedName("reply")
    public String reply;
    @Expose
    @SerializedName("views")
    public int views;
}
