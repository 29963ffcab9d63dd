/*
 * Robolectric tests for the Ben video module, driven through BenShiPinService loaded by
 * VocServiceLoader. Each test starts a stub server, resets the cached API instances and clears
 * stored user info. open() calls a service method from a host activity and builds the page from
 * the intent it starts. One test opens the detail page from a single serialized video, waits for
 * more videos from the server, then checks playback, liking and the back button. The other stores
 * a login token, fills in the submit page with a channel, a title and a small local file, submits
 * it, and checks what the server stored.
 */
package com.example.benshipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter;
import com.example.benshipin.activity.BenDetailActivity;
import com.like.LikeButton;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.UploadHost;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 奔视频：详情页播放第一个视频并接着列出其它本客视频，可点赞；投稿页选频道、标题和视频，视频经七牛上传后提交
 */
@RunWith(RobolectricTestRunner.class)
public class BenShiPinTest {
    private StubServer server;
    /**
     * JUnit creates a new test instance for each test, so the service is loaded again for each
     * test.
     */
    private final BenShiPinService service = VocServiceLoader.load(BenShiPinService.class);

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // 点赞走新湖南的接口：两个接口都指向本测试的服务器
        for (Class<?> api : new Class<?>[]{ApixhncloudApi.class, XhnRmtApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Copies the application's app id into the static field on BaseNetworkApi before any
        // request is made.
        BaseNetworkApi.appId = BaseApplication.sAppId;
        // Removes any stored login so a user saved by an earlier test does not carry over; the
        // upload test writes its own.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 500 rounds of running due main-looper tasks and sleeping 10 ms, about 5 s. This helper
     * does not assert, so callers assert after it; idle() runs due tasks without advancing the
     * clock.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** 由本模块对外的服务打开页面（从一个页面里），返回打开的页面 */
    private <T extends Activity> ActivityController<T> open(Class<T> page, java.util.function.Consumer<Context> how) {
        // The host activity gives the service a live Context; the intent is read from the host's
        // shadow, so the page must be started from that context.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        how.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup();
    }

    @Test
    public void theDetailPlaysTheVideoThenListsTheOtherBenVideos() throws Exception {
        String url = "http://localhost/videos/7.mp4";
        // Lets ShadowMediaPlayer prepare this URL: 30000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        server.store().benVideos.add(new Store.BenVideo("7", "10001", "1", "湘江夜景", url, ""));
        server.store().benVideos.add(new Store.BenVideo("8", "10001", "2", "橘子洲烟花", "http://localhost/videos/8.mp4", ""));
        BaseViewModel first = new BaseViewModel();
        // JSON for the first page: news id 7 with the same title and URL as stored video 7.
        first.newsListString = "{\"news_id\":\"7\",\"videoPackage\":{\"title\":\"湘江夜景\",\"video\":{\"url\":\"" + url + "\"}}}";
        BenVideoDetailParams params = new BenVideoDetailParams();
        params.setVideoList(Collections.singletonList(first));

        // The params travel to openDetail as a JSON string.
        ActivityController<BenDetailActivity> controller = open(BenDetailActivity.class, c -> service.openDetail(c, GsonUtils.toJson(params)));
        BenDetailActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // 其它本客视频：这里加的一个和服务器的三个种子
        waitUntil(() -> pager.getAdapter().getCount() == 5);
        // Repeated because waitUntil does not fail on timeout.
        assertEquals(5, pager.getAdapter().getCount());
        // Each page keeps its ViewHolder in the page view's tag; child 0 is the first page.
        BenTiktok2Adapter.ViewHolder page = (BenTiktok2Adapter.ViewHolder) pager.getChildAt(0).getTag();
        assertEquals("湘江夜景", page.title.getText().toString());
        // The player view is the first child of the holder's container.
        assertTrue(((VideoView) page.playerContainer.getChildAt(0)).isPlaying());
        // 点赞：服务器记下这次赞，按钮显示已赞
        LikeButton zan = pager.getChildAt(0).findViewById(R.id.iv_zan);
        zan.performClick();
        // Waits until the server records a like under news id 7.
        waitUntil(() -> server.store().videoZans.containsKey("7"));
        assertTrue(zan.isLiked());

        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Destroying the controller ends the activity's lifecycle after the finish check.
        controller.destroy();
    }

    @Test
    public void aVideoIsUploadedAndSubmittedFromTheSubmitPage() throws Exception {
        // The HTTPS upload host is trusted through its own key store; this must be set before the
        // upload connects.
        System.setProperty("javax.net.ssl.trustStore", UploadHost.keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", UploadHost.PASSWORD);
        Store.Account account = server.store().accounts.get("13800000000");
        account.token = "t-ben";
        // The token is valid for 3600_000 ms, one hour from now.
        account.tokenExpires = System.currentTimeMillis() + 3600_000;
        // Writes uid and token into the user preferences so the page sees a logged-in user;
        // commit() writes synchronously.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", account.uid).putString("oauth_token", "t-ben").commit();
        File video = new File(BaseApplication.INSTANCE.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Writes an 8-byte file; the same count is checked against the stored upload at the
            // end.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }

        BenWitnessSubmitActivity activity = open(BenWitnessSubmitActivity.class, service::openHome).get();
        RadioGroup channels = activity.findViewById(R.id.ben_submit_channels);
        // Waits for two channel buttons from the server; index 1 is picked, and its class id is
        // checked as "2" at the end.
        waitUntil(() -> channels.getChildCount() == 2);
        channels.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.ben_submit_title)).setText("湘江边的清晨");
        RecyclerView files = activity.findViewById(R.id.ben_submit_files);
        // Tapping the first cell's cover starts a picker; its result is fed back with the file's
        // URI.
        files.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        // The file list grows to 2 items once the video has been added.
        waitUntil(() -> files.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.ben_submit_button).performClick();
        waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The new submission is the last ben video in the store.
        Store.BenVideo stored = server.store().benVideos.get(server.store().benVideos.size() - 1);
        assertEquals("湘江边的清晨", stored.title);
        assertEquals("2", stored.classId);
        assertEquals(account.uid, stored.uid);
        // The storage key is the text after "/uploads/", which is 9 characters long; for example
        // ".../uploads/a.mp4" gives "a.mp4".
        String key = stored.videoUrl.substring(stored.videoUrl.indexOf("/uploads/") + 9);
        assertEquals(8, server.store().uploads.get(key).length);
    }
}
