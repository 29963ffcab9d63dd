/*
 * Covers the Xiangwen screens end to end against a local stub server. This includes type selection
 * leading to the write form and then the personal page, and the personal page's topics, replies
 * and favourites tabs. It also covers commenting, favouriting and liking on the detail page, list
 * filtering by type and area, and the full-screen photo. Topics and comments are seeded straight
 * into the server's store. Login goes through the real login model, so the saved uid matches what
 * seeded data and submitted comments use. route opens screens through the router as the app does,
 * list forces a layout so rows can be read, and waitFor polls until background responses reach the
 * main thread.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import static cn.com.elrotor.mobile.xhnnews.xiangwen.WriteActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.CommentDialog;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWShoucangModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWZanModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 湘问：选类型进发布页、我的主题/回复/收藏、详情的评论、点赞和收藏、大图
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenTopicTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Both API singletons are cleared so each is rebuilt with this test's server URL.
        for (Class<?> api : new Class<?>[]{TsApi.class, XhnRmtApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Gives router navigation the application context through its internal static field.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        BaseApplication.sIsXinhunan = true;
        // Saved user info is cleared before and after each test, so a test is logged out unless it
        // calls login.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Logs in with the stub server's account and blocks until onFinish, which runs whether login
     * succeeded or failed. It then returns whatever uid login saved. The one-element array is a
     * mutable flag the anonymous callback can set.
     */
    private String login() {
        final boolean[] done = {false};
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<UserLoginPackage>() {
            public void onSuccess(UserLoginPackage data) {
            }

            public void onFailure(UserLoginPackage data) {
            }

            public void onFinish() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return SharedPreferencesTools.getUserInfo("uid");
    }

    /**
     * Seeds a topic owned by uid with one image served by this stub server and a timestamp that
     * grows with id. It adds the topic to the live store, so later requests see it.
     */
    private Store.XwTopic seed(int id, String uid, String title) {
        Store.XwTopic topic = new Store.XwTopic(id, 1, "430100", uid, "张三", "13800000000", title, title + "的内容", "", "",
                "", Collections.singletonList("http://localhost:" + server.port() + "/uploads/xwts/a.jpg"), 1700000000L + id);
        server.store().xwTopics.add(topic);
        return topic;
    }

    /**
     * Opens a screen the way the app does, with the id and isNews "0". It checks that the router
     * resolved the path to the expected screen, then builds that screen from the same intent.
     */
    private static <T extends Activity> T route(String path, String id, Class<T> screen) {
        ARouter.getInstance().build(path).withString("id", id).withString("isNews", "0").navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Measures and lays out the list at 1080 by 3000 pixels so it binds holders for its first
     * rows; otherwise findViewHolderForAdapterPosition can return null. It is called again inside
     * each wait so rows added after the last layout get bound.
     */
    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.xiangwen_list_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void choosingATypeOpensTheFormAndAPublishedTopicLeadsToMyTopics() throws Exception {
        TypeSelectActivity select = route("/xiangwen/typeSelect", "", TypeSelectActivity.class);
        // The consultation entry is expected to open the write form for a result, with position 1.
        select.findViewById(R.id.select_zixun).performClick();
        Intent form = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(WriteActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("position", -1));
        // onActivityResult is protected, so it is called by reflection with request code 10001 and
        // RESULT_OK. The test expects this to open the personal page and close the selector.
        Method result = TypeSelectActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(select, 10001, Activity.RESULT_OK, null);
        assertEquals(XiangWenMyActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertTrue(select.isFinishing());
    }

    @Test
    public void myPageListsMyTopicsAndReplies() {
        // Topic 11 belongs to the logged-in user and topic 12 to someone else, and the user
        // replies to 12. So the topics tab should list only 11, and the replies tab should show
        // 12's title.
        String uid = login();
        seed(11, uid, "我发的投诉标题");
        seed(12, "other", "别人发的投诉");
        server.store().comments.add(new Store.Comment("1", "12", "0", uid, "我", "我也遇到了", 1700000100L));
        XiangWenMyActivity my = Robolectric.buildActivity(XiangWenMyActivity.class).setup().get();
        ViewPager pager = my.findViewById(R.id.xiangwen_my_viewpager);
        // Idling lets the pager create its fragments and send their first list requests.
        shadowOf(Looper.getMainLooper()).idle();
        View themes = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Page 0 is the user's topics; waiting for exactly one row checks that the other user's
        // topic is left out.
        waitFor(() -> list(pager.getChildAt(0)).getAdapter().getItemCount() == 1);
        RecyclerView mine = list(pager.getChildAt(0));
        assertEquals("我发的投诉标题", ((TextView) mine.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.fragment_theme_item_title)).getText().toString());
        // Page 1 lists replies, each titled with the topic replied to.
        waitFor(() -> list(pager.getChildAt(1)).getAdapter().getItemCount() == 1);
        assertEquals("别人发的投诉", ((TextView) list(pager.getChildAt(1)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_comment_title)).getText().toString());
    }

    @Test
    public void detailTakesACommentAFavouriteAndShowsInMyFavourites() {
        String uid = login();
        seed(21, "other", "路灯坏了很久没人修");
        XiangWenDetailActivity detail = route("/xiangwen/detail", "21", XiangWenDetailActivity.class);
        TextView count = detail.findViewById(R.id.tv_pinglun);
        // "0评" appears once the detail has loaded the topic's comment count, so later clicks act
        // on a loaded page.
        waitFor(() -> "0评".equals(count.getText().toString()));
        detail.findViewById(R.id.btn_pinglun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment box is a dialog fragment in the platform fragment manager under the tag
        // "commentDialog".
        CommentDialog dialog = (CommentDialog) detail.getFragmentManager().findFragmentByTag("commentDialog");
        ((EditText) dialog.getDialog().findViewById(cn.com.elrotor.mobile.base.R.id.edit_content)).setText("已经三个月了");
        dialog.getDialog().findViewById(cn.com.elrotor.mobile.base.R.id.btn_ok).performClick();
        // The comment is posted to the server, and the stored comment must carry the logged-in uid
        // and topic id 21.
        waitFor(() -> server.store().comments.size() == 1);
        assertEquals(uid, server.store().comments.get(0).userId);
        assertEquals("21", server.store().comments.get(0).newsId);
        detail.findViewById(R.id.btn_hx_shoucang).performClick();
        // Checked right after the click with no idle or wait, so the favourite is already recorded
        // when the click returns.
        assertTrue(XWShoucangModel.isCollected(detail, 21));
        XiangWenMyActivity my = Robolectric.buildActivity(XiangWenMyActivity.class).setup().get();
        ViewPager pager = my.findViewById(R.id.xiangwen_my_viewpager);
        // Page 2 is favourites; its count is read after a single idle, with no wait for a server
        // reply.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = list(pager.getChildAt(2));
        assertEquals(1, favourites.getAdapter().getItemCount());
        favourites.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Deleting the only favourite from its row must also clear the favourite state for topic
        // 21.
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_fav_item_del).performClick();
        assertFalse(XWShoucangModel.isCollected(detail, 21));
    }

    /**
     * Waits until no refresh or load-more is running, then clicks the filter bar to show its
     * popup. It reads the popup through the private field named by popup and clicks the list item
     * at position.
     */
    private static void pick(XiangWenListActivity activity, int filter, String popup, int position) throws Exception {
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.xiangwen_list_smartLayout);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) activity.findViewById(R.id.xiangwen_list_recyclerview)).getAdapter();
        // 加载更多（绑定最后一项时发起）也要回来：筛选时还在路上的旧一页会被当作筛选的结果
        waitFor(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None && !adapter.isLoading());
        activity.findViewById(filter).performClick();
        Field field = XiangWenListActivity.class.getDeclaredField(popup);
        field.setAccessible(true);
        ((ListView) ((android.widget.PopupWindow) field.get(activity)).getContentView()).performItemClick(null, position, 0);
    }

    @Test
    public void theListFiltersByTypeAndArea() throws Exception {
        // One topic in area 430100 and a type-2 topic in area 430200 let each filter narrow two
        // rows to one.
        seed(31, "a", "长沙的一条投诉");
        Store.XwTopic consult = new Store.XwTopic(32, 2, "430200", "b", "李四", "13800000001", "", "株洲的一条咨询", "", "", "",
                Collections.emptyList(), 1700000032L);
        server.store().xwTopics.add(consult);
        XiangWenListActivity activity = Robolectric.buildActivity(XiangWenListActivity.class).setup().get();
        View root = activity.findViewById(R.id.activity_xiangwen_list_ll);
        waitFor(() -> list(root).getAdapter().getItemCount() == 2);
        // Type option 2 keeps only the consultation, option 0 brings both back, and location
        // option 1 keeps only the 430100 topic.
        pick(activity, R.id.xiangwen_list_type_layout, "typePopup", 2);
        waitFor(() -> list(root).getAdapter().getItemCount() == 1);
        assertEquals("株洲的一条咨询", ((TextView) list(root).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.xiangwen_list_item_title)).getText().toString());
        pick(activity, R.id.xiangwen_list_type_layout, "typePopup", 0);
        waitFor(() -> list(root).getAdapter().getItemCount() == 2);
        pick(activity, R.id.xiangwen_list_location_layout, "locationPopup", 1);
        waitFor(() -> list(root).getAdapter().getItemCount() == 1);
        assertEquals("长沙的一条投诉", ((TextView) list(root).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.xiangwen_list_item_title)).getText().toString());
    }

    @Test
    public void aLikeCountsOnceAndAPhotoOpensFullScreen() throws Exception {
        Store.XwTopic topic = seed(41, "other", "垃圾站的味道太大");
        XiangWenDetailActivity detail = route("/xiangwen/detail", "41", XiangWenDetailActivity.class);
        // The comment count marks the detail as loaded before the web page's bridge is used.
        waitFor(() -> "0评".equals(((TextView) detail.findViewById(R.id.tv_pinglun)).getText().toString()));
        ViewGroup container = detail.findViewById(R.id.webView);
        // The detail hosts a Tencent SDK WebView whose underlying platform WebView carries the
        // bridge registered as "jsCallback". Its methods are called here as page script would call
        // them.
        Object bridge = shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) container.getChildAt(0)).getView())
                .getJavascriptInterface("jsCallback");
        Method zan = bridge.getClass().getMethod("onClickZan");
        zan.setAccessible(true);
        zan.invoke(bridge);
        waitFor(() -> XWZanModel.isZanned(41));
        // The second like follows a recorded first one, and the store must still hold one like, so
        // a repeated like does not add another.
        zan.invoke(bridge);
        assertEquals(1, topic.likes.size());
        Method image = bridge.getClass().getMethod("onClickImage", String.class);
        image.setAccessible(true);
        // Tapping a topic image opens the full-screen photo with that URL in the "image" extra.
        image.invoke(bridge, topic.imgs.get(0));
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(topic.imgs.get(0), photo.getStringExtra("image"));
        OnePhotoActivity full = Robolectric.buildActivity(OnePhotoActivity.class, photo).setup().get();
        uk.co.senab.photoview.PhotoView view = full.findViewById(R.id.imageView);
        // A single tap on the photo closes the full-screen screen.
        view.getOnViewTapListener().onViewTap(view, 0, 0);
        assertTrue(full.isFinishing());
    }
}
