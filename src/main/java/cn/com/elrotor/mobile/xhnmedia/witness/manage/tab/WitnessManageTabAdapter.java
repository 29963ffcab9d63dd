/*
 * Pages a fixed set of FragmentPagerItems through a FragmentStatePagerAdapter. The count, page
 * titles and fragments are all read from the items by position, and each fragment is created with
 * the items' context.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.manage.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class WitnessManageTabAdapter extends FragmentStatePagerAdapter {
    private final FragmentPagerItems pagerItems;

    public WitnessManageTabAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the item each time the pager asks; FragmentStatePagerAdapter
        // calls this when it holds no live fragment for the position.
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Keeps the default width, a full page per position.
        return super.getPageWidth(position);
    }
}
