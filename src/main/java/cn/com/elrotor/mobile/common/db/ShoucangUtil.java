/*
 * Keeps favourites in the local database through an ORMLite DAO taken from the NewsDBHelper
 * singleton, and reports each add or delete back through an optional Messenger. Rows are matched
 * by a field map built from the news id or, when that is empty, the URL, plus class id and zt.
 * addShoucang runs the same match as getShoucangState before inserting, so adding the same item a
 * second time is refused.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.com.elrotor.mobile.common.db.tables.Shoucang;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地收藏：结果经Messenger回给调用方，arg1 1 成功，-1 失败，obj 提示语
 */
public class ShoucangUtil {

    /**
     * The token argument is not read. If a matching row already exists, the reply is -1 and
     * nothing is inserted.
     */
    public static void addShoucang(Context context, String token, Shoucang shoucang, Messenger messenger) {
        RuntimeExceptionDao<Shoucang, Integer> dao = NewsDBHelper.getInstance(context).getDBDao(Shoucang.class);
        if (getShoucangState(context, shoucang.newsID, shoucang.ClassID, String.valueOf(shoucang.zt), shoucang.Url) == 1) {
            reply(messenger, -1, "已收藏");
            return;
        }
        dao.create(shoucang);
        reply(messenger, 1, "收藏成功");
    }

    public static void deleteShoucang(Context context, String token, String newsId, String classId, String zt, String url, Messenger messenger) {
        RuntimeExceptionDao<Shoucang, Integer> dao = NewsDBHelper.getInstance(context).getDBDao(Shoucang.class);
        // The query returns every matching row, so all duplicates are deleted together. No match
        // replies -1.
        List<Shoucang> list = dao.queryForFieldValues(fieldValues(newsId, classId, zt, url));
        if (list == null || list.isEmpty()) {
            reply(messenger, -1, "取消收藏失败");
            return;
        }
        dao.delete(list);
        reply(messenger, 1, "已取消收藏");
    }

    /**
     * @return 1 已收藏，0 未收藏
     */
    public static int getShoucangState(Context context, String newsId, String classId, String zt, String url) {
        RuntimeExceptionDao<Shoucang, Integer> dao = NewsDBHelper.getInstance(context).getDBDao(Shoucang.class);
        List<Shoucang> list = dao.queryForFieldValues(fieldValues(newsId, classId, zt, url));
        // Returns 1 for one or more matches. The actual count is otherwise ignored.
        return list != null && list.size() > 0 ? 1 : 0;
    }

    /**
     * Example: newsId "9001", classId "", zt "0" and url null give {newsID: "9001", zt: 0}. With
     * newsId empty and a url set, Url is used instead, and when both are set the url is dropped.
     * zt is always included, with empty meaning 0; a non-numeric zt throws NumberFormatException.
     */
    private static Map<String, Object> fieldValues(String newsId, String classId, String zt, String url) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(newsId)) {
            params.put("newsID", newsId);
        } else if (!TextUtils.isEmpty(url)) {
            params.put("Url", url);
        }
        if (!TextUtils.isEmpty(classId)) {
            params.put("classId", classId);
        }
        params.put("zt", TextUtils.isEmpty(zt) ? 0 : Integer.parseInt(zt));
        return params;
    }

    private static void reply(Messenger messenger, int result, String message) {
        // With no messenger the database change still happens, but no reply is sent.
        if (messenger == null) return;
        Message msg = Message.obtain();
        msg.arg1 = result;
        msg.obj = message;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            // A failed send is only logged, so the caller gets no reply while the add or delete
            // stays in effect.
            e.printStackTrace();
        }
    }
}
