/*
 * ORMLite table row for one area, read back through ZhengwuDBHelper.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.db;

import com.j256.ormlite.field.DatabaseField;

/**
 * 地区表：level 0为市，其下的县区以pid指向所属的市
 */
public class AreaTree {
    /**
     * id is the primary key, so no two rows can share one. The empty constructor lets ORMLite
     * build rows from query results.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int pid;
    @DatabaseField
    private String level = "";
    @DatabaseField
    private String title = "";

    public AreaTree() {
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }
}
