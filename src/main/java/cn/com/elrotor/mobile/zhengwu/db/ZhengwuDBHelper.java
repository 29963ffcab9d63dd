/*
 * Opens the zhengwu SQLite database through ORMLite and manages its area table. getHelper hands
 * out one shared instance. onCreate builds every table in TABLES, and onUpgrade drops them all and
 * builds them again.
 */
package cn.com.elrotor.mobile.zhengwu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.db.AreaTree;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 政务数据库：地区表
 */
public class ZhengwuDBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "zhengwu.db";
    private static final int DATABASE_VERSION = 1;
    private static final Class<?>[] TABLES = {AreaTree.class};

    private static ZhengwuDBHelper helper;

    /**
     * Synchronized so that two threads cannot both build a helper. Using the application context
     * keeps the static field from holding on to an activity.
     */
    public static synchronized ZhengwuDBHelper getHelper(Context context) {
        if (helper == null) {
            helper = new ZhengwuDBHelper(context.getApplicationContext());
        }
        return helper;
    }

    private ZhengwuDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the DAO with whatever type the caller assigns it to, for example Dao<AreaTree,
     * Integer>. The cast is unchecked, so a wrong type only shows up when the DAO is used.
     */
    public <D extends Dao<T, ?>, T> D getClassDao(Class<T> clazz) throws SQLException {
        return getDao(clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e(ZhengwuDBHelper.class.getName(), "创建数据库失败", e);
            // Rethrown as an unchecked exception because this override cannot throw SQLException,
            // so opening the database fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // Stored rows are lost on upgrade: each table is dropped, with errors ignored, and
                // then recreated empty.
                TableUtils.dropTable(connectionSource, table, true);
            }
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            Log.e(ZhengwuDBHelper.class.getName(), "更新数据库失败", e);
            throw new RuntimeException(e);
        }
    }
}
