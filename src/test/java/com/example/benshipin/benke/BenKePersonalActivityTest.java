/*
 * Opens the personal page directly, with an intent carrying the account id, against a fresh
 * StubServer. It checks that the page shows the account's name from the server and lists one
 * video, after one video for this account and one for another account are added to the store. Here
 * waitUntil moves the looper clock forward, so delayed posts run too.
 */
package com.example.benshipin.benke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.example.benshipin.benke.activitys.BenKePersonalActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 本客个人主页：服务器上的资料和他投稿的视频（别人的不在其中）
 */
@RunWith(RobolectricTestRunner.class)
public class BenKePersonalActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the cached API instance so that it is built again with the new server's URL.
        instance.set(null, null);
        BaseNetworkApi.appId = BaseApplication.sAppId;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // idleFor moves the main looper's clock forward 20 ms and runs each task that falls
            // due, which plain idle() would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private BenKePersonalActivity open(String accountId) {
        // The page reads which account to show from the "accountId" extra.
        Intent intent = new Intent(BaseApplication.INSTANCE, BenKePersonalActivity.class).putExtra("accountId", accountId);
        ActivityController<BenKePersonalActivity> controller = Robolectric.buildActivity(BenKePersonalActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void showsTheAccountAndItsVideos() throws Exception {
        server.store().benVideos.add(new Store.BenVideo("7", "10001", "1", "湘江夜景", "http://localhost/v.mp4", "http://localhost/v.jpg"));
        // A video owned by account 99999, so that the list's count of 1 shows it was not listed
        // for 10001.
        server.store().benVideos.add(new Store.BenVideo("8", "99999", "1", "别人的视频", "http://localhost/w.mp4", ""));
        BenKePersonalActivity activity = open("10001");
        // The name is the second child of the personal header layout.
        TextView name = (TextView) ((ViewGroup) activity.findViewById(com.example.benshipin.R.id.layout_personal)).getChildAt(1);
        // contentEquals compares the displayed CharSequence directly, so the label's text needs no
        // toString each round.
        waitUntil(() -> "湘江读者".contentEquals(name.getText()));
        assertEquals("湘江读者", name.getText().toString());
        RecyclerView list = activity.findViewById(android.R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
