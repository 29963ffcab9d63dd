/*
 * Keeps the local column table (Dingyue_list_xhn) in step with both the server list and the user's
 * own column choices. fetchColumnList returns the cached display list at once and, when
 * BaseApplication.sIsXinhunan is set, requests the server list. handleColumnResponse then merges
 * each server channel with cached or backed-up user settings, rebuilds the whole table and
 * renumbers the user order. The static helpers read and write the same table: for flag 0 rows,
 * noLogin 1 marks a column the user shows, dingyue_orders holds the user's order and orders the
 * server's. SharedPreferences hold the shared state: column version, start order, category names
 * and whether the user has arranged columns.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.DingyueListBean;
import cn.com.elrotor.mobile.common.beans.DingyueListBeanForRmt;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.beans.Dingyue_parent;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtApiInterface;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DingyueListModel extends BaseModel {

    /**
     * Sentinel order: it means no default channel was seen for startOrder, and it parks
     * backup-restored columns after the user's other columns until they are renumbered.
     */
    private static final int DEFAULT_ORDER = 999;

    /**
     * Returns the columns cached before the refresh; the server result only arrives later through
     * the callback, so callers see server changes only after onSuccess.
     */
    public ArrayList<Dingyue_list_xhn> fetchColumnList(final Context context, final NoRefreshCallbackInterface<BaseBean> columnListCallbackInterface) {

        final ArrayList<Dingyue_list_xhn> dingyueList = DingyueListModel.queryDisplayColumns(context);
        // When sIsXinhunan is false no request is made and the callback is never invoked.
        if (BaseApplication.sIsXinhunan) {
            Map<String,String > parmmap = XhnRmtApi.getParams();
            parmmap.put("type", "news");
            if (EnvironmentActivity.isTestEnvironment()) {
                parmmap.put("all", "1");
            }
            // Results are delivered on the main thread, so handleColumnResponse and all of its
            // database work run there.
            Observable<DingyueListBeanForRmt> observable = cn.com.elrotor.mobile.network.xhn.XhnRmtApi.getService(XhnRmtApiInterface.class).getColumnList(parmmap).observeOn(AndroidSchedulers.mainThread());
            if (observable != null) {
                observable.subscribe(new NetworkObserver<DingyueListBeanForRmt>(this) {

                    @Override
                    public void onSuccess(DingyueListBeanForRmt dingyueListBeanForRmt) {
                        handleColumnResponse(context, dingyueListBeanForRmt.data, columnListCallbackInterface);
                    }

                    @Override
                    public void onResultBean(BaseBean baseBean) {
                        // Result beans passed here are reported to the caller as failures.
                        if (columnListCallbackInterface != null) {
                            columnListCallbackInterface.onFailure(baseBean);
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (columnListCallbackInterface != null) {
                            columnListCallbackInterface.onFinish();
                        }
                    }
                });

            }

        }
        return dingyueList;
    }


    /**
     * Merges the server column tree into the local table. The order of steps matters: the version
     * check and backup capture read the old table, the emptiness check must come before the table
     * is wiped, and renumbering must run after the new rows exist. rootBean and its data are
     * dereferenced without null checks.
     */
    private static void handleColumnResponse(Context context, DingyueListBean rootBean, NoRefreshCallbackInterface<BaseBean> columnListCallbackInterface) {
        RuntimeExceptionDao<Dingyue_list_xhn, String> cacheDao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);
        boolean isDingyueChanged = false;
        String firstLevelNames = "";//一级分类一起
        boolean isSetOrder = SharedPreferencesTools.ifLanmuSeted();
        boolean isUseBackup = false;//用户未册与登录是否使用备份源
        // A server version above the stored one means the column set changed, unless the stored
        // version is 1, which never counts as a change. Example: stored 4 and server 5 gives a
        // change; stored 1 and server 5 does not.
        int backupId = SharedPreferencesTools.getColumnVersion(context);
        if (backupId != 1 && rootBean.version > backupId) {
            isDingyueChanged = true;
        }
        // The new version is stored before merging, so the next response compares against this
        // one.
        SharedPreferencesTools.setColumnVersion(context, rootBean.version);
        List<Dingyue_list_xhn> dingyue_list_templates = new ArrayList<>();
        List<Dingyue_list_xhn> backupList = new ArrayList<>();
        List<Dingyue_list_xhn> newColumnList = new ArrayList<>();
        // Backup columns are gathered only once the user has arranged columns. They are the user's
        // added, non-default columns (noLogin 1, defult 0), whose settings must survive a changed
        // column set or a database upgrade.
        if (isSetOrder) {
            if (isDingyueChanged || NewsDBHelper.isDatabaseUpgraded) {
                isUseBackup = true;
                if (NewsDBHelper.isDatabaseUpgraded) {
                    String columnGroup = SharedPreferencesTools.getColumnBackup(context);
                    // After an upgrade the backup comes from the JSON kept in preferences, but
                    // only if the table is empty; otherwise backupList stays empty and every
                    // channel takes server values below.
                    if (!TextUtils.isEmpty(columnGroup) && cacheDao.countOf() == 0) {
                        Type type = new TypeToken<List<Dingyue_list_xhn>>() {
                        }.getType();

                        ArrayList<Dingyue_list_xhn> columnList = GsonUtils.fromLocalJson(columnGroup, type);
                        for (Dingyue_list_xhn bean : columnList) {
                            if (bean.getNoLogin() == 1 && bean.getDefult() == 0) {
                                backupList.add(bean);
                            }
                        }
                    }
                } else if (isDingyueChanged) {
                    try {
                        // On a version change the backup is read straight from the current table
                        // before it is replaced; a query failure leaves backupList empty.
                        QueryBuilder<Dingyue_list_xhn, String> queryBuilder = cacheDao.queryBuilder();
                        Where<Dingyue_list_xhn, String> where = queryBuilder.where();
                        where.eq("noLogin", 1).and().eq("defult", 0);
                        PreparedQuery<Dingyue_list_xhn> backupPreparedQuery = queryBuilder.prepare();
                        backupList.addAll(cacheDao.query(backupPreparedQuery));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //数据库为空
        boolean isCacheDaoEmpty = cacheDao.countOf() == 0;

        boolean isFoundNew = false;
        // Smallest orders value among default channels. It stays DEFAULT_ORDER when no channel is
        // a default, or when every default has orders of 999 or more, and then the stored start
        // order is left unchanged.
        int startOrder = DEFAULT_ORDER;
        Dingyue_list_xhn favModel;
        for (DingyueListBean.ChannelCategory category : rootBean.data) {
            String categoryKey = category.name;
            if (!TextUtils.isEmpty(categoryKey)) {
                firstLevelNames += categoryKey;
                // The index check keeps a comma off the last category, giving for example "A,B,C",
                // which is saved with setColumnType at the end.
                if (rootBean.data.indexOf(category) != rootBean.data.size() - 1) {
                    firstLevelNames += ",";
                }
            }

            for (DingyueListBean.Channel channel : category.data) {

                favModel = buildDingyueFromChannel(channel, categoryKey);

                if (favModel.getDefult() == 1 && favModel.getOrders() < startOrder) {
                    startOrder = favModel.getOrders();
                }

                boolean shouldUpdate = false;
                // Backup path: a channel the user had added stays shown (noLogin 1) and is parked
                // at DEFAULT_ORDER, so it lands after the user's other columns when renumbered.
                if (isUseBackup) {
                    // 默认源栏目类型修改更新处理
                    boolean isOldDataExit = false;
                    for (Dingyue_list_xhn model : backupList) {
                        // Backup rows without a menuId are matched by classId; all others are
                        // matched by menuId.
                        boolean isBackListEmpty = TextUtils.isEmpty(model.getMenuId());
                        if (isBackListEmpty) {
                            if (!TextUtils.isEmpty(model.getClassId()) && model.getClassId().equals(favModel.getClassId())) {
                                isOldDataExit = true;
                                favModel.setNoLogin(1);
                                favModel.setDingyueOrders(DEFAULT_ORDER);
                                break;
                            }
                        } else {
                            if (model.getMenuId().equals(favModel.getMenuId())) {
                                isOldDataExit = true;
                                favModel.setNoLogin(1);
                                favModel.setDingyueOrders(DEFAULT_ORDER);
                                break;
                            }
                        }
                    }
                    // A channel not in the backup takes the server's default flag and order.
                    if (!isOldDataExit) {   //备份源中没有该栏目，使用服务端的值
                        favModel.setNoLogin(favModel.getDefult());
                        favModel.setDingyueOrders(favModel.getOrders());
                    }
                } else {
                    // Normal path: the cached row with the same menuId, which is the table id,
                    // decides which user settings carry over.
                    Dingyue_list_xhn xhnModel = cacheDao.queryForId(favModel.getMenuId());
                    if (xhnModel == null) {
                        favModel.setNoLogin(favModel.getDefult());
                        favModel.setDingyueOrders(favModel.getOrders());
                        // The emptiness check was taken before the rebuild, so the first fill of
                        // an empty table marks nothing as new. On later fills, unseen channels get
                        // isNew 1, are queued for repositioning and trigger ShowNewColumnEvent.
                        if (!isCacheDaoEmpty) {   //新增数据不是首次
                            favModel.setIsNew(1);
                            shouldUpdate = true;
                            isFoundNew = true;
                        }
                    } else if (isSetOrder) {
                        if (xhnModel.getDefult() != favModel.getDefult()) {
                            favModel.setNoLogin(favModel.getDefult());
                            favModel.setDingyueOrders(favModel.getOrders());
                            shouldUpdate = true;
                        } else {
                            favModel.setNoLogin(xhnModel.getNoLogin());
                            // The user's order is kept unless the server changed orders and the
                            // user never moved this column, meaning its dingyueOrders still equals
                            // its old orders. Example: cached orders 4, dingyueOrders 4 and server
                            // orders 6 gives dingyueOrders 6 and a reposition; a cached
                            // dingyueOrders of 9 stays 9.
                            if (favModel.getOrders() != xhnModel.getOrders() && xhnModel.getOrders() == xhnModel.getDingyueOrders()) {
                                favModel.setDingyueOrders(favModel.getOrders());
                                shouldUpdate = true;
                            } else {
                                favModel.setDingyueOrders(xhnModel.getDingyueOrders());
                            }
                        }
                    } else {
                        // Until the user arranges columns, the server values apply unchanged.
                        favModel.setNoLogin(favModel.getDefult());
                        favModel.setDingyueOrders(favModel.getOrders());
                    }
                }

                dingyue_list_templates.add(favModel);

                // Only new columns and columns whose settings changed are repositioned after the
                // rebuild.
                if (shouldUpdate) {
                    newColumnList.add(favModel);
                }
            }
        }
        SharedPreferencesTools.setColumnType(context, firstLevelNames);
        if (startOrder != DEFAULT_ORDER) {
            SharedPreferencesTools.setColumnStartOrder(context, startOrder);
        }

        // The table is replaced as a whole, so channels missing from this response are dropped and
        // each row holds what was built above.
        cacheDao.delete(cacheDao.queryForAll());
        cacheDao.create(dingyue_list_templates);
        if (isSetOrder) { // 设定过排序的备份更新排序
            // Repositioning works on the rebuilt display list and uses the start order just saved,
            // or the older stored one if no default channel was found.
            List<Dingyue_list_xhn> noLoginColumns = queryDisplayColumns(context);
            int orders = SharedPreferencesTools.getColumStartOrder(context);
            for (Dingyue_list_xhn newColumnBean : newColumnList) {
                for (int i = 0; i < noLoginColumns.size(); i++) {
                    Dingyue_list_xhn noLoginColumnBean = noLoginColumns.get(i);
                    // The target index is the column's intended order minus the start order.
                    // Example: start 3 and dingyueOrders 6 give index 3, so a column found at
                    // index 7 is removed and reinserted at 3. Targets of 0 or less, targets at or
                    // past the list size, and columns already in place are left alone.
                    int order = noLoginColumnBean.getDingyueOrders() - orders;
                    if (order > 0 && order < noLoginColumns.size() && newColumnBean.getMenuId().equals(noLoginColumnBean.getMenuId()) && i != order) {
                        noLoginColumns.remove(i);
                        if (noLoginColumns.size() > order) {
                            noLoginColumns.add(order, noLoginColumnBean);
                        } else {
                            noLoginColumns.add(noLoginColumnBean);
                        }
                        break;
                    }
                }
            }
            // Renumbers the whole list consecutively from the start order and marks the order as
            // set.
            saveColumnOrder(context, noLoginColumns, null);
        }

        // Clearing the flag means the upgrade restore path runs for only one response per upgrade.
        if (NewsDBHelper.isDatabaseUpgraded) {
            NewsDBHelper.isDatabaseUpgraded = false;
        }
        if (isFoundNew) {
            //发通知显示新栏目未读
            RxBus.getInstance().post(new ShowNewColumnEvent());
        }
        // Success is reported with the full server bean once local changes are saved; onFinish
        // follows from the observer.
        if (columnListCallbackInterface != null) {
            columnListCallbackInterface.onSuccess(rootBean);
        }
    }
    /**
     * Maps one server channel to a table row. The type is the category name and a null defult
     * becomes 0; an empty image or a null isArea leaves the row's own value in place.
     */
    private static Dingyue_list_xhn buildDingyueFromChannel(DingyueListBean.Channel channel, String categoryKey) {
        Dingyue_list_xhn dingyue = new Dingyue_list_xhn();
        dingyue.setMenuId(channel.menu_id);
        dingyue.setClassId(channel.classid);
        dingyue.setTitle(channel.title);
        dingyue.setLbo(channel.lbo);
        if (!TextUtils.isEmpty(channel.image)) {
            dingyue.setImage(channel.image);
        }
        dingyue.setOrders(channel.orders);
        dingyue.setFlag(channel.flag);
        if(channel.defult!=null){
            dingyue.setDefult(channel.defult);
        }else {
            dingyue.setDefult(0);
        }
        dingyue.setType(categoryKey);
        if (channel.isArea != null) {
            dingyue.setIsArea(channel.isArea);
        }
        dingyue.setClassType(channel.class_type);
        dingyue.setUrl(channel.url);
        dingyue.setAreaId(channel.areaId);
        return dingyue;
    }

    /**
     * Display order: every flag 1 row by server orders first, then the flag 0 rows the user shows
     * (noLogin 1) by dingyue_orders. A query failure returns whatever was gathered so far,
     * possibly an empty list.
     */
    public static ArrayList<Dingyue_list_xhn> queryDisplayColumns(Context context) {
        ArrayList<Dingyue_list_xhn> list = new ArrayList<Dingyue_list_xhn>();
        try {
            RuntimeExceptionDao<Dingyue_list_xhn, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);

            List<Dingyue_list_xhn> exitingColumns = dao.queryBuilder()
                    .orderBy("orders", true).where()
                    .eq("flag", 1).query();
            list.addAll(exitingColumns);

            //增加未定义的
            exitingColumns = dao.queryBuilder()
                    .orderBy("dingyue_orders", true).where()
                    .eq("flag", 0).and()
                    .eq("noLogin", 1).query();
            list.addAll(exitingColumns);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lists one category's columns that are not shown (flag 0, noLogin 0), ordered by server
     * orders; the list is empty on failure.
     */
    public static ArrayList<Dingyue_list_xhn> queryNoLoginByType(Context context, String type) {
        ArrayList<Dingyue_list_xhn> dingyueResultList = new ArrayList<Dingyue_list_xhn>();
        try {
            RuntimeExceptionDao<Dingyue_list_xhn, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);
            List<Dingyue_list_xhn> lists = dao.queryBuilder()
                    .orderBy("orders", true).where()
                    .eq("noLogin", 0).and()
                    .eq("flag", 0).and()
                    .eq("type", type).query();
            dingyueResultList.addAll(lists);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dingyueResultList;
    }

    /**
     * Writes dingyueOrders as consecutive numbers from the stored start order, following list
     * order; for example start 3 with four items gives 3, 4, 5, 6. It then saves updateOrderList
     * rows as they are. A null or empty display list writes nothing and leaves the order-set flag
     * alone.
     */
    public static void saveColumnOrder(Context context, List<Dingyue_list_xhn> displayList, List<Dingyue_list_xhn> updateOrderList) {
        if (displayList != null && displayList.size() > 0) {
            RuntimeExceptionDao<Dingyue_list_xhn, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);
            //更新排序
            int startOrder = SharedPreferencesTools.getColumStartOrder(context);
            int size = displayList.size();
            for (int i = 0; i < size; i++) {
                Dingyue_list_xhn dingyueBaseXuanke = displayList.get(i);
                dingyueBaseXuanke.setDingyueOrders(startOrder);
                dao.update(dingyueBaseXuanke);
                startOrder++;
            }
            if (updateOrderList != null) {

                for (int i = 0; i < updateOrderList.size(); i++) {
                    dao.update(updateOrderList.get(i));
                }
            }
            SharedPreferencesTools.setLanmuSeted();
        }
    }

    /**
     * 更新栏目得flag,和orders
     * @param dingyueBaseXuanke: dingyue_flag 1 展示，0 未展示
     */
    public static int updateDingyue(Context context, Dingyue_list_xhn dingyueBaseXuanke) {
        // Hiding a column (noLogin 0) is refused with -1 while exactly five columns are displayed;
        // otherwise the method returns the row count from dao.update.
        if (dingyueBaseXuanke.getNoLogin() == 0 && queryDisplayColumns(context).size() == 5) {
            return -1;
        }
        RuntimeExceptionDao<Dingyue_list_xhn, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);
        // A column being shown goes to the end: its dingyueOrders becomes one more than the
        // largest among shown flag 0 rows, so 8 gives 9. With no such rows, or on a query error,
        // it keeps its current value.
        if (dingyueBaseXuanke.getNoLogin() == 1) {
            try {
                QueryBuilder<Dingyue_list_xhn, String> queryBuilder = dao.queryBuilder();
                queryBuilder.limit(1L).orderBy("dingyue_orders", false).where().eq("noLogin", 1).and().eq("flag", 0);

                List<Dingyue_list_xhn> list = queryBuilder.query();
                if (list != null && list.size() > 0) {
                    Dingyue_list_xhn dbModel = list.get(0);
                    dingyueBaseXuanke.setDingyueOrders(dbModel.getDingyueOrders() + 1);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Any change here counts as the user having arranged columns, which turns on the
        // order-preserving merge in handleColumnResponse.
        SharedPreferencesTools.setLanmuSeted();
        return dao.update(dingyueBaseXuanke);
    }


    /**
     * Resets isNew to 0 on every flagged row, issuing one update per row.
     */
    public static void clearNewFlags(Context mContext) {
        RuntimeExceptionDao<Dingyue_list_xhn, String> cacheDao = NewsDBHelper.getInstance(mContext).getRuntimeDao(Dingyue_list_xhn.class);
        List<Dingyue_list_xhn> cacheList = cacheDao.queryForEq("isNew", 1);
        if (cacheList != null) {
            for (int i = 0; i < cacheList.size(); i++) {
                Dingyue_list_xhn dingyueListBaseXuanke = cacheList.get(i);
                dingyueListBaseXuanke.setIsNew(0);
                cacheDao.update(dingyueListBaseXuanke);
            }
        }
    }

    /**
     * 更多栏目页：按一级分类列出云平台栏目
     */
    public static List<Dingyue_parent> getDingyueParentList(Context context) {
        // Groups rows of the Dingyue_list table, not the xhn table, under the names from
        // getColumnType, each group ordered by orders. Categories with no rows or a failing query
        // are skipped, and a null name array gives an empty result.
        List<Dingyue_parent> parents = new ArrayList<>();
        String[] types = SharedPreferencesTools.getColumnType(context);
        if (types == null) {
            return parents;
        }
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        for (String type : types) {
            try {
                List<Dingyue_list> children = dao.queryBuilder().orderBy("orders", true).where().eq("type", type).query();
                if (children.size() > 0) {
                    Dingyue_parent parent = new Dingyue_parent();
                    parent.setName(type);
                    parent.getChildList().addAll(children);
                    parents.add(parent);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return parents;
    }

    /**
     * Returns the first row whose title matches exactly, or null. With duplicate titles, which row
     * comes first depends on the query's unspecified order.
     */
    public static Dingyue_list_xhn findDingyueByTitle(Context context,String title) {
        RuntimeExceptionDao<Dingyue_list_xhn, String> cacheDao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list_xhn.class);
        List<Dingyue_list_xhn> cacheList = cacheDao.queryForEq("title", title);
        if (cacheList != null && cacheList.size()>0) {
            return cacheList.get(0);
        }
        return null;
    }
}
