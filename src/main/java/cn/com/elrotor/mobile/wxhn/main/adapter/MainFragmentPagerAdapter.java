/*
 * Keeps an ordered list of fragments and serves them to a ViewPager through
 * FragmentStatePagerAdapter, so list order is page order. Each change to the list calls
 * notifyDataSetChanged, which makes the pager ask getItemPosition again for every page it holds.
 */
package cn.com.elrotor.mobile.wxhn.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Only a fragment not yet attached to a FragmentManager is appended. The list itself is
        // not checked for duplicates.
        if (!fragment.isAdded()) {
            fragments.add(fragment);
            notifyDataSetChanged();
        }
    }

    public boolean containsFragment(Fragment fragment){

        return fragments.contains(fragment);
    }

    public int getFragmentCount(){
        return fragments.size();
    }

    public void removeFirstFragment(){
        // The list must be non-empty, since remove(0) on an empty ArrayList throws
        // IndexOutOfBoundsException.
        fragments.remove(0);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning the current index lets the remaining pages shift left after a removal.
        // POSITION_NONE makes the pager destroy the page of a fragment that is no longer in the
        // list.
        if (fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return PagerAdapter.POSITION_NONE;
    }

    public MainFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
