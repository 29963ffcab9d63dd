/*
 * Robolectric tests of the first-launch guide. After the privacy agreement is marked accepted, the
 * intent that SplashActivity starts is replayed into MainActivityV2, whose main ViewPager first
 * holds a GuideFragment with an inner three-page pager. Paging to the last page makes the start
 * view usable, and tapping it replaces the guide with MainFragment and clears the show-guide
 * preference. The second test makes the same tap on an activity rebuilt from saved state.
 */
package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.wxhn.guide.GuideFragment;
import cn.com.elrotor.mobile.wxhn.main.MainFragment;
import cn.com.elrotor.mobile.wxhn.main.adapter.MainFragmentPagerAdapter;

import com.evnedor.wxhn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首次启动（同意协议后）主页先显示引导页：翻到最后一页才出现“开始”按钮，点它进入主页，引导只显示一次
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void theFirstStartShowsTheGuideUntilItsLastPageIsTapped() {
        // Without this preference the splash screen does not forward to the main screen, so
        // getNextStartedActivity would have nothing to return.
        SharedPreferencesTools.setCommonDataBoolean("privacy_policy_pref_key_v2", true);
        Intent start = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class, start).setup().get();
        ViewPager screens = activity.findViewById(R.id.view_pager);
        MainFragmentPagerAdapter adapter = (MainFragmentPagerAdapter) screens.getAdapter();
        GuideFragment guide = (GuideFragment) adapter.getItem(screens.getCurrentItem());
        ViewPager pager = guide.requireView().findViewById(R.id.guide_content_vp);
        View begin = guide.requireView().findViewById(R.id.guide_start_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(begin.isClickable());
        // Jumps straight to the last of the three pages without animation. Idling then runs the
        // page-change callback that shows the start view and makes it clickable.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, begin.getVisibility());
        assertTrue(begin.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap the outer adapter drops the guide and holds only the main page, and the
        // guide fragment is removed.
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.getItem(screens.getCurrentItem()) instanceof MainFragment);
        assertFalse(guide.isAdded());
        assertFalse(SharedPreferencesTools.isShowGuide(activity, "showhelp_8_0"));
    }

    // 停在引导页时应用被系统回收，回来时由保存的状态重建：引导还在，点“开始”照样进入主页
    @Test
    public void theGuideStillLeadsToTheMainScreenAfterTheScreenIsRebuilt() {
        SharedPreferencesTools.setCommonDataBoolean("privacy_policy_pref_key_v2", true);
        Intent start = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        Bundle saved = new Bundle();
        // This first activity exists only to fill saved with its state. The second activity is
        // created from that bundle, as happens after the process is reclaimed.
        Robolectric.buildActivity(MainActivityV2.class, start).setup().saveInstanceState(saved);
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class, start).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        GuideFragment guide = null;
        // After restoration the fragment manager can list GuideFragment instances that have no
        // view. The loop keeps the last one that does have a view, since only that one can be
        // tapped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuideFragment && fragment.getView() != null) {
                guide = (GuideFragment) fragment;
            }
        }
        ViewPager pager = guide.requireView().findViewById(R.id.guide_content_vp);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.requireView().findViewById(R.id.guide_start_view).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager screens = activity.findViewById(R.id.view_pager);
        assertEquals(1, screens.getAdapter().getCount());
        assertFalse(guide.isAdded());
    }
}
