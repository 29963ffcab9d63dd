/*
 * Single OrmLite helper for news.db, covering the five entity classes listed in TABLES.
 * getInstance lazily builds one instance on the application context. getDBDao caches one
 * RuntimeExceptionDao per entity simple name, and close clears that cache. onCreate creates every
 * listed table; onUpgrade drops them all, recreates them and sets isDatabaseUpgraded so callers
 * know the stored rows were lost. Static helpers look up a column by its id or by its lbo value.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻数据库：栏目、轮播图、功能菜单、收藏
 */
public class NewsDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "news.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops and recreates
     * every table in TABLES and discards all stored rows.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * 数据库升级过(表已重建)，栏目需要从备份恢复
     */
    public static boolean isDatabaseUpgraded = false;

    /**
     * Tables are created and dropped in this array order. An entity missing from this array gets
     * no table from onCreate.
     */
    private static final Class<?>[] TABLES = {Dingyue_list.class, Dingyue_list_xhn.class, News_ad.class, NewsMenu.class, Shoucang.class};

    private static NewsDBHelper dbHelper;
    private Map<String, RuntimeExceptionDao<?, ?>> daos = new HashMap<String, RuntimeExceptionDao<?, ?>>();

    /**
     * Synchronized so that concurrent first calls create only one helper. Using the application
     * context keeps the helper from holding on to an Activity.
     */
    public static synchronized NewsDBHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new NewsDBHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    private NewsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @SuppressWarnings("unchecked")
    public synchronized <D extends RuntimeExceptionDao<T, ?>, T> D getDBDao(Class<T> clazz) {
        RuntimeExceptionDao<T, ?> dao = null;
        // The cache key is the simple class name, so each simple name maps to exactly one DAO.
        String className = clazz.getSimpleName();
        if (this.daos.containsKey(className)) {
            dao = (RuntimeExceptionDao<T, ?>) this.daos.get(className);
        }
        // On a cache miss, OrmLite builds the DAO and stores it, so later calls reuse the same
        // instance.
        if (dao == null) {
            dao = getRuntimeExceptionDao(clazz);
            this.daos.put(className, dao);
        }
        // This cast is unchecked: the D the caller expects must match the DAO for clazz, or a
        // ClassCastException shows up at the call site.
        return (D) dao;
    }

    @SuppressWarnings("unchecked")
    public <T, ID> RuntimeExceptionDao<T, ID> getRuntimeDao(Class<T> clazz) {
        // Adds an ID type parameter on top of getDBDao; the ID type is taken on trust and not
        // verified.
        return (RuntimeExceptionDao<T, ID>) getDBDao(clazz);
    }

    /**
     * 按栏目id查云平台栏目
     */
    public static Dingyue_list getColumnById(Context context, int columnId) {
        RuntimeExceptionDao<Dingyue_list, String> dao = getInstance(context).getRuntimeDao(Dingyue_list.class);
        // classid is a String primary key, so the int is converted to text first, for example 12
        // becomes "12". OrmLite's queryForId returns null when no row matches.
        return dao.queryForId(String.valueOf(columnId));
    }

    public static Dingyue_list findByClassID(int classId) {
        // Uses the application-wide context held by BaseApplication.INSTANCE.
        return getColumnById(BaseApplication.INSTANCE, classId);
    }

    /**
     * 轮播图栏目(lbo)所属栏目的来源from(请求轮播图时带上)，本地没有该栏目时为空
     */
    public static String getFromByLboClassId(Context context, String lboClassId) {
        RuntimeExceptionDao<Dingyue_list, String> dao = getInstance(context).getRuntimeDao(Dingyue_list.class);
        List<Dingyue_list> columns = dao.queryForEq("lbo", lboClassId);
        // Only the first matching row is read. No match gives "", and otherwise the int from
        // becomes text, for example 2 becomes "2".
        return columns == null || columns.isEmpty() ? "" : String.valueOf(columns.get(0).getFrom());
    }

    @Override
    public void close() {
        super.close();
        // The DAO cache is dropped after the superclass closes, so the next getDBDao builds fresh
        // DAOs.
        daos.clear();
    }

    /*
     * 从com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper继承并必须实现这个方法.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e(NewsDBHelper.class.getName(), "创建数据库失败", e);
            // Rethrown as unchecked because this override cannot throw SQLException.
            throw new RuntimeException(e);
        }
    }

    /*
     * 从com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper继承并必须实现这个方法.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // Passing true makes dropTable ignore errors, such as a table that does not exist.
                TableUtils.dropTable(connectionSource, table, true);
            }
            onCreate(db, connectionSource);
            // Set only after every table has been recreated successfully.
            isDatabaseUpgraded = true;
        } catch (SQLException e) {
            Log.e(NewsDBHelper.class.getName(), "更新数据库失败", e);
            throw new RuntimeException(e);
        }
    }
}
