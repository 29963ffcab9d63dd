/*
 * Serves the favorites stored in the local database as a paged list and removes a favorite when
 * updateItem is called with one of its items. Each load reads all rows ordered by id descending
 * and slices out the requested page.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.os.Handler;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.ApiConstants;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;

import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoucangModel extends INewsListModel<List<BaseViewModel>, List<BaseViewModel>> {

    public ShoucangModel() {
        super(null, true, null, null, 0);
    }

    @Override
    public void load() {
        // Runs 100 ms later on the calling thread's Looper, which that thread must have.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int numOfPage = ApiConstants.PAGE_SIZE;
                RuntimeExceptionDao runtimeExceptionDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class);
                try {
                    List<Shoucang> shoucangList = runtimeExceptionDao.queryBuilder().orderBy("id", false).query();
                    if (shoucangList == null || shoucangList != null && shoucangList.size() == 0) {
                        onSuccess(null, false);
                    } else if (shoucangList.size() <= pageNumber * numOfPage) {
                        onSuccess(null, false);
                    } else {
                        // The slice runs from pageNumber times the page size up to the next page
                        // start or the list end; for example with a page size of 20 and 45 rows,
                        // page 2 covers rows 40 to 44.
                        List<Shoucang> shoucangs = shoucangList.subList(pageNumber * numOfPage, (shoucangList.size() < (pageNumber + 1) * numOfPage ? shoucangList.size() : numOfPage * (pageNumber + 1)));
                        onSuccess(NewsListConverterUtil.buildFavoriteItems(shoucangs), false);
                    }
                } catch (SQLException e) {
                    // SQL errors go to onFailure, which reports nothing to listeners here.
                    onFailure(e);
                    e.printStackTrace();
                }
            }
        }, 100);
    }


    @Override
    public void updateItem(BaseViewModel data) {
        // Items without a router cannot be matched and are ignored.
        if (data == null || data.router == null) {
            return;
        }
        RuntimeExceptionDao runtimeExceptionDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class);
        Map<String, Object> params = new HashMap<>();
        params.put("newsID", data.router.newsId);
        params.put("classId", data.router.classId);
        params.put("zt", data.router.zt);
        // Rows must match the router's news id, class id and zt together; every matching row is
        // deleted.
        List<Shoucang> shoucang = runtimeExceptionDao.queryForFieldValues(params);
        if (shoucang != null && shoucang.size() > 0) {
            runtimeExceptionDao.delete(shoucang);
        }
    }

    @Override
    public void onSuccess(List<BaseViewModel> baseViewModels, boolean historyOnBottom) {
        notifyResultToListeners(null, baseViewModels, historyOnBottom);
    }

    @Override
    public void onFailure(Throwable e) {

    }
}
