/*
 * Hosts two tabs in a ViewPager tied to a MySmartTabLayout: a LeaderFragment and a plain Fragment.
 * The inflated view is cached across onCreateView calls, so the pager is set up only once. Tab
 * selection and the time spent on the page are reported to Monitor. Visibility hints are forwarded
 * to whichever child page is current.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.XiangzhengPagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class XiangzhengFragment extends BaseFragment {
    /**
     * Fragment是否可见
     */
    private boolean userVisible;
    private boolean goTop;
    private ViewPager viewPager;
    private MySmartTabLayout tabLayout;
    private FragmentPagerItems pagerItems;
    private XiangzhengPagerAdapter pagerAdapter;

    private void initPager() {
        if (getActivity() == null) return;
        // Argument default is true; the column activity passes false.
        goTop = getArguments().getBoolean("goTop", true);
        pagerItems = new FragmentPagerItems(mContext);
        pagerItems.add(FragmentPagerItem.of("领导专栏", LeaderFragment.class));
        pagerItems.add(FragmentPagerItem.of("时政要闻", Fragment.class));
        pagerAdapter = new XiangzhengPagerAdapter(mContext, getChildFragmentManager(), pagerItems, goTop);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // This checks the host activity's intent extra, not the fragment argument read above, so
        // the two goTop values can differ.
        if (getActivity().getIntent().getBooleanExtra("goTop", true)) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Fragment page = pagerAdapter.getPage(viewPager.getCurrentItem());
                    if (page instanceof LeaderFragment && !userVisible) {
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 is the leader tab; any other position is reported as the politics
                    // tab.
                    if (position == 0) {
                        Monitor.instance().onEvent("xiangzheng_specialcolimn");
                    } else {
                        Monitor.instance().onEvent("xiangzheng_politics");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and sets up the pager only on the first call. Later calls reuse contentView and
        // detach it from its old parent first, since a view with a parent cannot be added to a new
        // one.
        if (contentView == null && getActivity() != null) {
            contentView = inflater.inflate(R.layout.fragment_xiangzheng_main, container, false);
            tabLayout = (MySmartTabLayout) contentView.findViewById(R.id.fragment_indicaor_tabLayout);
            viewPager = (ViewPager) contentView.findViewById(R.id.fragment_indicaor_viewpager);
            tabLayout.setCustomTabView(R.layout.xiangzheng_tab_layout, R.id.custom_tab_title);
            initPager();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the visit timer that onResume begins, so each resume and pause pair brackets one
        // visit.
        if (mContext != null) {
            Monitor.instance().endEvent("xiangzheng_newslist");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Monitor.instance().beginEvent("xiangzheng_newslist", null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        /**
         * 如果当前view已经创建, 避免空指针异常
         */
        if (viewPager != null && pagerAdapter != null && pagerAdapter.getPage(viewPager.getCurrentItem()) != null) {
            pagerAdapter.getPage(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }
}
