/*
 * Tree node for the address picker; its ids are strings, unlike the int ids of AreaTree.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.entity;

import java.util.List;

/**
 * 地址选择器的一级：省、市或县区，及其下级
 */
public class MyAreaTree {
    private String id = "";
    private String pid = "";
    private String level = "";
    private String title = "";
    /**
     * This field is not initialised, so getChildren returns null until setChildren is called.
     */
    private List<MyAreaTree> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MyAreaTree> getChildren() {
        return children;
    }

    public void setChildren(List<MyAreaTree> children) {
        this.children = children;
    }
}
