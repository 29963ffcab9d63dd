/*
 * Marks a news item read in two places: its id goes to the read-history flag store, and its JSON
 * goes to the IHistoryService the service loader finds, if any. Null items and items without an id
 * are skipped.
 */
package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.IHistoryService
import cn.com.elrotor.mobile.common.db.tables.News_list

/**
 * 新闻列表的阅读历史
 */
class UpdateNewsListReadHistory {
    companion object {
        /**
         * 记为已读并写入阅读历史
         */
        @JvmStatic
        fun addReadHistory(news: News_list?) {
            if (news == null || news.newsID.isNullOrEmpty()) {
                return
            }
            SharedPreferencesTools.setNewsReadHistory(news.newsID)
            VocServiceLoader.load(IHistoryService::class.java)?.takeHistoryAction(news.newsID, GsonUtils.toJson(news))
        }
    }
}
