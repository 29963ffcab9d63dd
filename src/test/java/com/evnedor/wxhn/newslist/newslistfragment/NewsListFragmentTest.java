/*
 * Opens news list fragments through the routed list fragment service, feeds them from a local stub
 * server, and checks what they show. One server runs for the whole class. useServer points the
 * network API singletons at an address by setting a system property and clearing each cached
 * instance. open() hosts a fragment in a fresh activity and remembers that activity. presenterOf
 * needs it because the presenter is an activity-scoped ViewModel keyed by the JSON of the
 * fragment's parameters. waitUntil pumps the main looper while background requests complete, and
 * the tests cover paging, refresh, AI refresh, several list types, on-device history and
 * favourites, and empty and failed loads.
 */
package com.evnedor.wxhn.newslist.newslistfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.newslistfragment.presenter.NewsListPresenter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 新闻列表：各种列表经新闻列表服务创建的列表页，从后台取数据并显示
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port; server.port() reports the one actually bound.
        server = StubServer.start(0);
        useServer("http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // Api是单例：按这个地址重新创建
    private static void useServer(String url) throws Exception {
        System.setProperty("wxhn.server.url", url);
        // Clearing the static instance of all three API classes makes the next use build a new
        // one; the tests rely on that to pick up the new address.
        for (Class<?> api : new Class<?>[]{CgiApi.class, XhnapiApi.class, ApixhncloudApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * The title is derived from classId, e.g. "1" gives "列表1". classId is null for the push,
     * history and favourites lists, which are opened without one.
     */
    private static NewsListParams params(int listType, String classId) {
        NewsListParams params = new NewsListParams();
        params.title = "列表" + classId;
        params.classId = classId;
        params.listType = listType;
        return params;
    }

    /**
     * Set by each open() call, so presenterOf only searches the ViewModel store of the most
     * recently opened activity.
     */
    private FragmentActivity activity;

    private NewsListFragment open(NewsListParams params) {
        INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        Fragment fragment = service.getNewsListFragment(params);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view, binding and adapter exist
        // when open() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (NewsListFragment) fragment;
    }

    private NewsListPresenter presenterOf(NewsListFragment fragment) {
        // The parameters are read back from the "NewsListFragmentParams" argument and serialised
        // again to form the ViewModel key. ViewModelProviders returns the stored presenter only
        // for an equal key and otherwise creates a new, empty one.
        NewsListParams params = GsonUtils.fromLocalJson(fragment.getArguments().getString("NewsListFragmentParams"), NewsListParams.class);
        return ViewModelProviders.of(activity).get(GsonUtils.toJson(params), NewsListPresenter.class);
    }

    /**
     * Runs up to 1000 rounds. Each round advances the looper clock by 10 ms and sleeps 10 ms of
     * real time so that network threads can deliver. An interrupt returns at once. The final idle
     * runs whatever was posted last, whether or not the condition held. A timeout is not an error
     * here; it surfaces as a failed assertion in the caller.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> newsIds(NewsListFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            BaseViewModel item = fragment.adapter.getItem(i);
            // Items without a router add null, which keeps list positions aligned with adapter
            // positions.
            ids.add(item.router == null ? null : item.router.newsId);
        }
        return ids;
    }

    @Test
    public void channelShowsTheFirstPageLoadsTheNextAndRefreshes() {
        // For channel "1" the first page holds ten items, with ids 1001 to 1010.
        NewsListFragment fragment = open(params(NewsListType.News.getValue(), "1"));
        waitUntil(() -> fragment.adapter.getItemCount() == 10);
        assertEquals("1001", newsIds(fragment).get(0));
        assertEquals("1010", newsIds(fragment).get(9));

        // 下一页：15条里剩下的5条接在后面(加载中再次上拉不重复加载)；再下一页为空，不再加载更多
        presenterOf(fragment).loadMore();
        presenterOf(fragment).loadMore();
        waitUntil(() -> fragment.adapter.getItemCount() == 15);
        // The one-element array lets the lambda count. This wait gives a duplicate page up to
        // about 50 more rounds to appear; the count staying at 15 shows it did not.
        int[] ticks = {0};
        waitUntil(() -> fragment.adapter.getItemCount() > 15 || ++ticks[0] > 50);
        assertEquals("1015", newsIds(fragment).get(14));
        presenterOf(fragment).loadMore();
        // A third page with nothing in it switches load-more off on the refresh layout, and the
        // item count stays at 15.
        waitUntil(() -> !fragment.binding.smartRefreshLayout.isEnableLoadMore());
        assertEquals(15, fragment.adapter.getItemCount());

        // 下拉刷新：后台新发的新闻在第一条，列表回到第一页
        server.store().news.add(new Store.News("1016", "1", "长沙新发布", "要闻消息", 1717200000L + 60, "images/news/1016.png", "0", ""));
        // autoRefresh drives the same path as a pull-down. The count of 10 and load-more being
        // enabled again show that paging restarted from the first page.
        fragment.binding.smartRefreshLayout.autoRefresh();
        waitUntil(() -> "1016".equals(newsIds(fragment).get(0)));
        assertEquals(10, fragment.adapter.getItemCount());
        assertTrue(fragment.binding.smartRefreshLayout.isEnableLoadMore());
    }

    @Test
    public void aiChannelRefreshBringsTheNewsNotReadYet() {
        // 应用配置里湖南栏目开启了AI刷新(appId在类加载时取自应用，测试进程里可能早于应用)
        BaseNetworkApi.appId = BaseApplication.sAppId;
        AppConfigInstance.getInstance().refresh();
        // The config refresh is asynchronous, so the list is opened only after the config data
        // arrives, because the AI behaviour of channel "2" depends on it.
        waitUntil(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
        NewsListFragment fragment = open(params(NewsListType.News.getValue(), "2"));
        waitUntil(() -> fragment.adapter.getItemCount() == 10);
        // 停留后，屏幕上显示过的新闻记为已读
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The refreshed list has 2011 and 2012 but not 2001, which was on screen during the stay.
        // isAiRefresh confirms the presenter took the AI path, and the refresh button is shown.
        fragment.binding.smartRefreshLayout.autoRefresh();
        waitUntil(() -> newsIds(fragment).contains("2011"));
        assertTrue(presenterOf(fragment).isAiRefresh());
        assertFalse(newsIds(fragment).contains("2001"));
        assertTrue(newsIds(fragment).contains("2012"));
        assertEquals(View.VISIBLE, fragment.binding.refreshFab.getVisibility());
    }

    @Test
    public void pushZhuantiHuatiAndLeaderLists() {
        // The service returns the PushListFragment subclass for this type, and its three items are
        // ReWenViewModel, compared by simple name.
        NewsListFragment push = open(params(NewsListType.PushList.getValue(), null));
        assertTrue(push instanceof PushListFragment);
        waitUntil(() -> push.adapter.getItemCount() == 3);
        assertEquals("ReWenViewModel", push.adapter.getItem(0).getClass().getSimpleName());

        NewsListFragment zhuanti = open(params(NewsListType.ZhuanTi.getValue(), "300"));
        waitUntil(() -> zhuanti.adapter.getItemCount() == 6);
        assertEquals("300001", newsIds(zhuanti).get(0));

        NewsListFragment huati = open(params(NewsListType.HuaTi.getValue(), "200"));
        waitUntil(() -> huati.adapter.getItemCount() == 5);
        assertEquals("200001", newsIds(huati).get(0));

        NewsListFragment leaders = open(params(NewsListType.XiangxiangLeaderNews.getValue(), "400"));
        waitUntil(() -> leaders.adapter.getItemCount() == 10);
        // Both leader list types are opened with classId "400" and must list the same ids in the
        // same order.
        NewsListFragment xiangzheng = open(params(NewsListType.XiangZheng.getValue(), "400"));
        waitUntil(() -> xiangzheng.adapter.getItemCount() == 10);
        assertEquals("400001", newsIds(leaders).get(0));
        assertEquals(newsIds(leaders), newsIds(xiangzheng));
    }

    @Test
    public void readingHistoryAndFavouritesAreReadFromTheDevice() {
        News_list read = new News_list();
        read.newsID = "2001";
        read.title = "已读的新闻";
        // Read history lives in shared preferences as a JSON array of News_list, with one entry
        // here.
        SharedPreferencesTools.setReadHistoryList(GsonUtils.toJson(java.util.Collections.singletonList(read)));
        NewsListFragment history = open(params(NewsListType.ReadHistory.getValue(), null));
        waitUntil(() -> history.adapter.getItemCount() == 1);
        assertTrue(history.adapter.getItem(0).isHistory);
        assertEquals("2001", newsIds(history).get(0));

        for (String id : new String[]{"1001", "1002"}) {
            Shoucang shoucang = new Shoucang();
            shoucang.newsID = id;
            shoucang.title = "收藏的新闻" + id;
            // Favourites are written straight into the Shoucang table, so the list must come from
            // the database.
            NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).create(shoucang);
        }
        NewsListFragment favourites = open(params(NewsListType.ShouChang.getValue(), null));
        assertTrue(favourites instanceof ShoucangFragment);
        waitUntil(() -> favourites.adapter.getItemCount() == 2);
        assertTrue(favourites.adapter.getItem(0).isShouCang);
        // 取消收藏：从列表和数据库里去掉
        RemoveRecyclerviewItemEvent event = new RemoveRecyclerviewItemEvent(favourites.adapter.getItem(0));
        // The event carries the adapter's own item. Afterwards one item is left in the adapter and
        // one row is left in the table, out of two.
        RxBus.getDefault().post(event);
        waitUntil(() -> favourites.adapter.getItemCount() == 1);
        assertEquals(1, NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).queryForAll().size());
    }

    @Test
    public void emptyListAndFailedRequestShowTheTips() throws Exception {
        // Channel "5" yields an empty list, which shows the empty-tips image.
        NewsListFragment empty = open(params(NewsListType.News.getValue(), "5"));
        waitUntil(() -> empty.getView().findViewById(R.id.tips_empty_image) != null);
        assertNotNull(empty.getView().findViewById(R.id.tips_empty_image));

        // Nothing is expected to listen on port 1, so requests fail. The page shows the error tips
        // with no items.
        useServer("http://localhost:1/");
        NewsListFragment failed = open(params(NewsListType.News.getValue(), "1"));
        waitUntil(() -> failed.getView().findViewById(R.id.tips_error_text) != null);
        assertNotNull(failed.getView().findViewById(R.id.tips_error_text));
        assertEquals(0, failed.adapter.getItemCount());
        // The address is restored because the other tests share the static server and API
        // singletons.
        useServer("http://localhost:" + server.port() + "/");
    }
}
