/*
 * Exercises the XinHuNanHao account screens against a StubServer whose store() records follows and
 * media recommendations. Each test gets its own server, cleared XhnRmtApi and XinHuNanHaoApi
 * instances, ARouter's context pointed at the test application, and cleared user info; afterwards
 * the server stops and user info is cleared again. Screens are started through IXinHuNanHaoService
 * or by clicks and then built from the recorded intent with open(). Lists are awaited to an exact
 * item count and laid out so rows can be clicked. Logging in goes through UserLoginModel against
 * the stub and is awaited through SharedPreferencesTools.isLogin.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApi;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMyActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMySubscriptionActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundNoSubscriptionActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundTuijianActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.XinHuNanHaoFragment;
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusModel;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.XHNHActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 新湖南号：推荐的号、订阅（须登录）、我的订阅、未订阅的号、号的主页、阅读圈和推荐文章
 */
@RunWith(RobolectricTestRunner.class)
public class XinHuNanHaoTest {
    /**
     * An instance field, because a new server is started before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Both cached API instances are cleared after the base URL property is set, so they are
        // created again against this test's server.
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, XinHuNanHaoApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // ARouter keeps its navigation context in a static field; pointing it at the test
        // application records started screens where open() reads them.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Every test starts logged out; only logIn changes that.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Up to 300 rounds of 10 ms real sleep plus 10 ms main-looper advance, about 3 s; unlike a
     * silent wait it asserts at the end, so a timeout fails at the waiting line.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the latest intent the application started, asserts it targets screen, and builds that
     * activity from the same intent so its extras carry over.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for an exact item count, then measures with zero specs and lays out at 1080 by 10000
     * pixels; the tall height lets every row be bound, so findViewHolderForAdapterPosition and
     * getChildAt find the rows the tests click.
     */
    private static RecyclerView list(Activity activity, int id, int items) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    private static void tapFollow(RecyclerView list, int position) {
        // Clicks the follow button inside the row; the same button follows an account or unfollows
        // an account already followed.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fragment_found_zmt_adapter_item_dy).performClick();
    }

    private static void logIn() throws InterruptedException {
        // Fixed test credentials sent to the stub server; the callbacks are empty because success
        // is detected by awaiting isLogin.
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<UserLoginPackage>() {
            public void onSuccess(UserLoginPackage data) {
            }

            public void onFailure(UserLoginPackage data) {
            }

            public void onFinish() {
            }
        });
        await(SharedPreferencesTools::isLogin);
    }

    // 登录页：路由表中有/user/login时启动它，没有时ARouter（调试）提示没有匹配的路由
    private static void assertAskedForLogin(Activity activity) {
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Either branch passes the check, so it holds whether or not the login route is part of
        // the build.
        assertTrue(login != null ? login.requestCode == 1001 : ShadowToast.getTextOfLatestToast().contains("/user/login"));
    }

    @Test
    public void followNeedsLoginThenTheAccountIsInMyFollowsUntilUnfollowed() throws Exception {
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoHome();
        XHNHActivity home = open(XHNHActivity.class);
        // 头部（我的订阅）+ 推荐的4个号 + 尾部
        RecyclerView accounts = list(home, R.id.found_zmt_recyclerview, 6);
        // Position 0 is the header, so position 1 is the first recommended account, m1001.
        tapFollow(accounts, 1);
        assertAskedForLogin(home);
        // The tap while logged out must not reach the server.
        assertTrue(server.store().follows.isEmpty());

        logIn();
        // The same row tapped after logging in now sends the follow.
        tapFollow(accounts, 1);
        await(() -> server.store().follows.size() == 1);
        assertEquals("m1001", server.store().follows.get(0).accountId);

        // The "more" link next to my subscriptions opens the followed-accounts list.
        home.findViewById(R.id.fragment_found_zmt_more_dy).performClick();
        FoundMySubscriptionActivity mine = open(FoundMySubscriptionActivity.class);
        RecyclerView follows = list(mine, R.id.found_my_recyclerview, 1);
        assertEquals("湖南日报", ((TextView) follows.getChildAt(0).findViewById(R.id.fragment_found_zmt_adapter_item_title)).getText().toString());
        // Tapping the follow button on an already followed account unfollows it, emptying the
        // store.
        tapFollow(follows, 0);
        await(() -> server.store().follows.isEmpty());
    }

    @Test
    public void notFollowedListLeavesOutTheFollowedAccount() throws Exception {
        logIn();
        // Seeds the follow straight into the server store, keyed by the logged-in user's
        // oauth_token, without going through the UI.
        server.store().follows.add(new stubserver.Store.Follow(SharedPreferencesTools.getUserInfo("oauth_token"), "m1002", 0));
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoHome();
        XHNHActivity home = open(XHNHActivity.class);
        // 推荐中只剩未订阅的3个号；底部“查看更多”打开未订阅的号
        list(home, R.id.found_zmt_recyclerview, 5);
        home.findViewById(R.id.tv_more).performClick();
        RecyclerView accounts = list(open(FoundNoSubscriptionActivity.class), R.id.found_my_recyclerview, 3);
        for (int i = 0; i < 3; i++) {
            // "长沙发布" is the name of m1002, the account seeded as followed, so it must not appear
            // among the unfollowed.
            assertTrue(!"长沙发布".equals(((TextView) accounts.getChildAt(i).findViewById(R.id.fragment_found_zmt_adapter_item_title)).getText().toString()));
        }
    }

    @Test
    public void accountPageShowsTheAccountAndPagesItsNews() throws Exception {
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoPersonalHome("m1001");
        FoundMyActivity page = open(FoundMyActivity.class);
        // 头部 + 第一页10条
        RecyclerView news = list(page, R.id.found_my_recyclerview, 11);
        assertEquals("湖南日报", ((TextView) page.findViewById(R.id.activity_found_my_head_name)).getText().toString());
        // The head is filled from the stub's account data for m1001.
        assertEquals("35210关注", ((TextView) page.findViewById(R.id.activity_found_my_head_hits)).getText().toString());
        // 未登录时订阅按钮去登录
        page.findViewById(R.id.activity_found_my_head_dy).performClick();
        assertAskedForLogin(page);
        // 滑到底加载第二页（剩2条）
        news.scrollToPosition(10);
        news.layout(0, 0, 1080, 10000);
        await(() -> news.getAdapter().getItemCount() == 13);
    }

    @Test
    public void anUnknownAccountShowsTheServersMessage() throws Exception {
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoPersonalHome("m9999");
        open(FoundMyActivity.class);
        // m9999 is not in the stub's accounts, so the test waits for the server's message as the
        // latest toast.
        await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readingCircleListsAccountsWithTheirNewsAndRecommendsACopiedLink() throws Exception {
        logIn();
        // Following only m1003 makes it the one account the recommendation can be sent to.
        server.store().follows.add(new stubserver.Store.Follow(SharedPreferencesTools.getUserInfo("oauth_token"), "m1003", 0));
        String link = "http://localhost:" + server.port() + "/news/m1001-1.html";
        ((ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", link));
        XinHuNanHaoFragment fragment = new XinHuNanHaoFragment();
        fragment.setArguments(new Bundle());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment visible to the user, as a pager would, before the list is awaited.
        fragment.setUserVisibleHint(true);
        // 头部 + 推荐的4个号，各带最新的(至多)3篇文章
        RecyclerView circle = list(host, R.id.mRecyclerView, 5);
        // Position 1 is the first account row; three children in its info container means three
        // articles.
        assertEquals(3, ((ViewGroup) circle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_found_read_adapter_item_info)).getChildCount());

        // 剪贴板中的链接：推荐给我订阅的号，标题取自网页
        host.findViewById(R.id.btnTuiJian).performClick();
        FoundTuijianActivity recommend = open(FoundTuijianActivity.class);
        TextView title = recommend.findViewById(R.id.activity_found_tuijian_title);
        ListView accounts = recommend.findViewById(R.id.activity_found_tuijian_list);
        // Both the followed-account list and the title fetched from the article page must be ready
        // before confirming.
        await(() -> accounts.getAdapter().getCount() == 1 && title.getText().toString().startsWith("湖南日报｜"));
        recommend.findViewById(R.id.activity_found_tuijian_ok).performClick();
        await(() -> server.store().mediaRecommends.size() == 1);
        assertEquals("m1003", server.store().mediaRecommends.get(0).accountId);
        assertEquals(link, server.store().mediaRecommends.get(0).url);
        // The title stored by the server must be the one fetched from the page and shown.
        assertEquals(title.getText().toString(), server.store().mediaRecommends.get(0).title);
    }

    // 未订阅任何号（未登录）时推荐文章：先去登录，而不是取不存在的号
    @Test
    public void recommendingWithoutFollowedAccountsAsksForLogin() throws Exception {
        String link = "http://localhost:" + server.port() + "/news/m1001-1.html";
        // Built directly with the link extra and no logged-in user, so there are no followed
        // accounts.
        FoundTuijianActivity recommend = Robolectric.buildActivity(FoundTuijianActivity.class, new Intent().putExtra("url", link)).setup().get();
        TextView title = recommend.findViewById(R.id.activity_found_tuijian_title);
        await(() -> title.getText().toString().startsWith("湖南日报｜"));
        recommend.findViewById(R.id.activity_found_tuijian_ok).performClick();
        assertAskedForLogin(recommend);
        // Nothing is sent to the server while the user is asked to log in.
        assertTrue(server.store().mediaRecommends.isEmpty());
    }

    @Test
    public void focusListNeedsLoginThenHoldsTheFollowedAccounts() throws Exception {
        XinHuNanHaoFocusModel focus = new XinHuNanHaoFocusModel();
        focus.refresh();
        // Refreshing while logged out only sets the error message.
        await(() -> "请先登录".equals(focus.errorMessage.getValue()));
        logIn();
        // After logging in, m1002 is seeded as followed, so the refreshed list should hold exactly
        // that account.
        server.store().follows.add(new stubserver.Store.Follow(SharedPreferencesTools.getUserInfo("oauth_token"), "m1002", 0));
        focus.refresh();
        await(() -> focus.dataList.getValue().size() == 1);
        // m1002's media name is "长沙发布".
        assertEquals("长沙发布", focus.dataList.getValue().get(0).router.mediaName);
    }
}
