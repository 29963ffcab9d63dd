/*
 * Drives the write form through the app router under Robolectric against a local stub server. It
 * checks that a complaint with two gallery photos and a saved location is stored with its uploaded
 * image URLs, and that each form check refuses with its own toast. Each test starts a fresh server
 * and points the API singleton at it. waitFor bridges background network work and the paused main
 * looper by alternating real sleeps with looper idling. open, fill and refusal are chained: open
 * builds the form, fill sets all four fields, and refusal clicks publish and reads the toast it
 * leaves.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.finalteam.galleryfinal.GalleryFinal;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 湘问发布：投诉带照片和定位发布，表单的每一条拒绝
 */
@RunWith(RobolectricTestRunner.class)
public class WriteActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the stub server pick a free port, which port() reads back for the URL below.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Clearing the static instance forces TsApi to be built again on next use, so it reads
        // this test's server URL instead of one from an earlier test.
        Field instance = TsApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Router navigation uses this internal static context; setting it to the application gives
        // build().navigation() a context to start activities from.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Grants the phone-state permission in the shadow application, so code that checks it sees
        // it granted.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopServer() {
        // Only the upload test sets the photo folder property; clearing it keeps that folder from
        // reaching later tests.
        System.clearProperty(GalleryFinal.FOLDER_PROPERTY);
        server.stop();
    }

    /**
     * Polls up to 300 times. Each round sleeps 10 ms of real time so server and worker threads can
     * progress, then advances the paused main looper by 20 ms so their posted callbacks and
     * delayed messages run. That is about 3 s real and 6 s looper time at most. If the condition
     * is still false, the final assertion fails the test, and an interrupt also ends it as an
     * assertion error.
     */
    static void waitFor(BooleanSupplier condition) {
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

    /**
     * Navigates through the router with the form type in "position" and idles the main looper so
     * the start is recorded. It then runs the activity through create, start and resume with that
     * recorded intent. The tests use 0, 1 and 2 for the complaint, consultation and suggestion
     * forms.
     */
    private static WriteActivity open(int position) {
        ARouter.getInstance().build("/xhnnews/write").withInt("position", position).navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        return Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity, String title, String content, String name, String tel) {
        ((EditText) activity.findViewById(R.id.publish_title_et)).setText(title);
        ((EditText) activity.findViewById(R.id.publish_content_et)).setText(content);
        ((EditText) activity.findViewById(R.id.publish_name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.publish_tel_et)).setText(tel);
    }

    /**
     * Resets the toast record first, so a null result means the click showed no toast rather than
     * an earlier refusal.
     */
    private static String refusal(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.publish_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aComplaintWithTwoPhotosIsUploadedAndSent() throws Exception {
        // Saved location the form attaches to the topic; the stored topic is later expected to
        // carry area 430100.
        SharedPreferencesTools.setLocation("中国", "28.2", "112.9", "湖南省", "长沙", "长沙市", "岳麓区", "", "430104");
        File folder = java.nio.file.Files.createTempDirectory("photos").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Two small 40x30 PNG files give the gallery real images to pick and upload.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Points GalleryFinal at the temp folder, so picking photos returns these two files.
        System.setProperty(GalleryFinal.FOLDER_PROPERTY, folder.getPath());
        WriteActivity activity = open(0);
        GridView grid = activity.findViewById(R.id.publish_gridview);
        // Position 0 of the photo grid opens the picker dialog, whose first item is clicked next.
        grid.performItemClick(null, 0, 0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_items)).getChildAt(0).performClick();
        // The grid keeps one extra cell after the chosen photos, so two photos give 2 + 1 = 3
        // items.
        waitFor(() -> grid.getAdapter().getCount() == 2 + 1);
        fill(activity, "小区门口路灯坏了", "晚上一片漆黑，老人出门不方便", "张三", "13800000000");
        activity.findViewById(R.id.publish_ok).performClick();
        // Waiting on the stored topic covers both the photo uploads and the post, since the topic
        // already holds uploaded image URLs.
        waitFor(() -> server.store().xwTopics.size() == 1);
        Store.XwTopic topic = server.store().xwTopics.get(0);
        // The complaint form at position 0 is expected to post category 1.
        assertEquals(1, topic.cid);
        assertEquals("小区门口路灯坏了", topic.title);
        assertEquals("430100", topic.area);
        assertEquals(2, topic.imgs.size());
        assertTrue(topic.imgs.get(0).contains("/uploads/xwts/"));
        waitFor(activity::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormRefusesWhatItChecks() {
        WriteActivity complaint = open(0);
        fill(complaint, "小区门口路灯坏了", "内容", "张三", "");
        assertEquals("电话号码不能为空！", refusal(complaint));
        fill(complaint, "小区门口路灯坏了", "内容", "张三", "12345");
        assertEquals("请填写正确的电话号码！", refusal(complaint));
        fill(complaint, "路灯坏了", "内容", "张三", "13800000000");
        assertEquals("请填写5~20个字的标题！", refusal(complaint));
        fill(complaint, "小区门口路灯坏了小区门口路灯坏了小区门口坏", "内容", "张三", "13800000000");
        assertEquals("请填写5~20个字的标题！", refusal(complaint));
        fill(complaint, "小区门口路灯坏了", "", "张三", "13800000000");
        assertEquals("请填写投诉内容！", refusal(complaint));
        fill(complaint, "小区门口路灯坏了", "内容", "", "13800000000");
        assertEquals("请填写您的姓名！", refusal(complaint));
        // The consultation and suggestion forms get only a phone number, and each refuses with its
        // own prompt for the missing content.
        WriteActivity consult = open(1);
        fill(consult, "", "", "", "13800000000");
        assertEquals("请填写您要咨询的问题！", refusal(consult));
        WriteActivity suggest = open(2);
        fill(suggest, "", "", "", "13800000000");
        assertEquals("请填写建议内容！", refusal(suggest));
        // No refused attempt may reach the server.
        assertEquals(0, server.store().xwTopics.size());
    }
}
