/*
 * Tests the submit flow in separate pieces, against a StubServer started fresh for each test.
 * First, the presenter loads channels into a stub view. Next, BenMultiFileUpload sends a file over
 * HTTPS to the upload host. Last, BenSubmitModel posts the submission. Callbacks put their results
 * in AtomicReferences, and the test reads them once waitUntil has pumped the main looper long
 * enough. A second test checks that the server refuses a submission first when no one is logged
 * in, then when the video URL was never uploaded.
 */
package com.example.benshipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitView;

import com.example.benshipin.qiuNiuUpload.BenMultiFileUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.UploadHost;

/**
 * 奔视频投稿：取投稿频道，视频经七牛上传到服务器，再提交投稿；未登录或没有上传的视频时服务器拒绝
 */
@RunWith(RobolectricTestRunner.class)
public class BenSubmitTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Only this API class's cached instance is cleared here, which makes it use the new
        // server's port.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BaseNetworkApi.appId = BaseApplication.sAppId;
        // Clearing the user info matters for the rejection test, whose first call must find no
        // login.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The loop stops at 500 rounds of about 10 ms each without failing, so each wait is followed
     * by an assertion.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Makes the seeded account's token valid for one hour on the server, and stores the same uid
     * and token in the user preferences that requests read them from.
     */
    private void login() {
        Store.Account account = server.store().accounts.get("13800000000");
        account.token = "t-ben";
        account.tokenExpires = System.currentTimeMillis() + 3600_000;
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", account.uid).putString("oauth_token", "t-ben").commit();
    }

    /**
     * Turns either outcome into one string, "ok:" or "fail:" followed by the bean's message, so a
     * single assertEquals checks both the outcome and its text. onFinish leaves the value
     * unchanged.
     */
    private static BaseCallbackInterface<BaseBean> into(AtomicReference<String> answer) {
        return new BaseCallbackInterface<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                answer.set("ok:" + bean.message);
            }

            @Override
            public void onFailure(BaseBean bean) {
                answer.set("fail:" + bean.message);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Test
    public void aVideoIsUploadedAndSubmittedToAChannel() throws Exception {
        // 七牛SDK只用https上传：信任上传服务器的自签名证书
        System.setProperty("javax.net.ssl.trustStore", UploadHost.keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", UploadHost.PASSWORD);
        login();
        BenSubmitPresenter presenter = new BenSubmitPresenter();
        AtomicReference<String> loaded = new AtomicReference<>();
        // The view records "channels" on success or the error message on failure, so either one
        // ends the wait below.
        presenter.attachView(new WitnessSubmitView() {
            public void onChannelsLoaded() { loaded.set("channels"); }
            public void showError(String message) { loaded.set(message); }
            public void showCustomDialog(int titleId) { }
            public void dismissCustomDialog() { }
        });
        presenter.loadChannels();
        waitUntil(() -> loaded.get() != null);
        // Index 1 is the seeded channel whose id the submission below sends as class_id.
        assertEquals("随手拍", presenter.channels.get(1).name);

        File video = new File(BaseApplication.INSTANCE.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        AtomicReference<BenMultiFileUpload.Result> uploaded = new AtomicReference<>();
        new BenMultiFileUpload(new BenMultiFileUpload.BenMultiFilesUploadCallback() {
            public void onSuccess(BenMultiFileUpload.Result result) { uploaded.set(result); }
            public void onFailure(String errorMsg) { throw new AssertionError(errorMsg); }
            public void onProgress(int total, int currentPosition, double percent) { }
        }, video.getPath()).start();
        waitUntil(() -> uploaded.get() != null);
        // The result's first video entry holds the address that the upload host gave the file.
        String videoUrl = uploaded.get().videos.get(0).videoUrl;
        // As in the other test, the 9 characters of "/uploads/" are cut off to get the store's
        // key.
        assertEquals(8, server.store().uploads.get(videoUrl.substring(videoUrl.indexOf("/uploads/") + 9)).length);

        Map<String, String> params = new HashMap<>();
        params.put("class_id", presenter.channels.get(1).id);
        params.put("title", "湘江边的清晨");
        params.put("video_url", videoUrl);
        AtomicReference<String> answer = new AtomicReference<>();
        new BenSubmitModel().submit(params, into(answer));
        waitUntil(() -> answer.get() != null);
        assertEquals("ok:投稿成功，请等待审核", answer.get());
        Store.BenVideo stored = server.store().benVideos.get(server.store().benVideos.size() - 1);
        assertEquals("湘江边的清晨", stored.title);
        // 10001 is the uid of the account that login() prepared.
        assertEquals("10001", stored.uid);
        assertEquals("2", stored.classId);
    }

    @Test
    public void aSubmissionNeedsALoginAndAnUploadedVideo() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("class_id", "1");
        params.put("title", "湘江边的清晨");
        // This file name was never uploaded, so the server's upload check fails once the login
        // check passes.
        params.put("video_url", "http://localhost:" + server.port() + "/uploads/ben/none.mp4");
        AtomicReference<String> answer = new AtomicReference<>();
        new BenSubmitModel().submit(params, into(answer));
        waitUntil(() -> answer.get() != null);
        assertEquals("fail:请先登录", answer.get());
        login();
        // The answer is reset to null, or the wait below would end at once on the first reply.
        answer.set(null);
        new BenSubmitModel().submit(params, into(answer));
        waitUntil(() -> answer.get() != null);
        assertEquals("fail:请先上传视频", answer.get());
        // The count stays at the store's three seeded videos, so neither refused call stored
        // anything.
        assertEquals(3, server.store().benVideos.size());
    }
}
