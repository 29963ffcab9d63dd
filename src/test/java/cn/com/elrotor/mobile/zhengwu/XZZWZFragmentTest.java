/*
 * Robolectric tests cover the WenZheng feature against a local stub server seeded with twelve
 * complaints. The fragment, obtained through RouteServiceManager, shows banners, four entrances
 * and the first page of complaints. A row opens a detail page that counts views, and "more" opens
 * TouSuBaoLiaoActivity, whose pages load on a simulated pull-up gesture. Other tests cover the
 * empty state, publishing (title required, login needed to submit), and a news-list item that
 * opens the complaint list. Setup resets two API singletons, gives the router the application
 * context, copies the app id into the network layer and clears user info. Teardown clears user
 * info again so a login in one test does not reach the next.
 */
package cn.com.elrotor.mobile.zhengwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.router.zhengwu.WenZhengFragmentService;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.zhengwu.detail.WenZhengDetailActivity;
import cn.com.elrotor.mobile.zhengwu.publish.WenZhengPublishActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.TouSuBaoLiaoActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 问政：轮播、入口、投诉列表从后台取来显示，点开看详情，“更多”分页加载全部投诉；我要报料须填标题和内容，提交后排在列表最前；
 * 新湖南的新闻列表里的问政条目(IsAtlas 16)打开投诉列表
 */
@RunWith(RobolectricTestRunner.class)
public class XZZWZFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Nulls each API's static instance so it is not reused with an earlier test's port.
        for (Class<?> api : new Class<?>[]{ApixhncloudApi.class, XhnRmtApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With the application as router context, routed activities are recorded on
        // shadowOf(BaseApplication.INSTANCE).
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        BaseNetworkApi.appId = BaseApplication.sAppId;
        // Each test starts logged out; the publish test logs in, and teardown clears that login
        // again.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Each round advances the main looper's clock by 10 ms, so delayed tasks run as well as
     * immediate ones. Polling stops after 300 rounds or when the thread is interrupted, and it
     * never asserts.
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a RecyclerView that already has an adapter, or this throws.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** 列表滚到底后上拉 */
    private static void pullUp(TouSuBaoLiaoActivity activity) {
        // Waits for any load still running to end, so the next gesture can start a new load.
        SmartRefreshLayout layout = activity.findViewById(R.id.smartLayout);
        waitUntil(() -> !layout.isLoading());
        RecyclerView list = activity.findViewById(R.id.tousu_recyclerview);
        // Scrolls to the last row and lets 100 ms pass so the list is at its bottom before the
        // drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // One DOWN at y 400, then MOVE events every 20 px up to y 0: 20 moves, a 400 px upward
        // drag. All events share time t.
        for (int y = 400; y >= 0; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 400 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The UP at the top ends the gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    @Test
    public void showsBannerEntrancesAndComplaintsThenPagesAllComplaints() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The service is looked up by interface and route path, and it creates the fragment for
        // the host activity.
        Fragment fragment = RouteServiceManager.provide(WenZhengFragmentService.class, "/zhengwu/wenzhengfragment")
                .createFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        // Rows, entrances and the head view arrive separately, so the wait covers all three.
        waitUntil(() -> count(view, R.id.tousu_recyclerview) > 0 && count(view, R.id.horizontal_recyclerview) > 0
                && view.findViewById(R.id.head_view).getVisibility() == View.VISIBLE);
        assertEquals(4, count(view, R.id.horizontal_recyclerview));
        // 首页只取第一页，最新的在前
        assertEquals(10, count(view, R.id.tousu_recyclerview));
        // The store holds 12 complaints; the home shows a page of 10, newest first, so number 12
        // leads.
        RecyclerView list = view.findViewById(R.id.tousu_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals("小区路灯不亮12", ((TextView) list.getChildAt(0).findViewById(R.id.zw_item_title)).getText().toString());
        // 点一条打开详情，浏览数加一
        list.getChildAt(0).performClick();
        // Detail is started through the application context, so its intent is read from the
        // application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        WenZhengDetailActivity detail = Robolectric.buildActivity(WenZhengDetailActivity.class,
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity()).setup().get();
        TextView info = detail.findViewById(R.id.wz_detail_info);
        // The info line is filled after the detail has loaded, so the test waits for text.
        waitUntil(() -> info.length() > 0);
        assertEquals("县住建局  2026-12-12 09:00  浏览1", info.getText().toString());

        // “更多”打开全部投诉，上拉加载下一页，没有更多时提示
        view.findViewById(R.id.more_tousu_btn).performClick();
        // Unlike detail, "more" starts from the host activity, so its shadow holds the intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TouSuBaoLiaoActivity.class.getName(), intent.getComponent().getClassName());
        TouSuBaoLiaoActivity more = Robolectric.buildActivity(TouSuBaoLiaoActivity.class, intent).setup().get();
        // count searches from the decor view because that is the activity's root.
        waitUntil(() -> count(more.getWindow().getDecorView(), R.id.tousu_recyclerview) == 10);
        pullUp(more);
        // The first pull-up adds the remaining 2 of 12, giving 10 + 2 = 12.
        waitUntil(() -> count(more.getWindow().getDecorView(), R.id.tousu_recyclerview) == 12);
        pullUp(more);
        // The second pull-up finds nothing left and shows the toast; the count stays 12.
        waitUntil(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals(12, count(more.getWindow().getDecorView(), R.id.tousu_recyclerview));
    }

    @Test
    public void noComplaintsShowsEmptyViewWhoseButtonOpensPublish() {
        // Emptying the store's complaints before the fragment loads gives an empty list.
        server.store().wenZhengs.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = RouteServiceManager.provide(WenZhengFragmentService.class, "/zhengwu/wenzhengfragment")
                .createFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The empty view's button only exists after loading, so the test waits for it.
        waitUntil(() -> fragment.getView().findViewById(R.id.tips_empty_button) != null);
        TextView button = fragment.getView().findViewById(R.id.tips_empty_button);
        assertEquals("我要报料", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WenZhengPublishActivity.class.getName(),
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishNeedsTitleAndContentThenIsListedFirst() {
        // Navigation by path uses the router context set in setup, so the intent is queued on the
        // application.
        ARouter.getInstance().build("/zhengwu/publish").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        WenZhengPublishActivity publish = Robolectric.buildActivity(WenZhengPublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.publish_content)).setText("河堤旁堆满建筑垃圾");
        publish.findViewById(R.id.publish_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // onFinish sets the flag whatever the outcome, and waitUntil waits for it.
        String[] done = new String[1];
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<UserLoginPackage>() {
            public void onSuccess(UserLoginPackage data) {}
            public void onFailure(UserLoginPackage data) {}
            public void onFinish() {
                done[0] = "";
            }
        });
        waitUntil(() -> done[0] != null);
        ((EditText) publish.findViewById(R.id.publish_title)).setText("建筑垃圾无人清理");
        publish.findViewById(R.id.publish_submit).performClick();
        waitUntil(publish::isFinishing);
        assertEquals("提交成功，请等待受理", ShadowToast.getTextOfLatestToast());
        // Twelve seeded complaints plus this one make 13, with the new one appended at index 12.
        // Its nickname is not typed in the form.
        assertEquals(13, server.store().wenZhengs.size());
        assertEquals("湘江读者", server.store().wenZhengs.get(12).nickname);

        // Built without extras, the list shows its default page of 10.
        TouSuBaoLiaoActivity list = Robolectric.buildActivity(TouSuBaoLiaoActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.tousu_recyclerview);
        waitUntil(() -> recyclerView.getAdapter().getItemCount() == 10);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 5000);
        // Stored last yet shown first, so the list orders newest first.
        assertTrue(((TextView) recyclerView.getChildAt(0).findViewById(R.id.zw_item_title)).getText().toString().startsWith("建筑垃圾"));
    }

    /** 屏幕上显示这段文字的、可点的那一层 */
    private static View tappable(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theXinhunanNewsListsWenZhengItemOpensTheComplaints() throws Exception {
        // These two further API singletons are reset only for this test.
        for (Class<?> api : new Class<?>[]{CgiApi.class, XhnapiApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Class id "2", titled 湖南, of the news list type, shown as if inside a ViewPager.
        NewsListParams params = new NewsListParams();
        params.classId = "2";
        params.title = "湖南";
        params.newsListType = NewsListType.News.getValue();
        params.isInViewPager = true;
        Fragment news = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service")
                .createFragmentWithParams(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        View root = news.getView();
        String title = "问政湖南：网友投诉与部门回复";
        // Each poll measures the root exactly at 480 by 3000 and lays it out. Rows loaded since
        // the last poll become children only through layout, and only then can the title be found.
        waitUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 3000);
            return tappable(root, title) != null;
        });
        // The WenZheng item routes through the application context, so the intent is read from
        // there.
        tappable(root, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(TouSuBaoLiaoActivity.class.getName(), intent.getComponent().getClassName());
        TouSuBaoLiaoActivity list = Robolectric.buildActivity(TouSuBaoLiaoActivity.class, intent).setup().get();
        // The list's centre title shows the news item's title.
        assertEquals(title, ((TextView) list.findViewById(R.id.common_center)).getText().toString());
        waitUntil(() -> count(list.getWindow().getDecorView(), R.id.tousu_recyclerview) == 10);
        assertEquals(10, count(list.getWindow().getDecorView(), R.id.tousu_recyclerview));
    }
}
