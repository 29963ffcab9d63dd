/*
 * Favourites row stored by ORMLite in the shoucang table; it inherits the news item columns from
 * News_list and adds two integer columns, flag and itemType.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 收藏表
 */
@DatabaseTable(tableName = "shoucang")
public class Shoucang extends News_list {

    private static final long serialVersionUID = 1L;

    @DatabaseField
    public int flag;
    @DatabaseField
    public int itemType;//News_list.getFavItemType

    public Shoucang() {
    }
}
