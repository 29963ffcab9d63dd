/*
 * Tests the life service POI list: routed with a keyword and a column id, PoiListActivity fetches
 * POIs from a local StubServer and shows each one with its distance from the stored location. The
 * test clears the ApixhncloudApi instance, sets the app id, grants coarse location and stores a
 * location, then routes from a plain Activity and builds PoiListActivity from the started Intent.
 * waitUntil drives the main looper while the reply arrives, and findList locates the RecyclerView
 * inside the content container.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.newslist.newslistfragment.adapter.NewsListRecyclerViewAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 生活服务：按服务栏目列出后台的POI，带与当前位置的距离
 */
@RunWith(RobolectricTestRunner.class)
public class PoiListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Up to 500 rounds, each advancing the main looper's clock by 10 ms and sleeping 10 ms, about
     * 5 seconds of real time at most; an interrupt ends the wait early. The final idle runs
     * whatever is left, and callers assert afterwards, so a timeout shows up as a failed
     * assertion.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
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
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one among its descendants, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theServiceColumnListsTheServersPoisWithTheirDistance() throws Exception {
        // Sets ApixhncloudApi's static instance field to null by reflection so no instance from an
        // earlier test is kept.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The app id is copied from the application before any request is made.
        BaseNetworkApi.appId = BaseApplication.sAppId;
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // 已定位在火宫殿
        SharedPreferencesTools.setLocation("中国", "28.19", "112.97", "湖南", "长沙", "长沙", "天心区", "坡子街", "");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/gaodemap/gaode_poi_list")
                .withString("searchKeyword", "美食").withString("searchId", "500").navigation(home);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Building from the Intent captured from home gives the activity the searchKeyword and
        // searchId extras set by the route; the title must then read the keyword 美食.
        PoiListActivity activity = Robolectric.buildActivity(PoiListActivity.class, intent).setup().get();
        assertEquals("美食", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());

        // Both parts are needed: the list may not exist yet, and once it exists it stays short
        // until the server's reply has been shown.
        waitUntil(() -> findList(activity.findViewById(R.id.content_fl)) != null
                && findList(activity.findViewById(R.id.content_fl)).getAdapter().getItemCount() >= 4);
        NewsListRecyclerViewAdapter adapter = (NewsListRecyclerViewAdapter) findList(activity.findViewById(R.id.content_fl)).getAdapter();
        // waitUntil only required at least four items; here the count must be exactly four.
        assertEquals(4, adapter.getItemCount());
        PoiItemModel first = (PoiItemModel) adapter.getItem(0);
        assertEquals("火宫殿(坡子街店)", first.name);
        assertEquals("湘菜 | 小吃 | 老字号", first.tags);
        // A distance of 0m means the first POI matches the stored location; the second POI's
        // distance must be given in km.
        assertEquals("0m", first.distance);
        assertTrue(((PoiItemModel) adapter.getItem(1)).distance.endsWith("km"));
    }
}
