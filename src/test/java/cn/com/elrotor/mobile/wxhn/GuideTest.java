package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.wxhn.guide.GuideFragment;
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity;

import com.evnedor.wxhn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首次启动的引导页：翻到最后一页才出现“开始”按钮，点它交回主页（IMainActivity.showError），引导只显示一次
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void theLastGuidePageStartsTheApp() {
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        int[] closed = {0};
        GuideFragment guide = new GuideFragment(new IMainActivity() {
            public void showError() { closed[0]++; }
            public void showContent() { }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = guide.requireView().findViewById(R.id.guide_content_vp);
        View start = guide.requireView().findViewById(R.id.guide_start_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(start.isClickable());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.performClick());
        assertEquals(1, closed[0]);
        assertFalse(SharedPreferencesTools.isShowGuide(activity, "showhelp_8_0"));
    }
}
