/*
 * Tests article comments under Robolectric against a local stub server, seeding comments into its
 * store and checking both the screens and what the store receives. Each test starts a fresh server
 * and nulls the cached API singletons. It also gives the router a context, grants phone-state and
 * location permissions and begins logged out; login() performs a real login against the stub when
 * a test needs one. Screens are reached through router postcards by open(). Posting goes through
 * write(), which fills the shared comment dialog and sends it. Because replies arrive from
 * background threads, every check waits through waitFor(), which advances the main looper between
 * polls.
 */
package cn.com.elrotor.mobile.xhnnews.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.CommentDialog;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.detail.CommentDetailMvpActivity;
import cn.com.elrotor.mobile.xhnnews.comment.mine.MyCommentActivity;
import cn.com.elrotor.mobile.xhnnews.comment.publish.CommentPublishActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import cn.finalteam.galleryfinal.GalleryFinal;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Store;

/**
 * 评论：文章的评论列表(热门评论、分页)、发表(空内容、未登录被拒)、回复、点赞、删除自己的评论、评论详情、我的评论、带图片和位置发表
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Clears each API class's static "instance" so the next request builds a client for this
        // test's server URL.
        for (Class<?> api : new Class<?>[]{XhnapiApi.class, ApixhncloudApi.class, XhnRmtApi.class, TsApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Granted before any screen opens so that no permission prompt interrupts the comment
        // flows.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every test starts logged out; tests that post call login() first.
        SharedPreferencesTools.clearUserInfo(null);
        // Two tests switch this flag off before logging in.
        BaseApplication.sIsXinhunan = true;
    }

    @After
    public void stopServer() {
        // Removes the folder property that the photo test sets, so later tests start without it.
        System.clearProperty(GalleryFinal.FOLDER_PROPERTY);
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * The id is 900 plus the current store size and the time is a base plus that size, so each
     * seed gets a new id and a later time (first seed 900, second 901). replyTo is empty for a
     * top-level comment and a comment id for a reply.
     */
    protected Store.NewsComment seed(String newsId, String replyTo, String uid, String name, String content, int upvote) {
        Store.NewsComment comment = new Store.NewsComment(String.valueOf(900 + server.store().newsComments.size()), newsId,
                replyTo, 0, uid, name, "", content, 1700000000L + server.store().newsComments.size(), "", new ArrayList<>());
        comment.upvote = upvote;
        server.store().newsComments.add(comment);
        return comment;
    }

    protected void login() {
        // A one-element array lets the anonymous callback set a flag that the waiting code can
        // read.
        final boolean[] done = {false};
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<cn.com.elrotor.loginutil.bean.UserLoginPackage>() {
            public void onSuccess(cn.com.elrotor.loginutil.bean.UserLoginPackage data) {
            }

            public void onFailure(cn.com.elrotor.loginutil.bean.UserLoginPackage data) {
            }

            // onFinish is awaited rather than onSuccess; the isLogin assertion then checks that
            // the login actually succeeded.
            public void onFinish() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertTrue(SharedPreferencesTools.isLogin());
    }

    /**
     * Same polling as a plain loop of up to 300 rounds, but an interrupt becomes an AssertionError
     * so callers need no throws clause; each round sleeps 10 ms and then moves the looper 20 ms.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** 路由启动的界面 */
    protected static <T extends Activity> T open(Postcard postcard, Class<T> screen) {
        // Navigation only records the intent; idling runs the posted start, and the recorded
        // intent is checked against the expected screen before the activity is built from it.
        postcard.navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** 首次加载完、下拉刷新的头部收起后(此前不能再刷新) */
    protected static void settled(Activity activity) {
        waitFor(() -> {
            // The view is looked up on each poll and may be null until the fragment has inflated
            // it.
            SmartRefreshLayout refresh = activity.findViewById(R.id.comment_smartLayout);
            return refresh != null && refresh.getState() == RefreshState.None;
        });
    }

    /** 登录页的路由目标(登录页不在构建里时路由表补一个空页面) */
    @SuppressWarnings("unchecked")
    protected static String loginTarget() throws Exception {
        // completion() fills in the postcard's destination from the route table or throws
        // NoRouteFoundException.
        Postcard postcard = ARouter.getInstance().build("/user/login");
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            // Puts a "/user/login" route to plain Activity into the router's static route map, so
            // the logged-out redirect resolves and the test can compare against Activity's class
            // name.
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put("/user/login",
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
            return Activity.class.getName();
        }
    }

    /** 在评论框里写内容并发布 */
    protected static void write(Activity activity, String content) {
        write(activity, content, false);
    }

    /** 在评论框里写内容(可再点一个表情)并发布 */
    protected static void write(Activity activity, String content, boolean emoji) {
        // Idles first so that the dialog opened by the preceding click is shown and findable.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the platform fragment manager, not the support one.
        CommentDialog dialog = (CommentDialog) activity.getFragmentManager().findFragmentByTag("commentDialog");
        assertNotNull(dialog);
        Dialog window = dialog.getDialog();
        ((EditText) window.findViewById(cn.com.elrotor.mobile.base.R.id.edit_content)).setText(content);
        if (emoji) {
            window.findViewById(cn.com.elrotor.mobile.base.R.id.iv_emoji).performClick();
            ViewGroup pages = window.findViewById(cn.com.elrotor.mobile.base.R.id.emoji_viewpage);
            // The emoji pager creates its pages only after an exact measure and layout; 1080x600
            // gives it room to do so.
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 1080, 600);
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i) instanceof GridView) {
                    ((GridView) pages.getChildAt(i)).performItemClick(null, 0, 0);
                    break;
                }
            }
        }
        // Sending goes through btn_ok; empty input and login checks happen after this click.
        window.findViewById(cn.com.elrotor.mobile.base.R.id.btn_ok).performClick();
    }

    protected static RecyclerView.Adapter<?> adapter(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** 列表第position项里的控件(position从头部之后算；没有头部的列表传-1起) */
    protected static View itemChild(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // A tall exact layout (5000 px) lets every seeded item get a view holder; the +1 on the
        // next line skips the header, and -1 maps to adapter position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(id);
    }

    protected static void confirm() {
        // Confirms the latest dialog, used after a delete click.
        ShadowDialog.getLatestDialog().findViewById(cn.com.elrotor.mobile.base.R.id.confirm_button).performClick();
    }

    private CommentActivity openList(String newsId) {
        return open(ARouter.getInstance().build("/comment/act").withString("news_id", newsId).withString("title", "一篇新闻"),
                CommentActivity.class);
    }

    @Test
    public void listShowsHotCommentsAndPages() {
        // Twelve comments on news 1001, where only the fourth (i == 3) has 5 upvotes and so can
        // appear as the hot comment; the comment on news 2002 must not be listed.
        for (int i = 0; i < 12; i++) {
            seed("1001", "", "10002", "网友" + i, "评论内容" + i, i == 3 ? 5 : 0);
        }
        seed("2002", "", "10002", "网友", "别的新闻的评论", 0);
        CommentActivity activity = openList("1001");
        View root = activity.findViewById(R.id.content_fl);
        // Counts carry one item beyond the comments: 11 after the first page, then 13 once all
        // twelve comments are loaded.
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 11);
        assertEquals(1 + 1, adapter(root, R.id.select_comment_recyclerview).getItemCount()); // 热门评论标签+1条
        CommentFragment fragment = (CommentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        // Calls the fragment's load-more callback directly to fetch the next page.
        fragment.onLoadMoreRequested();
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 13);
    }

    @Test
    public void postingRefusesEmptyAndLoggedOutThenListsTheComment() throws Exception {
        String login = loginTarget();
        CommentActivity activity = openList("1001");
        // Waits for the empty-state image, which shows the first load finished with no comments.
        waitFor(() -> activity.findViewById(cn.com.elrotor.mobile.base.R.id.tips_empty_image) != null); // 暂无数据
        activity.findViewById(R.id.btn_pinglun).performClick();
        // Whitespace only counts as empty: the comm_empty toast appears and nothing is sent.
        write(activity, "   ");
        assertEquals(activity.getString(R.string.comm_empty), ShadowToast.getTextOfLatestToast());

        write(activity, "写得好啊");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Posting while logged out shows a toast and starts the login route resolved earlier; the
        // store stays empty.
        assertEquals(login, shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store().newsComments.isEmpty());

        login();
        activity.findViewById(R.id.btn_pinglun).performClick();
        write(activity, "写得好啊", true);
        waitFor(() -> server.store().newsComments.size() == 1);
        // 10001 is the uid of the account login() signs into.
        assertEquals("10001", server.store().newsComments.get(0).userId);
        assertEquals("写得好啊[微笑]", server.store().newsComments.get(0).content);
        View root = activity.findViewById(R.id.content_fl);
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 2);
        // With one comment listed the empty-state image is removed.
        assertNull(activity.findViewById(cn.com.elrotor.mobile.base.R.id.tips_empty_image));
    }

    // 没发出的评论：关掉评论框再打开，内容还在
    @Test
    public void anUnsentCommentIsInTheBoxWhenItOpensAgain() {
        CommentActivity activity = openList("1001");
        activity.findViewById(R.id.btn_pinglun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog window = ((CommentDialog) activity.getFragmentManager().findFragmentByTag("commentDialog")).getDialog();
        ((EditText) window.findViewById(cn.com.elrotor.mobile.base.R.id.edit_content)).setText("还没写完");
        // Closing with iv_close keeps the draft, which the reopened dialog shows again.
        window.findViewById(cn.com.elrotor.mobile.base.R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_pinglun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        window = ((CommentDialog) activity.getFragmentManager().findFragmentByTag("commentDialog")).getDialog();
        assertEquals("还没写完", ((EditText) window.findViewById(cn.com.elrotor.mobile.base.R.id.edit_content)).getText().toString());
    }

    @Test
    public void replyLikeAndDeleteOwnComment() throws Exception {
        // This test runs with the flag off.
        BaseApplication.sIsXinhunan = false;
        login();
        Store.NewsComment other = seed("1001", "", "10002", "湘江网友", "第一条评论", 0);
        Store.NewsComment mine = seed("1001", "", "10001", "湘江读者", "我的评论", 0);
        CommentActivity activity = openList("1001");
        View root = activity.findViewById(R.id.content_fl);
        // Two comments plus one extra item; the later seed, "mine", comes first, so position 1 is
        // "other".
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 3);
        RecyclerView list = root.findViewById(R.id.comment_recyclerview);
        itemChild(list, 1, R.id.comment_reply).performClick();
        write(activity, "说得不错");
        waitFor(() -> server.store().newsComments.size() == 3);
        // A reply is stored with replyTo set to the target id and its content prefixed with "回复 "
        // and the target's name.
        assertEquals(other.id, server.store().newsComments.get(2).replyTo);
        assertEquals("回复 湘江网友：说得不错", server.store().newsComments.get(2).content);

        itemChild(list, 1, R.id.comment_like_layout).performClick();
        // The like is recorded locally per comment id; the server then holds one upvote.
        waitFor(() -> SharedPreferencesTools.isCommentZan(activity, other.id));
        assertEquals(1, other.upvote);

        // The delete control is hidden on someone else's comment and clicked on the user's own at
        // position 0.
        assertEquals(View.GONE, itemChild(list, 1, R.id.comment_delete).getVisibility());
        itemChild(list, 0, R.id.comment_delete).performClick();
        confirm();
        waitFor(() -> mine.deleted);
    }

    @Test
    public void theReplyPageShowsTheCommentAndItsRepliesAndTakesAReply() throws Exception {
        login();
        Store.NewsComment origin = seed("1001", "", "10002", "湘江网友", "原评论", 0);
        for (int i = 0; i < 3; i++) {
            seed("1001", origin.id, "10003", "网友" + i, "回复" + i, 0);
        }
        CommentDetailMvpActivity activity = open(ARouter.getInstance().build("/comment/reply").withString("reply_id", origin.id)
                .withString("news_id", "1001"), CommentDetailMvpActivity.class);
        View root = activity.getWindow().getDecorView();
        // The replies page lists three replies plus one more item; the hot list holds one item.
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 1 + 3);
        assertEquals(1, adapter(root, R.id.select_comment_recyclerview).getItemCount());
        // Waits until the refresh header has collapsed before posting, since the list would not
        // refresh before then.
        settled(activity);
        activity.findViewById(R.id.btn_pinglun).performClick();
        write(activity, "我也这么想");
        // Five stored comments: the original, its three replies and the new one, which replies to
        // the original.
        waitFor(() -> server.store().newsComments.size() == 5);
        assertEquals(origin.id, server.store().newsComments.get(4).replyTo);
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 1 + 4);
    }

    @Test
    public void myCommentsListMineAndDeleteOne() throws Exception {
        BaseApplication.sIsXinhunan = false;
        login();
        // Two comments by the logged-in user 10001 and one by another user, so only two are
        // listed.
        seed("1001", "", "10001", "湘江读者", "我的第一条", 0);
        seed("2002", "", "10002", "别人", "别人的评论", 0);
        Store.NewsComment mine = seed("1001", "", "10001", "湘江读者", "我的第二条", 0);
        MyCommentActivity activity = open(ARouter.getInstance().build("/comment/my"), MyCommentActivity.class);
        RecyclerView list = activity.findViewById(R.id.comment_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // This list has no header, so -1 picks adapter position 0, the later "mine" comment.
        itemChild(list, -1, R.id.comment_delete).performClick();
        confirm();
        waitFor(() -> mine.deleted && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void publishWithPhotosFromTheGalleryAndALocation() throws Exception {
        login();
        // Writes two 40x30 PNG files into a temp folder and points GalleryFinal's folder property
        // at it.
        File folder = java.nio.file.Files.createTempDirectory("photos").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty(GalleryFinal.FOLDER_PROPERTY, folder.getPath());
        CommentPublishActivity activity = open(ARouter.getInstance().build("/comment/publish").withString("topicid", "1001"),
                CommentPublishActivity.class);
        GridView grid = activity.findViewById(R.id.publish_gridview);
        // The first grid cell opens a choice dialog; its first item picks the photos from that
        // folder.
        grid.performItemClick(null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_items)).getChildAt(0).performClick();
        // The grid holds the two photos plus one more cell.
        waitFor(() -> grid.getAdapter().getCount() == 2 + 1);
        Intent place = new Intent().putExtra("name", "岳麓山").putExtra("address", "长沙市岳麓区");
        // onActivityResult is protected and the activity is in another package, so it is invoked
        // by reflection to deliver a chosen place.
        Method result = CommentPublishActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, CommentPublishActivity.REQUEST_LOCATION, Activity.RESULT_OK, place);
        ((EditText) activity.findViewById(R.id.publish_content_et)).setText("现场的照片");
        activity.findViewById(R.id.publish_ok).performClick();
        waitFor(() -> server.store().newsComments.size() == 1);
        Store.NewsComment comment = server.store().newsComments.get(0);
        assertEquals("现场的照片", comment.content);
        // Name and address are joined with a full-width comma.
        assertEquals("岳麓山，长沙市岳麓区", comment.address);
        assertEquals(2, comment.imgs.size());
        // Uploaded images are stored under a path containing the topic id 1001.
        assertTrue(comment.imgs.get(0).contains("/uploads/comment/1001/"));
    }

    @Test
    public void complaintCommentsGoThroughTheTsApi() {
        login();
        // These extras send the comment to the server's separate comments list with newsId "77"
        // and isNews "0", not to newsComments.
        CommentActivity activity = open(ARouter.getInstance().build("/comment/act").withBoolean("isXW", true).withString("did", "77")
                .withString("isNews", "0"), CommentActivity.class);
        settled(activity);
        activity.findViewById(R.id.btn_pinglun).performClick();
        write(activity, "请尽快处理");
        waitFor(() -> server.store().comments.size() == 1);
        assertEquals("77", server.store().comments.get(0).newsId);
        assertEquals("0", server.store().comments.get(0).isNews);
        View root = activity.findViewById(R.id.content_fl);
        // One complaint comment plus one extra item.
        waitFor(() -> adapter(root, R.id.comment_recyclerview).getItemCount() == 2);
    }
}
