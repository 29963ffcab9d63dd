/*
 * Supplies the three tab pages of the home pager and creates a new fragment each time the pager
 * asks for a position. getCount and the switch in getItem must change together.
 */
package cn.com.elrotor.mobile.xiangwen.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.elrotor.mobile.xiangwen.home.jingxuan.XiangwenHomeJingXuanFragment;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackFragment;
import cn.com.elrotor.mobile.xiangwen.reporteraction.ReporterActionFragment;

/**
 * 湘问首页的三个页签：精选、最新反馈、记者行动
 */
public class XiangWenHomeFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Only the visible tab is resumed; the other tabs are held at STARTED, so work tied to
     * onResume runs just for the current page.
     */
    public XiangWenHomeFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new LatestFeedbackFragment();
            case 2:
                return new ReporterActionFragment();
            // Position 0, and any index other than 1 or 2, yields the featured tab.
            default:
                return new XiangwenHomeJingXuanFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
