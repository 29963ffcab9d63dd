/*
 * Sends a like ("zan") for a news item and records the liked id in shared preferences. All callers
 * share one VideoZanModel, whose listener only writes log lines.
 */
package com.evnedor.wxhn.newslist.home.utils;

import android.util.Log;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.evnedor.wxhn.newslist.home.views.video.zan.VideoZanModel;

public class VideoZanUtil {

    private static IBaseModelListener<BaseBean> zanListener = new IBaseModelListener<BaseBean>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, BaseBean data, PagingResult... pagingResult) {
            Log.e("VideoZan ","Successfully.");
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, BaseBean data, PagingResult... pagingResult) {
            Log.e("VideoZan ",data!=null?data.toString():"");

        }
    };


    private static VideoZanModel zanModel = new VideoZanModel(zanListener);

    /**
     * The preference is written right after the request is started, without waiting for the
     * listener, so the id is stored locally whether or not the request succeeds.
     */
    public static void zan(String nid){
        zanModel.sendZan(nid);
        SharedPreferencesTools.setNewsZan(nid);
    }
}
