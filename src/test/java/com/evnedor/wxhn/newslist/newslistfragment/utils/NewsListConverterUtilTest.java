/*
 * Checks that buildNewsItems picks an item type for each News_list from IsAtlas and IsBigPic,
 * keeps order and count, and copies newsID into the item's router. It also checks that
 * buildHistoryItems marks every item as history. Each row of kinds pairs with the entry of
 * expected at the same index. For example, {0, 1} expects BigPictureViewModel while {1, 1} expects
 * TujiViewModel, so IsAtlas 1 takes precedence over the big-picture flag, and {0, 0} falls back to
 * plain news.
 */
package com.evnedor.wxhn.newslist.newslistfragment.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 新闻条目按类型(IsAtlas、IsBigPic)转成各自的列表条目
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListConverterUtilTest {

    @Test
    public void itemViewFollowsTheKindOfTheNews() {
        // {IsAtlas, IsBigPic}
        int[][] kinds = {{1, 0}, {4, 0}, {99, 0}, {0, 1}, {20, 0}, {21, 0}, {98, 0}, {0, 0}, {1, 1}};
        String[] expected = {"TujiViewModel", "VideoViewModel", "JingXuanViewModel", "BigPictureViewModel", "HuatiViewModel",
                "WitnessViewModel", "TitleLabelViewModel", "NewsNormalViewModel", "TujiViewModel"};
        List<News_list> newsList = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            News_list news = new News_list();
            // Ids are 100 plus the index, so the router check also proves that the output keeps
            // input order.
            news.newsID = String.valueOf(100 + i);
            news.title = "新闻" + i;
            news.IsAtlas = kinds[i][0];
            news.IsBigPic = kinds[i][1];
            news.videoPackage = new VideoPackage();
            newsList.add(news);
        }
        List<BaseViewModel> items = NewsListConverterUtil.buildNewsItems(newsList);
        assertEquals(kinds.length, items.size());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(expected[i], items.get(i).getClass().getSimpleName());
            assertEquals(String.valueOf(100 + i), items.get(i).router.newsId);
        }
        // 阅读历史的条目标为已读
        for (BaseViewModel item : NewsListConverterUtil.buildHistoryItems(newsList)) {
            assertTrue(item.isHistory);
        }
    }
}
