/*
 * Manages bookmarks kept only in the local table, through static methods that fetch the DAO on
 * each call and identify bookmarks by the DID column.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_detail;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_shoucang;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.Collections;
import java.util.List;

/**
 * 收藏，只存在本地
 */
public class XWShoucangModel {

    private static RuntimeExceptionDao<XW_shoucang, ?> dao() {
        return XWDBHelper.getInstance().getDBDao(XW_shoucang.class);
    }

    public static boolean isCollected(Context context, int id) {
        return !dao().queryForEq("DID", id).isEmpty();
    }

    public static boolean addCollect(Context context, XW_detail detail) {
        // Duplicates are refused: a second addCollect for the same id returns false and adds
        // nothing.
        if (isCollected(context, detail.getId())) {
            return false;
        }
        XW_shoucang shoucang = new XW_shoucang();
        shoucang.setDID(detail.getId());
        shoucang.setIsNews(detail.getIsNews());
        shoucang.setTitle(detail.getTitle());
        shoucang.setFormat_time(detail.getFormat_time());
        shoucang.setCategory(detail.getCategory());
        // True only when the create call reports exactly one inserted row.
        return dao().create(shoucang) == 1;
    }

    public static boolean removeCollect(Context context, int id) {
        return deleteShoucang(context, id) > 0;
    }

    public static int deleteShoucang(Context context, int id) {
        // Deletes every row with this DID and returns the count, so removeCollect is true when at
        // least one row was removed.
        return dao().delete(dao().queryForEq("DID", id));
    }

    /**
     * 收藏列表，后收藏的在前
     */
    public static List<XW_shoucang> getShoucangList(Context context) {
        List<XW_shoucang> list = dao().queryForAll();
        // Reverses what queryForAll returns; with rows in insertion order, the last bookmark added
        // comes first.
        Collections.reverse(list);
        return list;
    }
}
