/*
 * Checks that HotpotManager, given a campaign with an icon URL, makes a hidden icon view visible,
 * records in preferences that the campaign is shown, and on click starts WebPageActivity with the
 * campaign URL in its "url" extra. The test first points ARouter's static navigation context at
 * the test application, so the started intent lands where the application shadow can read it, then
 * hosts only the icon in a bare activity.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.beans.Huodong;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 活动热点图标：有图标时显示，点击打开活动链接
 */
@RunWith(RobolectricTestRunner.class)
public class HotpotManagerTest {

    // ARouter只初始化一次：导航用的Context换成本测试的应用
    static void routeFromThisApplication() throws Exception {
        // The field is static, so it is set with a null target; afterwards navigation started by
        // the click is recorded on this test's application rather than on whatever context ARouter
        // was first initialised with.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @Test
    public void theHotspotIconShowsAndOpensTheCampaignLink() throws Exception {
        routeFromThisApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView icon = new ImageView(activity);
        // Starting GONE means the VISIBLE assertion can only pass if updateHuodong changed it.
        icon.setVisibility(View.GONE);
        root.addView(icon, new FrameLayout.LayoutParams(60, 60));
        activity.setContentView(root);

        Huodong huodong = new Huodong();
        huodong.isAtlas = 6;
        huodong.url = "https://example.org/huodong";
        huodong.iconUrl = "https://example.org/huodong.png";
        new HotpotManager(activity, icon).updateHuodong(huodong);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(SharedPreferencesTools.isShowHuodong());

        icon.performClick();
        // Drains queued main-looper tasks, so any navigation the click handler posts has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        // Comparing class names is enough to show the routed target, since the component is read
        // straight from the recorded intent.
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/huodong", intent.getStringExtra("url"));
    }
}
