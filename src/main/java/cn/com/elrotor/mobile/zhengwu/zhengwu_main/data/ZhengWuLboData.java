/*
 * Holds two lists of lbo entries, news and news_top, read from the JSON keys with the same names.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.data;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuMainLbo;

import java.util.List;

/**
 * 政务 Lbo 数据json Bean
 */
@NotProguard
public class ZhengWuLboData {

    List< ZhengwuMainLbo> news;
    List< ZhengwuMainLbo> news_top;

    public List< ZhengwuMainLbo> getNews() {
        return news;
    }

    public List< ZhengwuMainLbo> getNews_top() {
        return news_top;
    }

    public void setNews(List< ZhengwuMainLbo> news) {
        this.news = news;
    }

    public void setNews_top(List< ZhengwuMainLbo> news_top) {
        this.news_top = news_top;
    }
}
