/*
 * Holds one hot-topic entry as an ORMLite row with a generated key and string columns that default
 * to "". Its equals overload compares the stored values.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 问政热门话题item
 */
@NotProguard
public class Wenzheng_hot_tag_item implements Serializable {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String tag_id = "";//话题id
    @DatabaseField
    private String tag_name = "";//话题名称
    @DatabaseField
    private String create_time = "";//话题产生的时间

    public Wenzheng_hot_tag_item() {
    }

    /**
     * This is an overload of equals(Object), not an override. It compares tag_id, tag_name and
     * create_time but not the generated id, so a stored row and a fresh copy with the same three
     * strings match. A null argument throws NullPointerException.
     */
    public boolean equals(Wenzheng_hot_tag_item wz) {
        if (this.tag_id.equals(wz.tag_id)
                && this.tag_name.equals(wz.tag_name)
                && this.create_time.equals(wz.create_time)) {
            return true;
        } else {
            return false;
        }
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
