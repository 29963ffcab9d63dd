/*
 * ViewPager adapter that passes the FragmentManager and FragmentPagerItems straight to
 * FragmentPagerItemAdapter and adds no behaviour of its own.
 */
package cn.com.elrotor.mobile.base.fragment;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 按FragmentPagerItems创建页面的ViewPager适配器
 */
public class BaseFragmentPagerAdapter extends FragmentPagerItemAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
