/*
 * Router and AutoService entry point for news lists. Each fragment method (createNewsListFragment,
 * createFragmentWithParams and getFragment) ends in getNewsListFragment. That method picks the
 * fragment class by listType, fills default display values and hands the whole NewsListParams to
 * the fragment as JSON arguments. The other methods build list adapters, convert database rows
 * into view models through NewsListConverterUtil, and navigate to web, special-topic and topic
 * pages by router path.
 */
package com.evnedor.wxhn.newslist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.PushListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.ShoucangFragment;
import com.evnedor.wxhn.newslist.newslistfragment.adapter.NewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.google.auto.service.AutoService;

import java.util.List;

/**
 * 新闻列表服务：按参数创建列表页和列表的适配器，转换新闻数据，打开专题、话题和网页
 */
@AutoService(INewsListFragmentService.class)
@Route(path = "/newslist/news_list_fragment_service")
public class NewsListFragmentService implements INewsListFragmentService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment createNewsListFragment(String url, String brief, String title, int columnId, String cityId, boolean isBen, boolean isEdit,
                                           int listtype, boolean isShouCang, String group, String filename) {
        NewsListParams params = new NewsListParams();
        params.title = title;
        // columnId becomes the string classId, so 12 becomes "12"; url goes into classUrl.
        params.classId = String.valueOf(columnId);
        params.classUrl = url;
        params.listType = listtype;
        return getNewsListFragment(params);
    }

    @Override
    public Fragment createFragmentWithParams(cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams newsListParams) {
        // Copies from the compose-base params type into the router's NewsListParams, with url
        // mapped to classUrl and newsListType mapped to listType.
        NewsListParams params = new NewsListParams();
        params.title = newsListParams.title;
        params.classId = newsListParams.classId;
        params.lbo = newsListParams.lbo;
        params.classUrl = newsListParams.url;
        params.listType = newsListParams.newsListType;
        return getNewsListFragment(params);
    }

    /**
     * 按列表类型创建列表页：推送、收藏或普通新闻列表，参数以json放在"NewsListFragmentParams"里
     */
    @Override
    public Fragment getNewsListFragment(NewsListParams params) {
        Fragment fragment;
        // The comparison uses each NewsListType's int value. Any listType that is neither push nor
        // favourites gets a plain NewsListFragment.
        if (params.listType == NewsListType.PushList.getValue()) {
            fragment = new PushListFragment();
        } else if (params.listType == NewsListType.ShouChang.getValue()) {
            fragment = new ShoucangFragment();
        } else {
            fragment = new NewsListFragment();
        }
        // 列表的Model按displayStyle选择，轮播图取lbo栏目
        if (params.displayStyle == 0) {
            // A displayStyle of 0 counts as unset and defaults to listType, so listType 3 with
            // displayStyle 0 ends up with displayStyle 3.
            params.displayStyle = params.listType;
        }
        if (params.imageColumnId == null) {
            // A null imageColumnId falls back to lbo, which may itself be null.
            params.imageColumnId = params.lbo;
        }
        // The defaults above change the params object in place before it is serialised, so the
        // caller's instance also sees them.
        Bundle bundle = new Bundle();
        bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 生活服务(POI)列表：type为列表类型，query为搜索的栏目或关键字，keyword为标题
     */
    @Override
    public Fragment getFragment(NewsListParams params) {
        // Remaps the POI request onto news-list fields: type is written to both listType and
        // displayStyle, overwriting any earlier values, so the displayStyle default in
        // getNewsListFragment only applies when type is 0.
        params.listType = params.type;
        params.displayStyle = params.type;
        params.requestParamType = params.query;
        params.title = params.keyword;
        return getNewsListFragment(params);
    }

    @Override
    public RecyclerView.Adapter createAdapterForType(List<BaseViewModel> type, String listType) {
        // Both adapter methods return a NewsListRecyclerViewAdapter; this one also passes the list
        // type string.
        return new NewsListRecyclerViewAdapter(type, listType);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BaseViewModel> list) {
        return new NewsListRecyclerViewAdapter(list);
    }

    @Override
    public void openWebView(String articleId, String title) {
        // Opens the web page route, with the article id under "id" and the title under "title".
        ARouter.getInstance().build("/social_sdk_library/web")
                .withString("id", articleId)
                .withString("title", title)
                .navigation();
    }

    @Override
    public void openZhuanti(String data, String url) {
        ARouter.getInstance().build("/xhnnews/zhuanti")
                .withString("id", data)
                .withString("title", url)
                .navigation();
    }

    @Override
    public void openTopic(String id) {
        // Passes the id under "topic_id" rather than "id".
        ARouter.getInstance().build("/xhntopic/detail")
                .withString("topic_id", id)
                .navigation();
    }

    @Override
    public List<BaseViewModel> convertNewsList(List<News_list> newsList) {
        // Conversion is handed entirely to NewsListConverterUtil; this service holds no state of
        // its own.
        return NewsListConverterUtil.buildNewsItems(newsList);
    }

    @Override
    public List<BaseViewModel> convertZhuantiData(List<Zhuanti_data> data, String group) {
        return NewsListConverterUtil.buildTopicItems(data, group);
    }

    @Override
    public void reload() {
    }

    @Override
    public void refreshList() {
    }
}
