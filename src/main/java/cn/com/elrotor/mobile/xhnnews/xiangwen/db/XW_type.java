/*
 * ORMLite row for one category, with public cid and name fields and no accessors, beside a
 * generated local key.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 分类
 */
public class XW_type implements Serializable {

    @DatabaseField(generatedId = true)
    private int dbid;

    @DatabaseField
    public String cid = "";

    @DatabaseField
    public String name = "";
}
