/*
 * Drives LocalHomeFragment inside a plain FragmentActivity against a stub server. Its first child
 * is a LocalCityFragment whose ViewPager has one page per channel. Several pieces of state are
 * process-wide: the Api singletons, UserChannelsInstance, the popup instance and the located-city
 * live data. All of them are reset before each test, so one test's city or order does not leak
 * into the next. Loading runs off the main thread and posts back, so waitUntil alternates
 * advancing the paused main looper with real sleeps. The tests cover server channels with a city
 * switch, a dragged order kept over a refresh and a restore, and the built-in Changsha fallback
 * when the server is unreachable.
 */
package cn.com.elrotor.mobile.local.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.citychanneledit.CityChannelEditActivity;
import cn.com.elrotor.mobile.local.home.model.LocalHomeModelV2;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;
import cn.com.elrotor.mobile.local.home.model.UserOrderedLocalData;
import cn.com.elrotor.mobile.local.localselection.LocalSelectionPopupWindow;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 地方页签：城市的频道取自后台，每个频道一个新闻列表；切换城市；频道排序保存后经刷新和重启仍在；连不上后台时用预设的长沙频道
 */
@RunWith(RobolectricTestRunner.class)
public class LocalHomeFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Both Api instances are cleared so they are rebuilt with the current base-URL property. The
     * two static flags are set again because other tests can change them.
     */
    static void resetApis() throws Exception {
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BaseApplication.sIsXinhunan = true;
        BaseNetworkApi.appId = BaseApplication.sAppId;
    }

    // UserChannelsInstance是进程内单例：每个测试从没有数据、没有用户选择开始
    @Before
    public void reset() throws Exception {
        resetApis();
        // UserChannelsInstance is cleared field by field, since it is a single process-wide
        // object.
        UserChannelsInstance.INSTANCE.setCities(new ArrayList<>());
        UserChannelsInstance.INSTANCE.setChannelsMap(new java.util.HashMap<>());
        UserChannelsInstance.INSTANCE.setDefaultCity(null);
        setOrderedData(new UserOrderedLocalData());
        LocalSelectionPopupWindow.clearInstance();
        // An empty city name and id means no located city, so the tab starts from the city the
        // server data gives first.
        ChangeCityColumnLiveData.getInstance().changeCity("", ""); // 没有定位到的城市
    }

    /**
     * userOrderedLocalData is static, so set is called with a null receiver.
     */
    private static void setOrderedData(UserOrderedLocalData data) throws Exception {
        Field field = UserChannelsInstance.class.getDeclaredField("userOrderedLocalData");
        field.setAccessible(true);
        field.set(null, data);
    }

    /**
     * Runs up to 300 rounds of 10 ms looper time plus a 10 ms real sleep, about 3 s of wall time.
     * It does not fail on timeout; the assertion that follows does. The final idle runs anything
     * posted during the last sleep.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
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
     * String.valueOf turns a null page title into "null" instead of throwing.
     */
    private static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    private LocalHomeFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalHomeFragment fragment = new LocalHomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", "地方");
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its view exists when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static ViewPager channelPager(LocalHomeFragment fragment) {
        // The city fragment is added only after the channel data arrives, so the pager cannot be
        // looked up until a child fragment exists.
        waitUntil(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        LocalCityFragment cityFragment = (LocalCityFragment) fragment.getChildFragmentManager().getFragments().get(0);
        return cityFragment.getView().findViewById(R.id.view_pager);
    }

    @Test
    public void cityChannelsFromTheServerAndSwitchingTheCity() {
        LocalHomeFragment fragment = open();
        ViewPager pager = channelPager(fragment);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        TextView cityName = (TextView) fragment.getHeaderView().findViewInHeader(R.id.city_name);
        assertEquals("长沙", cityName.getText().toString());
        assertEquals(List.of("长沙", "开福", "长沙县", "长沙经开区"), titles(pager));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof NewsListFragment);

        // 点城市名弹出城市选择，选株洲
        fragment.getHeaderView().findViewInHeader(R.id.city_selection_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalSelectionPopupWindow popup = LocalSelectionPopupWindow.instance;
        assertTrue(popup.isShowing());
        RecyclerView cities = popup.getContentView().findViewById(R.id.recyclerview);
        // Measuring and laying out make RecyclerView bind its child views. Without this,
        // getChildCount is 0 and no city can be clicked.
        cities.measure(0, 0);
        cities.layout(0, 0, 1080, 1920);
        assertEquals(3, cities.getChildCount());
        // Of the three cities, index 1 is 株洲. Choosing it reloads the same pager with two
        // channels.
        cities.getChildAt(1).findViewById(R.id.city_view).performClick();
        waitUntil(() -> pager.getAdapter().getCount() == 2);
        assertEquals("株洲", cityName.getText().toString());
        assertEquals(List.of("株洲", "醴陵"), titles(pager));

        // 第二页是县级融媒体的H5页面
        fragment.getHeaderView().findViewInHeader(R.id.xianji_rongmeiti).performClick();
        // The xianji button switches the outer pager, not the city pager. Page 1 of the outer
        // pager is the county H5 page.
        ViewPager pages = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void theChannelOrderIsSavedAndKeptOverARefreshAndARestart() throws Exception {
        LocalHomeFragment fragment = open();
        ViewPager pager = channelPager(fragment);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        // 排序按钮打开频道排序页；把“开福”拖到第一位
        LocalCityFragment cityFragment = (LocalCityFragment) fragment.getChildFragmentManager().getFragments().get(0);
        cityFragment.getView().findViewById(R.id.iv_dingyue).performClick();
        // The click's startActivity is only recorded, so the test builds the edit activity itself
        // from that intent.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CityChannelEditActivity.class.getName(), intent.getComponent().getClassName());
        CityChannelEditActivity edit = Robolectric.buildActivity(CityChannelEditActivity.class, intent).setup().get();
        // Moving item 2 to 1 puts 开福 first in the pager, so the edit list's positions sit one
        // ahead of the pager's. The idle action state ends the drag, which is when the new order
        // reaches the pager.
        edit.onItemMove(2, 1);
        edit.onItemSelected(null, ItemTouchHelper.ACTION_STATE_IDLE);
        waitUntil(() -> "开福".equals(String.valueOf(pager.getAdapter().getPageTitle(0))));
        List<String> ordered = List.of("开福", "长沙", "长沙县", "长沙经开区");
        assertEquals(ordered, titles(pager));

        // 后台数据刷新后、重新读取保存的选择后，顺序不变
        UserChannelsInstance.INSTANCE.refreshModel();
        // The real sleep lets the refresh start first. Otherwise the wait would pass at once on
        // the old count of 4.
        Thread.sleep(300);
        waitUntil(() -> pager.getAdapter().getCount() == 4);
        assertEquals(ordered, channelTitles(UserChannelsInstance.INSTANCE.getUserOrderedData().getChannels()));
        // Swapping in empty ordered data before restoreFromPrefs shows the order comes back from
        // saved preferences, not from memory.
        setOrderedData(new UserOrderedLocalData());
        UserChannelsInstance.INSTANCE.restoreFromPrefs();
        assertEquals(ordered, channelTitles(UserChannelsInstance.INSTANCE.getUserOrderedData().getChannels()));
    }

    @Test
    public void withoutTheServerTheTabHasTheDefaultChangshaChannels() throws Exception {
        // A server started and then stopped leaves a port with nothing listening, so every request
        // fails to connect.
        StubServer down = StubServer.start(0);
        down.stop();
        System.setProperty("wxhn.server.url", "http://localhost:" + down.port() + "/");
        resetApis();
        List<List<LocalChannelsBean.City>> loaded = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        try {
            new LocalHomeModelV2(new IBaseModelListener<List<LocalChannelsBean.City>>() {
                @Override
                public void onLoadFinish(MvvmBaseModel<?, ?> model, List<LocalChannelsBean.City> data, PagingResult... pageResult) {
                    loaded.add(data);
                }

                @Override
                public void onLoadFail(MvvmBaseModel<?, ?> model, BaseBean errorBean, PagingResult... pageResult) {
                    failures.add(errorBean.message);
                }
            }).refresh();
            waitUntil(() -> !failures.isEmpty());
        } finally {
            System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
            resetApis();
        }
        // With the server unreachable, the model delivers the built-in Changsha data once and also
        // reports one failure. The data has classid 2388_cms and 11 channels, and the sixth
        // channel's first related entry is 湘江新区.
        assertEquals(1, loaded.size());
        LocalChannelsBean.City changsha = loaded.get(0).get(0);
        assertEquals("长沙", changsha.title);
        assertEquals("2388_cms", changsha.classid);
        assertEquals(11, changsha.data.size());
        assertEquals("湘江新区", changsha.data.get(5).related.get(0).title);
        assertEquals(1, failures.size());
    }

    private static List<String> channelTitles(List<LocalChannelsBean.Channel> channels) {
        List<String> titles = new ArrayList<>();
        for (LocalChannelsBean.Channel channel : channels) {
            titles.add(channel.title);
        }
        return titles;
    }
}
