/*
 * Keeps a local ORMLite table of Dingyue_list columns in step with a column menu fetched from a
 * cloud API, and answers queries and user edits on that table. fetchCloudColumns returns the
 * locally subscribed columns at once and, unless BaseApplication.sIsXinhunan is set, requests the
 * menu; saveCloudColumns then merges the result on the main thread and reports back through the
 * callback. The merge and the user-edit methods share the table and three preference values: the
 * column version, the "lanmu seted" flag and the stored column-type string. saveColumnOrder and
 * updateColumn set the "lanmu seted" flag, and later merges then keep the user's order and
 * subscriptions instead of the cloud defaults.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.common.beans.DingyueListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudDingyueListModel extends BaseModel {

    /**
     * 清除全部最新标识
     */
    public static void clearNewMarks(Context context) {
        RuntimeExceptionDao<Dingyue_list, String> dingyueDao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        // Only rows currently marked new are loaded, and each is written back on its own with
        // isNew cleared.
        List<Dingyue_list> dingyue_lists = dingyueDao.queryForEq("isNew", 1);
        if (dingyue_lists != null) {
            for (int i = 0; i < dingyue_lists.size(); i++) {
                Dingyue_list dingyue = dingyue_lists.get(i);
                dingyue.setIsNew(0);
                dingyueDao.update(dingyue);
            }
        }
    }

    public static Dingyue_list findByTitle(Context context, String title) {
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        // Returns the first row with this exact title, or null when none matches.
        List<Dingyue_list> list = dao.queryForEq("title", title);
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取已订阅的栏目
     **/
    public static ArrayList<Dingyue_list> getSubscribedColumns(Context context) {
        ArrayList<Dingyue_list> subscribeDingyues = new ArrayList<>();
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        try {
            // Rows with flag 1 always come first, in orders order, and then the subscribed
            // (noLogin 1) flag-0 rows in the user's dingyue_orders order. Flag-0 rows with noLogin
            // 0 are left out. If the second query throws, the first query's rows are still
            // returned.
            subscribeDingyues.addAll(dao.queryBuilder()
                    .orderBy("orders", true)
                    .where()
                    .eq("flag", 1)
                    .query());
            subscribeDingyues.addAll(dao.queryBuilder()
                    .orderBy("dingyue_orders", true)
                    .where()
                    .eq("flag", 0)
                    .and()
                    .eq("noLogin", 1)
                    .query());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return subscribeDingyues;
    }

    /**
     * 根据栏目类型拉取栏目列表
     **/
    public static ArrayList<Dingyue_list> getColumnsByType(Context context, String type) {
        ArrayList<Dingyue_list> values = null;
        try {
            // Picks the unsubscribed (noLogin 0), flag-0 columns of one type, in orders order.
            values = (ArrayList<Dingyue_list>) NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class).queryBuilder()
                    .orderBy("orders", true)
                    .where()
                    .eq("noLogin", 0).and()
                    .eq("flag", 0).and()
                    .eq("type", type)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // On a query failure an empty list is returned, so callers never get null.
        if (values == null) {
            return new ArrayList<Dingyue_list>();
        } else {
            return values;
        }
    }

    private static void saveCloudColumns(Context context, DingyueListBean bean, final NoRefreshCallbackInterface<BaseBean> callback) {
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);

        int storeVersion = SharedPreferencesTools.getColumnVersion(context);
        //默认栏目有修改时，将原表清空
        boolean clearDb = (storeVersion != 1) && bean.version > storeVersion;
        // The cloud version is stored even when it is lower than the stored one.
        SharedPreferencesTools.setColumnVersion(context, bean.version);
        if (clearDb) {
            List<Dingyue_list> dingyues = dao.queryForAll();
            // Deleting every row and resetting the flag lets the new cloud defaults apply as if
            // the user had never arranged columns.
            dao.delete(dingyues);
            SharedPreferencesTools.resetLanmuSeted();
        }
        boolean isLanmuSeted = SharedPreferencesTools.ifLanmuSeted();
        List<Dingyue_list> dingyueList = new ArrayList<>();
        // Counted after any clear, so a first fill or a fill after a clear does not mark every
        // column as new.
        boolean isFirstTime = dao.countOf() == 0;
        List<DingyueListBean.ChannelCategory> channelCategories = bean.data;
        String columnTypes = "";
        boolean changeFlag = false;
        boolean hasNewColumn = false;
        // Returning here skips the callback's onSuccess and onNoRefresh, but the version is
        // already saved and the table may already be emptied.
        if (channelCategories == null) return;
        for (DingyueListBean.ChannelCategory category : channelCategories) {
            String columnType = category.name;
            if (!TextUtils.isEmpty(columnType)) {
                columnTypes += columnType;
                // Builds a comma list of non-empty category names; e.g. names "A", "", "B" give
                // "A,B", while "A", "B", "" give "A,B,".
                if (bean.data.indexOf(category) != bean.data.size() - 1) {
                    columnTypes += ",";
                }
            }

            for (DingyueListBean.Channel channel : category.data) {

                Dingyue_list dingyue = buildDingyueItem(channel, columnType);


                dingyueList.add(dingyue);

                // Looks up by classid, the table's String id.
                Dingyue_list localDingyue = dao.queryForId(dingyue.getClassid());
                if (localDingyue == null) {
                    changeFlag = true;
                    // A new column starts subscribed only when the cloud marks it default.
                    if (dingyue.getDefult() == 1) {
                        dingyue.setNoLogin(1);
                    }

                    // Marked new only when the table already had rows before this merge, and that
                    // also raises the new-column event.
                    if (!isFirstTime) {

                        dingyue.setIsNew(1);
                        hasNewColumn = true;
                    }
                    dao.create(dingyue);

                } else if (!localDingyue.isSameAs(dingyue)) {
                    changeFlag = true;

                    // Neither copy is fixed (flag 1), so the user's subscription is kept. If the
                    // cloud newly makes it default and it was unsubscribed, it is subscribed. If
                    // the cloud drops the default and the user has never arranged columns, it is
                    // unsubscribed. In every other case the local noLogin is copied.
                    if (dingyue.getFlag() != 1 && localDingyue.getFlag() != 1) {
                        if (dingyue.getDefult() == 1 && localDingyue.getDefult() == 0 && localDingyue.getNoLogin() == 0) {

                            dingyue.setNoLogin(1);
                        } else if (dingyue.getDefult() == 0 && localDingyue.getDefult() == 1 && localDingyue.getNoLogin() == 1 && !isLanmuSeted) {

                            dingyue.setNoLogin(0);
                        } else {
                            dingyue.setNoLogin(localDingyue.getNoLogin());

                        }
                        // Before the user arranges columns the cloud order is used; afterwards the
                        // user's own order is kept.
                        if (!isLanmuSeted) {
                            dingyue.setDingyue_orders(dingyue.getOrders());
                        } else {
                            dingyue.setDingyue_orders(localDingyue.getDingyue_orders());
                        }

                    } else {
                        // For fixed columns the subscription simply follows the cloud default.
                        dingyue.setNoLogin(dingyue.getDefult());
                    }
                    // Keeps the local new mark, because the built item never sets one.
                    dingyue.setIsNew(localDingyue.getIsNew());


                    dao.update(dingyue);
                }
            }
            //本地该类型栏目多于云端时，清空云端已移除栏目的类型
            List<Dingyue_list> dingyueArea = dao.queryForEq("type", columnType);

            if (dingyueArea != null && dingyueArea.size() > category.data.size()) {
                for (int i = 0; i < dingyueArea.size(); i++) {
                    Dingyue_list dingyue = dingyueArea.get(i);
                    boolean shouldDelete = true;
                    for (int j = 0; j < category.data.size(); j++) {
                        if (category.data.get(j).classid.equalsIgnoreCase(dingyue.getClassid())) {
                            shouldDelete = false;
                            break;
                        }
                    }

                    if (shouldDelete) {
                        dingyue.setType("");
                        dao.update(dingyue);
                        changeFlag = true;
                    }

                }
            }
        }

        //删除云端已不存在的栏目
        try {
            List<Dingyue_list> iterator;
            // Only the id and two other columns are loaded, which is enough to delete a row by id.
            iterator = dao.queryBuilder()
                    .selectColumns("classid", "class_type", "from")
                    .query();

            // Any row whose classid, ignoring case, is absent from every category of this response
            // is deleted. These deletions do not set changeFlag.
            for (Dingyue_list tempDingyue : iterator) {
                boolean findFlag = false;
                for (Dingyue_list dingyueListItem : dingyueList) {

                    if (tempDingyue.getClassid().equalsIgnoreCase(dingyueListItem.getClassid())) {
                        findFlag = true;
                        break;
                    }
                }
                if (!findFlag) {
                    dao.delete(tempDingyue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        SharedPreferencesTools.setColumnType(context, columnTypes);

        if (hasNewColumn) {
            // Posted once per merge, however many columns were inserted as new.
            RxBus.getInstance().post(new ShowNewColumnEvent());
        }

        // onSuccess means a row was inserted, updated or untyped; otherwise onNoRefresh tells the
        // caller to keep its current list.
        if (callback != null) {
            if (changeFlag) {
                callback.onSuccess(bean);
            } else {
                callback.onNoRefresh();
            }
        }

    }

    /**
     * Copies a cloud channel into a fresh row. noLogin, isNew and dingyue_orders are not set here;
     * the merge fills them in.
     */
    private static Dingyue_list buildDingyueItem(DingyueListBean.Channel channel, String columnType) {
        Dingyue_list dingyue = new Dingyue_list();
        dingyue.setClassid(channel.classid);
        dingyue.setTitle(channel.title);

        dingyue.setLbo(channel.lbo);

        if (!TextUtils.isEmpty(channel.image)) {
            dingyue.setImage(channel.image);
        }

        dingyue.setOrders(channel.orders);
        dingyue.setFlag(channel.flag);

        // A missing cloud default is stored as 0, so the merge's getDefult comparisons always see
        // 0 or the cloud value.
        if (channel.defult != null) {
            dingyue.setDefult(channel.defult);
        } else {
            dingyue.setDefult(0);
        }
        dingyue.setType(columnType);

        if (channel.isArea != null) {
            dingyue.setIsArea(channel.isArea);
        }

        dingyue.setFrom(channel.from);
        dingyue.setClass_type(channel.class_type);
        dingyue.setUrl(channel.url);
        dingyue.setAreaId(channel.areaId);
        return dingyue;
    }

    /**
     * The returned list is the current local state. Any merged cloud result arrives later through
     * the callback. When sIsXinhunan is set, no request is made and the callback is never called.
     */
    public ArrayList<Dingyue_list> fetchCloudColumns(final Context context, final NoRefreshCallbackInterface<BaseBean> callback) {
        ArrayList<Dingyue_list> localColumns = getSubscribedColumns(context);
		if (!BaseApplication.sIsXinhunan) {
            Map<String, String> params = ApixhncloudApi.getBaseParams();
            params.put("type", "news");
            if (EnvironmentActivity.isAllChannelsEnabled()) {
                params.put("all", "1");
            }
            // Results are observed on the main thread, so saveCloudColumns and its database work
            // also run there.
            Observable<DingyueListBean> menu = ApixhncloudApi.createService(QxrmtApiInterface.class).getMenu(params).observeOn(AndroidSchedulers.mainThread());
            if (menu != null) {
                menu.subscribe(new NetworkObserver<DingyueListBean>(this) {
                    @Override
                    public void onSuccess(DingyueListBean bean) {
                        saveCloudColumns(context, bean, callback);
                    }

                    @Override
                    public void onResultBean(BaseBean bean) {
                        // The bean that NetworkObserver reports here is passed to the caller as a
                        // failure.
                        if(callback != null)
                        {
                            callback.onFailure(bean);
                        }
                    }

                    @Override
                    public void onFinished() {
                        if(callback != null)
                        {
                            callback.onFinish();
                        }
                    }
                });
            }
        }
        return localColumns;

    }

    public static void saveColumnOrder(Context context, List<Dingyue_list> changedDisplayDingYues, List<Dingyue_list> changedNotDisplayDingYues) {
        if (changedDisplayDingYues == null || changedDisplayDingYues.size() <= 0) return;
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        // Gives the displayed non-fixed rows consecutive orders in list order, e.g. three rows get
        // -999999, -999998 and -999997. Fixed rows are skipped because getSubscribedColumns sorts
        // them by orders.
        int position = -999999;
        for (int i = 0; i < changedDisplayDingYues.size(); i++) {
            Dingyue_list dingyue = changedDisplayDingYues.get(i);
            if (dingyue.getFlag() != 1) {
                dingyue.setDingyue_orders(position);
                dao.update(dingyue);
                position++;
            }
        }

        if (changedNotDisplayDingYues != null) {
            for (int i = 0; i < changedNotDisplayDingYues.size(); i++) {
                // Hidden rows are written back exactly as the caller changed them.
                dao.update(changedNotDisplayDingYues.get(i));
            }
        }

        // From now on the merge keeps the user's orders and does not drop subscriptions when the
        // cloud removes a default.
        SharedPreferencesTools.setLanmuSeted();
    }

    /**
     * 用于栏目页面，将栏目选中或取消选中
     *
     * @return -1: 标识无法操作，数据量超出
     */
    public static int updateColumn(Context context, Dingyue_list dingyue) {

        // A row arriving with noLogin 0 is being unsubscribed. This is refused with -1 when
        // exactly five columns, fixed ones included, are subscribed.
        if (dingyue.getNoLogin() == 0 && getSubscribedColumns(context).size() == 5) {
            return -1;
        }
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        // A newly subscribed row goes after the last subscribed flag-0 row, e.g. a highest order
        // of -999997 gives -999996. With no such row its order is left unchanged.
        if (dingyue.getNoLogin() == 1) {
            try {
                List<Dingyue_list> subDingyues = dao.queryBuilder()
                        .limit(1L)
                        .orderBy("dingyue_orders", false)
                        .where()
                        .eq("noLogin", 1)
                        .and()
                        .eq("flag", 0)
                        .query();
                if (subDingyues != null && subDingyues.size() > 0) {
                    dingyue.setDingyue_orders(subDingyues.get(0).getDingyue_orders() + 1);
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        SharedPreferencesTools.setLanmuSeted();
        // Returns the update count from the DAO.
        return dao.update(dingyue);

    }

}
