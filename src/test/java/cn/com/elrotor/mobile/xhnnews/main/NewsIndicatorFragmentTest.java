/*
 * Tests the Xinhunan news tab: tabs built from the server's column list, the campaign hotspot from
 * app config, the channel editor, media-account rows, the strip mask's size and the no-network
 * bar. One stub server serves the class, and the XhnRmtApi, ApixhncloudApi and CgiApi instances
 * are reset once after the URL property is set. open() empties the column table, switches the app
 * to Xinhunan mode and hosts a new NewsIndicatorFragment in a visible activity, so each test
 * begins from the server's defaults. waitUntil, findText and routeFromThisApplication are static
 * and not private, so other classes in the package can call them.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMyActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.XinHuNanHaoFragment;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 新湖南新闻页签：栏目tab取自后台的栏目列表，每个tab是一个新闻列表；活动小图标点开活动页
 */
@RunWith(RobolectricTestRunner.class)
public class NewsIndicatorFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Reset only once for the class, so all tests share any client created after this point.
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class, CgiApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 300 rounds of 10 ms looper time plus a 10 ms real sleep; an interrupt ends it,
     * and a final idle runs pending tasks. It never asserts, so callers check the outcome
     * themselves.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 栏目表在各测试间共用：用完清空
    @After
    public void clearColumns() {
        List<Dingyue_list_xhn> old = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list_xhn.class).queryForAll();
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list_xhn.class).delete(old);
    }

    private NewsIndicatorFragment open() {
        // Clearing first means the server's default columns are subscribed afresh; the mode flag
        // and app id must be set before the fragment is created.
        clearColumns();
        BaseApplication.sIsXinhunan = true;
        BaseNetworkApi.appId = BaseApplication.sAppId;
        // visible() attaches the window so views get real sizes, which the mask-height test reads.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        NewsIndicatorFragment fragment = new NewsIndicatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void channelTabsComeFromTheServerAndEachIsANewsList() {
        NewsIndicatorFragment fragment = open();
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPager);
        // The adapter can be null until the column list arrives, hence the null check inside the
        // condition.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        // 后台的前四个栏目默认订阅
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("要闻", adapter.getPageTitle(0));
        assertEquals("湖南", adapter.getPageTitle(1));
        assertEquals("图片", adapter.getPageTitle(2));
        assertEquals("编辑推荐", adapter.getPageTitle(3));
        // instantiateItem has the adapter create or return page 0's fragment without swiping to
        // it.
        Fragment page = (Fragment) adapter.instantiateItem(pager, 0);
        assertTrue(page instanceof NewsListFragment);
    }

    // ARouter只初始化一次：导航用的Context换成本测试的应用
    public static void routeFromThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    // 活动取自应用配置（huodong），配置到达时新闻页签显示活动小图标
    @Test
    public void theCampaignHotspotOfTheConfigShowsAndOpensItsPage() throws Exception {
        // Must run before open so routed clicks are recorded on this application.
        routeFromThisApplication();
        NewsIndicatorFragment fragment = open();
        HotspotSmallView hotspot = fragment.getView().findViewById(R.id.mHotspotView);
        // Triggers a config fetch; the hotspot only turns visible once the campaign entry arrives.
        AppConfigInstance.getInstance().refresh();
        waitUntil(() -> hotspot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hotspot.getVisibility());

        hotspot.findViewById(R.id.ivHotpot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL uses this run's port, so the campaign link must point at the stub
        // server.
        assertEquals("http://localhost:" + server.port() + "/news/1003.html", intent.getStringExtra("url"));
    }

    private static List<String> tabs(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((Dingyue_list_xhn) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * Looks the item up by title so clicks stay correct while items move between grids; a missing
     * title gives index -1, and getChildAt(-1) returns null.
     */
    private static void click(GridView grid, String title) {
        int position = titles(grid).indexOf(title);
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 频道订阅页：添加、移除（至少保留五个）、长按拖动排序，返回后页签随之变化
    @Test
    public void theChannelEditorAddsRemovesAndReordersTheTabs() {
        NewsIndicatorFragment fragment = open();
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        fragment.getView().findViewById(R.id.btn_dingyue).performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        DingyueActivity editor = Robolectric.buildActivity(DingyueActivity.class, intent).setup().visible().get();
        GridView mine = editor.findViewById(R.id.dingyueGridView);
        GridView others = editor.findViewById(R.id.tuijianGridView);
        // Waits until the five unsubscribed columns are laid out as children of the grid.
        waitUntil(() -> others.getChildCount() == 5);
        assertEquals(Arrays.asList("话题·乡村振兴", "专题·湘江新区十年", "领导活动", "文旅", "新湖南号"), titles(others));

        // Subscribing two columns raises the count to six, so one removal still leaves five.
        click(others, "文旅");
        click(others, "新湖南号");
        editor.findViewById(R.id.btn_modify).performClick();
        click(mine, "湖南");
        assertEquals(Arrays.asList("要闻", "图片", "编辑推荐", "文旅", "新湖南号"), titles(mine));
        // Five columns now remain, so this removal is refused with the toast.
        click(mine, "图片");
        assertEquals("至少保留五个栏目", ShadowToast.getTextOfLatestToast());
        click(mine, "要闻"); // 固定栏目不能移除
        assertEquals(5, mine.getAdapter().getCount());

        // Long-presses the last item, index 4, then moves and releases 5 px inside the top-left
        // corner of index 1, so it is inserted at 1 and the items after it shift right.
        mine.getOnItemLongClickListener().onItemLongClick(mine, mine.getChildAt(4), 4, 4);
        View target = mine.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        mine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, target.getLeft() + 5, target.getTop() + 5, 0));
        mine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, target.getLeft() + 5, target.getTop() + 5, 0));
        // Saving returns to the tab. The wait checks both the count and that index 1 now holds the
        // moved column.
        editor.findViewById(R.id.sub_top_ok).performClick();
        waitUntil(() -> pager.getAdapter().getCount() == 5 && tabs(pager).get(1).equals("新湖南号"));
        assertEquals(Arrays.asList("要闻", "新湖南号", "图片", "编辑推荐", "文旅"), tabs(pager));
        // 新湖南号栏目是号的阅读圈
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof XinHuNanHaoFragment);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null. text must
     * not be null because equals is called on it.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // 新湖南号发布的新闻：条目底部显示号的名称，点它打开号的主页
    @Test
    public void aMediaAccountsNewsShowsTheAccountWhichOpensItsPage() {
        NewsIndicatorFragment fragment = open();
        // Waits until some row shows the account name and clicks the first match in depth-first
        // order. The intent is read without a looper idle, so the click is expected to start the
        // activity directly.
        waitUntil(() -> findText(fragment.getView(), "湖南日报") != null);
        findText(fragment.getView(), "湖南日报").performClick();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(FoundMyActivity.class.getName(), intent.getComponent().getClassName());
        // This row's account id extra is expected to be m1001.
        assertEquals("m1001", intent.getStringExtra("id"));
    }

    // 主题的栏目条：头条遮罩只占栏目条底部10dp，栏目标题露在外面
    @Test
    public void theStripsMaskCoversOnlyItsBottom() {
        NewsIndicatorFragment fragment = open();
        // Drains the looper so the visible activity is laid out before heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        View mask = fragment.getView().findViewById(R.id.toutiao_mask);
        View strip = fragment.getView().findViewById(R.id.fragment_indicaor_layout);
        // 10 dp converted to pixels and rounded: at density 1.5 that is 15 px, at 2.0 it is 20 px.
        // getBottom is measured in the mask's parent, so it must equal the strip's height.
        assertEquals(Math.round(10 * mask.getResources().getDisplayMetrics().density), mask.getHeight());
        assertEquals(strip.getHeight(), mask.getBottom());
    }

    // 无网络时栏目下显示无网络提示，点它打开无网络说明页
    @Test
    public void withoutANetworkTheBarOpensTheNoNetworkPage() {
        // With a null active network the connectivity manager reports no connection; this is set
        // before open so the fragment sees it while starting.
        shadowOf((ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NewsIndicatorFragment fragment = open();
        View bar = fragment.getView().findViewById(R.id.iv_top_no_network);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        assertEquals(NoNetworkActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
