/*
 * OrmLite entity for news_menu, holding menu entries cached per column and tagged with the owning
 * column's id in parentClassId. saveNewsMenu replaces a column's whole set by deleting its old
 * rows and then inserting the new ones. getNewsMenuList reads a set back, and getRouter turns an
 * entry into a router that opens ColumnID.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 栏目的功能菜单(随新闻列表下发，按栏目缓存)
 */
@DatabaseTable(tableName = "news_menu")
public class NewsMenu implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A generated id, so each saved entry gets a new row id.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "parentClassId")
    public String parentClassId = "";//所属栏目
    @DatabaseField
    public String Title = "";
    @DatabaseField
    public String pic = "";
    @DatabaseField
    public String ColumnID = "";//菜单打开的栏目
    @DatabaseField
    public String Url = "";
    @DatabaseField
    public int IsAtlas;

    public NewsMenu() {
    }

    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.classId = this.ColumnID;
        router.title = this.Title;
        router.url = this.Url;
        router.isAtlas = this.IsAtlas;
        router.smallPicUrl = this.pic;
        return router;
    }

    /**
     * 保存栏目的菜单，替换该栏目原有的菜单
     */
    public static void saveNewsMenu(List<NewsMenu> menus, String classId) {
        RuntimeExceptionDao<NewsMenu, Integer> dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(NewsMenu.class);
        // The delete runs before the null check, so passing null menus clears the column's cached
        // menu. The delete and the inserts are separate statements.
        dao.delete(dao.queryForEq("parentClassId", classId));
        if (menus == null) {
            return;
        }
        for (NewsMenu menu : menus) {
            // Resetting the id to 0 lets OrmLite generate a fresh id on create instead of keeping
            // an id from an earlier save.
            menu.id = 0;
            // Overwrites whatever the entry carried, so getNewsMenuList can find it under this
            // classId.
            menu.parentClassId = classId;
            dao.create(menu);
        }
    }

    public static List<NewsMenu> getNewsMenuList(String classId) {
        RuntimeExceptionDao<NewsMenu, Integer> dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(NewsMenu.class);
        List<NewsMenu> list = dao.queryForEq("parentClassId", classId);
        // Always returns a new mutable list, never null, in the order the query returns the rows.
        return list == null ? new ArrayList<NewsMenu>() : new ArrayList<>(list);
    }
}
