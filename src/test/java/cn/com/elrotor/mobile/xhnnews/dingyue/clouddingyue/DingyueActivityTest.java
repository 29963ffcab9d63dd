/*
 * Robolectric tests of the cloud-platform news tab and its channel screens against one StubServer
 * shared by the whole class. Before each test the stored column table is emptied, a
 * CloudNewsIndicatorFragment is attached to a bare activity, and the test waits for tabs built
 * from the server's menu. DingyueActivity is driven through item clicks and a synthetic drag on
 * its two grids, and DingyueMoreActivity through its subscribe buttons. Results are read back from
 * the grids, the tab titles and CloudDingyueListModel.getSubscribedColumns.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.more.DingyueMoreActivity;
import cn.com.elrotor.mobile.xhnnews.main.cloudmain.CloudNewsIndicatorFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 云平台新闻页签：栏目取自app/getmenu；频道订阅页订阅、取消订阅、拖动排序后保存，页签随之变化
 */
@RunWith(RobolectricTestRunner.class)
public class DingyueActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Clears the cached API instance so it is rebuilt with this server's URL.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private CloudNewsIndicatorFragment fragment;

    // 栏目表在各测试间共用：前后清空
    @After
    public void clearColumns() {
        // Deleting every row makes the next fragment load its columns from the server instead of
        // reusing an order saved by a previous test.
        List<Dingyue_list> old = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list.class).queryForAll();
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list.class).delete(old);
    }

    @Before
    public void openNewsTab() {
        // These static fields outlive a single test, so they are set again before each one.
        BaseApplication.sIsXinhunan = false;
        BaseNetworkApi.appId = BaseApplication.sAppId;
        clearColumns();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CloudNewsIndicatorFragment();
        // commitNow attaches the fragment synchronously, so its view exists before tabs() reads
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> tabs().size() > 0);
    }

    /**
     * Unlike waitFor elsewhere, this only waits and never asserts. It gives up silently after 300
     * rounds of 10 ms or on interrupt, and always idles 500 ms more so that work posted after the
     * condition also runs.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private List<String> tabs() {
        ViewPager pager = fragment.getView().findViewById(R.id.fragment_indicaor_viewpager);
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter yields an empty list, so callers can poll before the pager is ready.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((Dingyue_list) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static void click(GridView grid, int position) {
        // The position is also passed as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void drag(GridView grid, int from, int to) {
        // Calling the long-click listener directly starts drag mode without simulating a timed
        // press.
        AdapterView.OnItemLongClickListener longClick = grid.getOnItemLongClickListener();
        longClick.onItemLongClick(grid, grid.getChildAt(from), from, from);
        View target = grid.getChildAt(to);
        long now = SystemClock.uptimeMillis();
        // Aims at the centre of the target cell. For example, a child from left 0 to right 200
        // gives x 100.
        float x = (target.getLeft() + target.getRight()) / 2f;
        float y = (target.getTop() + target.getBottom()) / 2f;
        // A move and then an up at that point drop the dragged item at position to.
        grid.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewsTabShowsTheSubscribedChannelsOfTheServer() {
        // 后台的前四个栏目默认订阅
        assertEquals(Arrays.asList("要闻", "湖南", "图片", "编辑推荐"), tabs());
    }

    @Test
    public void subscribeUnsubscribeAndReorderAreSavedAndTheTabsFollow() throws Exception {
        DingyueActivity activity = Robolectric.buildActivity(DingyueActivity.class).setup().visible().get();
        // 页面先显示本地栏目，后台的栏目回来后重新绑定：等它回来再点
        Field tips = DingyueActivity.class.getDeclaredField("tipsHelper");
        tips.setAccessible(true);
        TipsHelper loading = (TipsHelper) tips.get(activity);
        waitUntil(() -> !loading.isLoading() && ((GridView) activity.findViewById(R.id.tuijianGridView)).getChildCount() == 4);
        GridView subscribed = activity.findViewById(R.id.dingyueGridView);
        GridView others = activity.findViewById(R.id.tuijianGridView);
        assertEquals(Arrays.asList("话题·乡村振兴", "专题·湘江新区十年", "领导活动", "文旅"), titles(others));

        // The first click moves 领导活动 out of the grid, which puts 文旅 at position 2, so the same
        // click subscribes both.
        click(others, 2);
        click(others, 2);
        assertEquals(Arrays.asList("要闻", "湖南", "图片", "编辑推荐", "领导活动", "文旅"), titles(subscribed));

        activity.findViewById(R.id.btn_modify).performClick();
        // In edit mode, tapping position 1 unsubscribes 湖南 and returns it to the other grid.
        click(subscribed, 1);
        assertEquals(Arrays.asList("要闻", "图片", "编辑推荐", "领导活动", "文旅"), titles(subscribed));
        assertTrue(titles(others).contains("湖南"));
        // 固定栏目不能移除；剩五个时不能再移除
        click(subscribed, 0);
        // The previous click hit position 0, a fixed column, which stays. Position 1 is 图片, and
        // removing it is refused because five columns remain.
        click(subscribed, 1);
        assertEquals("至少保留五个栏目", ShadowToast.getTextOfLatestToast());
        assertEquals(5, subscribed.getAdapter().getCount());

        // Moves 文旅 from the end of the grid to position 1.
        drag(subscribed, 4, 1);
        assertEquals(Arrays.asList("要闻", "文旅", "图片", "编辑推荐", "领导活动"), titles(subscribed));

        // Saving applies the new order both to the tab pager and to the stored subscribed columns.
        activity.findViewById(R.id.sub_top_ok).performClick();
        waitUntil(() -> tabs().size() == 5);
        assertEquals(Arrays.asList("要闻", "文旅", "图片", "编辑推荐", "领导活动"), tabs());
        assertEquals(Arrays.asList("要闻", "文旅", "图片", "编辑推荐", "领导活动"),
                titlesOf(CloudDingyueListModel.getSubscribedColumns(BaseApplication.INSTANCE)));
    }

    @Test
    public void theMoreChannelsPageKeepsDefaultChannelsAndAtLeastFive() {
        DingyueMoreActivity activity = Robolectric.buildActivity(DingyueMoreActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView children = activity.findViewById(R.id.dingyue_child_list);
        assertEquals("要闻", ((Dingyue_list) children.getAdapter().getItem(0)).getTitle());

        subscribeButton(children, 0).performClick();
        assertEquals("该频道为默认频道,不能取消订阅", ShadowToast.getTextOfLatestToast());

        // 订阅“话题·乡村振兴”后有五个订阅频道，再取消“湖南”不允许
        subscribeButton(children, 4).performClick();
        // Position 4 is 话题·乡村振兴, and subscribing it raises the subscribed count from four to five.
        assertEquals(5, CloudDingyueListModel.getSubscribedColumns(BaseApplication.INSTANCE).size());
        // Unsubscribing 湖南 at position 1 is refused, so both the button text and the count stay
        // unchanged.
        subscribeButton(children, 1).performClick();
        assertEquals("至少保留五个订阅频道", ShadowToast.getTextOfLatestToast());
        assertEquals("已订阅", ((TextView) subscribeButton(children, 1)).getText().toString());
        assertEquals(5, CloudDingyueListModel.getSubscribedColumns(BaseApplication.INSTANCE).size());
    }

    private static View subscribeButton(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // ListView creates its child rows only during layout, and getChildAt counts visible rows
        // from the top. The exact 720×2000 size leaves room for every row the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildAt(position).findViewById(R.id.dingyue_child_subscribe);
    }

    private static List<String> titlesOf(List<Dingyue_list> list) {
        List<String> titles = new ArrayList<>();
        for (Dingyue_list item : list) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
