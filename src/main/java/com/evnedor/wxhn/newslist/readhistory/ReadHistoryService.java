/*
 * Registered through AutoService as an IHistoryService. takeHistoryAction parses the news from
 * JSON, puts it first in a new list, appends the stored history minus any entry with the same
 * newsID, and writes the whole list back, so a reread item moves to the front once.
 */
package com.evnedor.wxhn.newslist.readhistory;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史服务：读过的新闻放到本机阅读历史的最前面（同一条只留一次），阅读历史页列出它们
 */
@AutoService(IHistoryService.class)
public class ReadHistoryService implements IHistoryService {

    @Override
    public void takeHistoryAction(String id, String newsListString) {
        News_list news = GsonUtils.fromLocalJson(newsListString, News_list.class);
        if (news == null) {
            return;
        }
        List<News_list> history = new ArrayList<>();
        history.add(news);
        List<News_list> read = GsonUtils.fromLocalJson(SharedPreferencesTools.getReadHistoryList(), new TypeToken<List<News_list>>() {
        }.getType());
        if (read != null) {
            for (News_list item : read) {
                // Stored entries without an id are kept: stored [B, A, no-id] plus read A gives
                // [A, B, no-id].
                if (item.newsID == null || !item.newsID.equals(news.newsID)) {
                    history.add(item);
                }
            }
        }
        SharedPreferencesTools.setReadHistoryList(GsonUtils.toJson(history));
    }
}
