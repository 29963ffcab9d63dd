/*
 * Groups column entries under one first-level category. name starts empty, and childList starts as
 * an empty list that the getter returns directly, so callers fill it in place.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多栏目页的一级分类及其栏目
 */
public class Dingyue_parent {

    private String name = "";
    private List<Dingyue_list> childList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Dingyue_list> getChildList() {
        return childList;
    }
}
