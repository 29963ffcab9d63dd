/*
 * Supplies the two fixed pages of LocalHomeFragment. Position 0 is a LocalCityFragment with a
 * title argument, and position 1 is an H5MainFragment whose url argument is picked by
 * BaseNetworkApi.isTestEnvironment. Both fragments are created once in the constructor, and
 * getItem hands back those same instances.
 */
package cn.com.elrotor.mobile.local.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.elrotor.xhn.social_sdk_library.H5MainFragment;

public class LocalHomeFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private Fragment cityFragment;
    private Fragment webFragment;
    public LocalHomeFragmentAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's fragment reaches
        // RESUMED; the other stays at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        cityFragment = new LocalCityFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", "长沙");
        cityFragment.setArguments(bundle1);
        webFragment = new H5MainFragment();
        Bundle bundle = new Bundle();

        // The url is fixed when the adapter is built, by the environment check at that moment.
        if (BaseNetworkApi.isTestEnvironment()) {
            bundle.putString("url","https://h5.cloud-service.example/service/#/pages/cloud/index");
        }else {
            bundle.putString("url","https://dev.cloud-service.example/service/#/pages/cloud/index");
        }

        webFragment.setArguments(bundle);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
    
    Fragment getExistingFragment(ViewPager container, int position) {
        // Returns the page's fragment through instantiateItem only once the manager holds two or
        // more fragments; otherwise it returns null, so callers must check.
        if (fragmentManager != null && fragmentManager.getFragments().size() >= 2)
            return (Fragment) super.instantiateItem(container, position);
        return null;
    }
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
          return cityFragment;
        }else if (position == 1){
            return webFragment;
        }
        // getCount is 2, so only positions past 1 reach this null.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
