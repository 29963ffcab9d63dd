/*
 * Sends a like for a news item through one static VideoHitsModel. addHit just forwards to that
 * model's load, and results go only to a shared listener that writes a log line.
 */
package com.evnedor.wxhn.newslist.home.views.video.hits;

import android.util.Log;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;

/**
 * 点赞 Util
 */
public class VideoHitsUtil {

    /**
     * Callers get no result back: success and failure are only logged, and a null failure bean
     * logs an empty message.
     */
    private static IBaseModelListener<BaseBean> zanListener = new IBaseModelListener<BaseBean>() {
        @Override
        public void onLoadFinish(MvvmBaseModel model, BaseBean bean, PagingResult... pagingRequest) {
            Log.e("VideoZan ", "Successfully.");
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, BaseBean bean, PagingResult... pagingRequest) {
            Log.e("VideoZan ", bean != null ? bean.toString() : "");
        }
    };

    /**
     * Declared after zanListener so the listener already exists when this static initializer runs
     * and is passed to the model.
     */
    private static VideoHitsModel model = new VideoHitsModel(zanListener);

    /**
     * 点赞
     *
     * @param newsId
     *            新闻ID
     * @param objTable
     *            表信息
     * @param title
     *            文章标题
     */
    public static void addHit(String newsId, String objTable, String title) {
        model.load(newsId, objTable, title);
    }

}
