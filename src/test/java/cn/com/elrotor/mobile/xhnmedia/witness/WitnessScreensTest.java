/*
 * Robolectric end-to-end tests of the witness video screens against a local StubServer, whose
 * in-memory Store holds accounts, videos, comments and uploads. Before each test the server starts
 * on a free port, the API singletons are pointed at it, and a stored account is logged in by
 * writing its uid and token into the user preferences. seed adds a video to the store and
 * registers its URL with ShadowMediaPlayer. Screens opened through open are destroyed after the
 * test, and waitFor advances the main looper while background requests finish.
 */
package cn.com.elrotor.mobile.xhnmedia.witness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessColumnActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.UploadHost;

/**
 * 见证：频道列表打开详情；从频道页投稿（视频经七牛上传后提交，列入我的见证）；详情里评论和回复；管理我的作品时删除自己的，别人的被拒；新闻列表里的见证打开详情并接着看其他视频
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessScreensTest {
    private StubServer server;
    private Store.Account me;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Each API class caches a static instance built from the base URL. Clearing it makes the
        // next call pick up this server's property.
        for (Class<?> api : new Class<?>[]{CgiApi.class, ApixhncloudApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server.store().witnesses.clear(); // 只用各测试自己的视频
        me = server.store().accounts.get("13800000000");
        me.token = "t-w";
        // The token stays valid for one hour (3600_000 ms) from now and matches the oauth_token
        // written to the preferences below.
        me.tokenExpires = System.currentTimeMillis() + 3600_000;
        // commit writes synchronously, so the first screen opened already sees the login.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", me.uid).putString("oauth_token", "t-w").commit();
    }

    @After
    public void stopServer() {
        // Destroys every screen opened through open before the server shuts down.
        screens.forEach(ActivityController::destroy);
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    private Witness seed(String id, String uid, String title) {
        String video = "http://localhost:" + server.port() + "/uploads/" + id + ".mp4";
        // Media info with a 10000 ms duration and no preparation delay lets the shadow player
        // prepare this URL instead of failing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10000, 0));
        server.store().witnesses.add(new Store.WitnessVideo(id, uid, "某人", "5", title, "", video, ""));
        Witness witness = new Witness();
        witness.id = id;
        witness.title = title;
        witness.video = video;
        return witness;
    }

    /**
     * Each round advances the looper clock 20 ms and sleeps 10 ms of real time so network threads
     * can post back. After at most 300 rounds (about 3 s of sleep), the final assert fails the
     * test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        T activity = controller.setup().get();
        // 1500 ms of looper time lets delayed posts made during startup run before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    private WitnessDetailActivity detail(ArrayList<Witness> videos, boolean manage) {
        // index and page are passed as strings, and the video list is passed as a serializable
        // extra.
        Intent intent = new Intent(BaseApplication.INSTANCE, WitnessDetailActivity.class)
                .putExtra("index", "0").putExtra("page", "1").putExtra("videoList", videos);
        if (manage) {
            // Manage mode with status "0" is what the delete test relies on to see the menu
            // button.
            intent.putExtra("isFromManage", true).putExtra("status", "0");
        }
        return open(WitnessDetailActivity.class, intent);
    }

    @Test
    public void theColumnListsItsVideosAndOpensTheOneTapped() throws Exception {
        seed("51", "20002", "湘江晨雾");
        seed("52", me.uid, "橘子洲烟花");
        WitnessColumnActivity column = open(WitnessColumnActivity.class, new Intent().putExtra("title", "见证").putExtra("classid", "5"));
        RecyclerView list = column.findViewById(R.id.witness_recyclerview);
        // Items are requested from the server asynchronously, so the test waits for both videos to
        // arrive.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only after a measure and layout pass. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 holds the first seeded video, "51".
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.witness_video_title);
        assertEquals("湘江晨雾", second.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(column).getNextStartedActivity();
        assertEquals(WitnessDetailActivity.class.getName(), next.getComponent().getClassName());
        WitnessDetailActivity detail = open(WitnessDetailActivity.class, next);
        assertEquals("湘江晨雾", ((TextView) detail.findViewById(R.id.tv_witness_title)).getText().toString());
    }

    @Test
    public void aCommentAndItsReplyInTheDetail() throws Exception {
        ArrayList<Witness> videos = new ArrayList<>();
        videos.add(seed("61", "20002", "岳麓山"));
        WitnessDetailActivity activity = detail(videos, false);
        activity.findViewById(R.id.comment_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("commentDialog")).getView();
        EditText input = dialog.findViewById(R.id.et_comment);
        LinearLayout comments = dialog.findViewById(R.id.ll_comment_list);

        input.setText("拍得真好");
        dialog.findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());
        // Tapping a comment makes it the reply target, so the next send goes out as a reply.
        comments.getChildAt(0).performClick();
        input.setText("谢谢");
        dialog.findViewById(R.id.tv_send).performClick();
        // The store keeps a reply in the same comments list as its comment, so one comment plus
        // its reply gives a size of two.
        waitFor(() -> server.store().witnesses.get(0).comments.size() == 2);
        waitFor(() -> "1条回复".equals(((TextView) comments.getChildAt(0).findViewById(R.id.tv_reply_count)).getText().toString()));
        // A second tap expands the reply list under the comment.
        comments.getChildAt(0).performClick();
        LinearLayout replies = comments.getChildAt(0).findViewById(R.id.ll_replies);
        waitFor(() -> replies.getChildCount() == 1);
        assertTrue(((TextView) replies.getChildAt(0)).getText().toString().endsWith("：谢谢"));
    }

    @Test
    public void managingMineDeletesMyOwnAndAnothersIsRefused() throws Exception {
        ArrayList<Witness> videos = new ArrayList<>();
        videos.add(seed("71", me.uid, "我的见证"));
        videos.add(seed("72", "20002", "别人的见证"));
        WitnessDetailActivity activity = detail(videos, true);
        View menu = activity.findViewById(R.id.btnMenu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        menu.performClick();
        // The first delete targets the current video, which is the user's own "71".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_confirm).performClick();
        waitFor(() -> server.store().witnesses.size() == 1);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("72", server.store().witnesses.get(0).id);

        // The remaining video belongs to another uid, so the server refuses the delete and the
        // store keeps it.
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_confirm).performClick();
        waitFor(() -> "删除失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().witnesses.size());
    }

    @Test
    public void aWitnessNewsOpensTheDetailAndScrollsOnToTheOthers() throws Exception {
        // Sets the router's context by reflection because the router is not initialised in tests,
        // and IntentUtil.jump routes through it.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Seeded first so the detail screen has a second video to scroll on to.
        seed("82", "20002", "洞庭湖");
        BaseRouter news = new BaseRouter();
        // isAtlas 21 together with witnessJson makes jump open the witness detail. The started
        // intent is read from the application's shadow because the jump starts from the
        // application context.
        news.isAtlas = 21;
        news.witnessJson = GsonUtils.toJson(seed("81", "20002", "张家界"));
        IntentUtil.jump(BaseApplication.INSTANCE, news);
        shadowOf(Looper.getMainLooper()).idle();
        WitnessDetailActivity detail = open(WitnessDetailActivity.class, shadowOf(BaseApplication.INSTANCE).getNextStartedActivity());
        RecyclerView pages = detail.findViewById(R.id.mRecyclerView);
        // Two pages are expected: the tapped video plus the other seeded one, with the tapped one
        // shown first.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        assertEquals("张家界", ((TextView) detail.findViewById(R.id.tv_witness_title)).getText().toString());
    }

    @Test
    public void theColumnsPublishButtonSubmitsAnUploadedVideoListedAsMine() throws Exception {
        // 七牛SDK只用https上传：信任上传服务器的自签名证书
        System.setProperty("javax.net.ssl.trustStore", UploadHost.keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", UploadHost.PASSWORD);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Granting storage, audio and camera permissions up front skips the runtime permission
        // prompt before the picker opens.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        WitnessColumnActivity column = open(WitnessColumnActivity.class, new Intent().putExtra("title", "见证").putExtra("classid", "5"));
        column.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WitnessSubmitActivity submit = open(WitnessSubmitActivity.class, shadowOf(BaseApplication.INSTANCE).getNextStartedActivity());
        RadioGroup channels = submit.findViewById(R.id.ben_submit_channels);
        // The channel radio buttons are filled from the server, and two are expected.
        waitFor(() -> channels.getChildCount() == 2);
        // RadioGroup.check takes a view id, not an index. The button with id 2 is expected to
        // store class id "6".
        channels.check(2);
        RecyclerView files = submit.findViewById(R.id.ben_submit_files);
        files.measure(0, 0);
        // A layout pass is needed so the view holder at position 0 exists.
        files.layout(0, 0, 1000, 1000);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        // 相册给出content://地址
        Uri video = Uri.parse("content://media/external/video/media/1");
        // Registers eight bytes as the stream behind the content URI, so reading the picked file
        // succeeds. A later assertion checks that all eight reach the upload store.
        shadowOf(submit.getContentResolver()).registerInputStream(video, new java.io.ByteArrayInputStream(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        // The cover tap started the picker for a result. Answering it with the URI plays the role
        // of the gallery's choice.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        waitFor(() -> files.getAdapter().getItemCount() == 2);
        ((EditText) submit.findViewById(R.id.ben_submit_title)).setText("橘子洲的烟花");
        submit.findViewById(R.id.ben_submit_button).performClick();
        // The submit screen finishes only after both the upload and the submit call complete.
        waitFor(submit::isFinishing);

        Store.WitnessVideo stored = server.store().witnesses.get(0);
        assertEquals("6", stored.classId);
        // The stored video URL ends in the upload key after "/uploads/", whose 9 characters are
        // skipped, and the key's bytes should be the eight registered above.
        assertEquals(8, server.store().uploads.get(stored.video.substring(stored.video.indexOf("/uploads/") + 9)).length);
        URL mine = new URL("http://localhost:" + server.port() + "/wxhnpush.php?action=get_my_witness&page=0&uid=" + me.uid + "&oauth_token=t-w");
        // The \A delimiter makes next() return the whole response body at once.
        try (Scanner answer = new Scanner(mine.openStream(), StandardCharsets.UTF_8.name())) {
            assertTrue(answer.useDelimiter("\\A").next().contains("橘子洲的烟花"));
        }
    }
}
