/*
 * Keeps the local SQLite database for this feature through ORMLite. getInstance lazily creates one
 * shared helper, and getDBDao hands out runtime-exception DAOs cached per entity class. onCreate
 * builds ten entity tables. onUpgrade drops all ten and builds them again through onCreate, so an
 * upgrade discards every stored row rather than migrating it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XWDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "xiangwen.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes and recreates every
     * table listed below.
     */
    public static final int DATABASE_VERSION = 7;
    /**
     * Filled lazily by getDBDao and keyed by the entity class's simple name, not its full name.
     */
    private Map<String, RuntimeExceptionDao<?, ?>> daos = new HashMap<String, RuntimeExceptionDao<?, ?>>();

    private static XWDBHelper dbHelper;

    /**
     * Creates the helper on the first call and returns that same instance on every later call.
     */
    public static XWDBHelper getInstance() {
        if (dbHelper == null) {
            dbHelper = new XWDBHelper();
        }
        return dbHelper;
    }

    public XWDBHelper() {
        super(BaseApplication.INSTANCE, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        super.close();
        Iterator<String> itr = daos.keySet().iterator();
        while (itr.hasNext()) {
            String key = itr.next();
            RuntimeExceptionDao<?, ?> dao = daos.get(key);
        }
    }

    /**
     * Returns the cached DAO for the class's simple name, or asks ORMLite for a new
     * RuntimeExceptionDao and caches it. The cast to D is unchecked, so the caller's declared DAO
     * type must match the entity. Synchronization keeps concurrent callers from each creating and
     * storing a DAO for the same class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends RuntimeExceptionDao<T, ?>, T> D getDBDao(
            Class<T> clazz) {
        RuntimeExceptionDao<T, ?> dao = null;
        String className = clazz.getSimpleName();
        if (this.daos.containsKey(className)) {
            dao = (RuntimeExceptionDao<T, ?>) this.daos.get(className);
        }
        // Also covers a key that is present but maps to null, which is replaced by a fresh DAO.
        if (dao == null) {
            dao = getRuntimeExceptionDao(clazz);
            this.daos.put(className, dao);
        }
        return (D) dao;
    }


    /*
     * 从com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper继承并必须实现这个方法.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Any failing table aborts the rest. The SQLException is logged and rethrown unchecked
        // because this override cannot declare it.
        try {
            TableUtils.createTable(connectionSource, XW_main.class);
            TableUtils.createTable(connectionSource, XW_jzxd.class);
            TableUtils.createTable(connectionSource, XW_area.class);
            TableUtils.createTable(connectionSource, XW_mzjb.class);
            TableUtils.createTable(connectionSource, XW_my_zhuti.class);
            TableUtils.createTable(connectionSource, XW_my_pinglun.class);
            TableUtils.createTable(connectionSource, XW_list.class);
            TableUtils.createTable(connectionSource, XW_detail.class);
            TableUtils.createTable(connectionSource, XW_zan.class); // 点赞数据
            TableUtils.createTable(connectionSource, XW_shoucang.class); // 收藏

        } catch (SQLException e) {
            Log.e(XWDBHelper.class.getName(), "创建数据库失败", e);
            throw new RuntimeException(e);
        }
    }

    /*
     * 从com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper继承并必须实现这个方法.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag makes ORMLite ignore errors, so a table that does not exist yet does
            // not stop the upgrade.
            TableUtils.dropTable(connectionSource, XW_main.class, true);
            TableUtils.dropTable(connectionSource, XW_jzxd.class, true);
            TableUtils.dropTable(connectionSource, XW_area.class, true);
            TableUtils.dropTable(connectionSource, XW_mzjb.class, true);
            TableUtils.dropTable(connectionSource, XW_my_zhuti.class, true);
            TableUtils.dropTable(connectionSource, XW_my_pinglun.class, true);
            TableUtils.dropTable(connectionSource, XW_list.class, true);
            TableUtils.dropTable(connectionSource, XW_detail.class, true);
            TableUtils.dropTable(connectionSource, XW_zan.class, true);
            TableUtils.dropTable(connectionSource, XW_shoucang.class, true);

            // Rebuilds through onCreate so the table list stays defined in one place.
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            Log.e(XWDBHelper.class.getName(), "更新数据库失败", e);
            throw new RuntimeException(e);
        }
    }

}
