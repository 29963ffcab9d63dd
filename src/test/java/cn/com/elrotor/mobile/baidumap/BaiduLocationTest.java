/*
 * Robolectric tests for location: two system properties set the coordinates and a comma-separated
 * address. They check what BaiduLocationManager stores in the preferences, and the place returned
 * by BaiduLocationActivity. The test object registers itself with RxBus in setUp and unregisters
 * in tearDown, so LocationSuccessEvent posts are collected in events for each test.
 */
package cn.com.elrotor.mobile.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.MapRouter;
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 定位：设备位置(百度定位替身的设置)经反地理编码存入偏好并通知新闻页；吉首定位为湘西；地图选点返回地点
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLocationTest {
    private final List<LocationSuccessEvent> events = new ArrayList<>();

    @Subscribe
    public void onLocationSuccess(LocationSuccessEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Coordinates are latitude then longitude; the address lists country, province, city,
        // street and road, in that order.
        System.setProperty("baidu.location", "28.3117,109.7389");
        System.setProperty("baidu.location.address", "中国,湖南省,吉首市,乾州街道,人民北路");
        RxBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        RxBus.getDefault().unregister(this);
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.address");
    }

    @Test
    public void theLocationIsStoredAndJishouIsTakenAsXiangxi() {
        BaiduLocationManager.Companion.getInstance().startLocation();
        // Draining the main looper delivers the location result before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Stored address fields: index 0 is the city, with 吉首 reported as 湘西; index 1 is the full
        // address without the country; index 2 is the province without 省; index 4 is the street.
        String[] address = SharedPreferencesTools.getLocationAddress();
        assertEquals("湘西", address[0]);
        assertEquals("湖南", address[2]);
        assertEquals("乾州街道", address[4]);
        assertEquals("湖南省吉首市乾州街道人民北路", address[1]);
        assertEquals("28.3117", SharedPreferencesTools.getLocation(null)[0]);
        assertEquals(1, events.size());
    }

    @Test
    public void withoutALocationNothingIsStored() {
        // Only the coordinates are removed while the address property stays set, yet no address is
        // stored and no event is posted.
        System.clearProperty("baidu.location");
        BaiduLocationManager.Companion.getInstance().startLocation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", SharedPreferencesTools.getLocationAddress()[0]);
        assertTrue(events.isEmpty());
    }

    @Test
    public void choosingTheLocatedPlaceReturnsItsNameAndAddress() {
        // A plain activity stands in as the caller and opens the map picker through the router
        // with request code 10099; the picker is then built from the recorded intent.
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(MapRouter.CHOICE_LOCATION).navigation(publisher, 10099);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(publisher).getNextStartedActivity();
        ActivityController<BaiduLocationActivity> controller = Robolectric.buildActivity(BaiduLocationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        TextView place = controller.get().findViewById(R.id.location_place);
        // Clicking the located place finishes with RESULT_OK, and returns the road as name and the
        // full address as address.
        place.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        Intent result = shadowOf(controller.get()).getResultIntent();
        assertEquals("人民北路", result.getStringExtra("name"));
        assertEquals("湖南省吉首市乾州街道人民北路", result.getStringExtra("address"));
    }
}
