/*
 * Builds a FragmentHeaderView from a FragmentHeaderViewModel set to the first-tab action bar
 * config and no tab layout, then checks that the title, sign-in icon, search box and weather view
 * appear. The weather text comes from a StubServer whose base URL is put in the wxhn.server.url
 * system property before any request is made. The test seeds a weather entry in the server's store
 * and waits for the text to arrive.
 */
package cn.com.elrotor.mobile.common.actionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.common.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 首页头部：按首个tab的配置显示标题、签到、天气（取自后台）和搜索框
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHeaderViewTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // The port the server reports builds the base URL, and the property is set once for the
        // whole class.
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void headerShowsTitleTodaySignWeatherAndSearch() throws Exception {
        server.store().weather.put("长沙", new String[]{"小雨", "18"});
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentHeaderViewModel model = new FragmentHeaderViewModel();
        model.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        model.actionBarParams.configArrayRes = R.array.action_bar_config_for_first_tab;
        model.actionBarParams.title = "要闻";
        FragmentHeaderView header = new FragmentHeaderView(activity, model);
        activity.setContentView(header);

        assertEquals("要闻", ((TextView) header.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(header.findViewById(R.id.today_sign_icon));
        assertNotNull(header.findViewById(R.id.text_search_layout));
        TextView weather = (TextView) ((ViewGroup) header.findViewById(R.id.weather_view)).getChildAt(0);
        // Runs up to 200 rounds of a 20 ms sleep and a main-looper idle, ending early once text
        // appears, so the asynchronous weather answer can be posted to the view.
        for (int i = 0; i < 200 && weather.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected text joins the seeded city, condition and temperature, followed by a degree
        // sign.
        assertEquals("长沙 小雨 18°", weather.getText().toString());
    }
}
