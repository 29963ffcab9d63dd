/*
 * Builds the pages of a tabbed pager. Position 0 gets a LeaderFragment whose arguments carry the
 * goTop flag. Every other position gets a news list fragment from a routed service, set up from a
 * column row loaded from the database. The page count and tab titles come from the
 * FragmentPagerItems passed in. instantiateItem adds each live fragment to a position-keyed cache
 * of weak references and destroyItem removes it, so getPage only returns fragments that are
 * currently instantiated.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderFragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

/**
 * Pager adapter: the first page shows the leaders, the other pages show the news list of a fixed column.
 */
public class XiangzhengPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private final FragmentPagerItems pagerItems;
    /**
     * Keyed by page position. Weak references let a fragment be garbage collected even while its
     * entry is still present.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> fragmentCache;
    /**
     * Overwritten on each getItem call for a position other than 0, so it holds the column loaded
     * most recently.
     */
    private Dingyue_list currentColumn;
    /**
     * Stays true when the three-argument constructor is used.
     */
    private boolean goTop = true;

    public XiangzhengPagerAdapter(Context context, FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
        this.context = context;
        fragmentCache = new SparseArrayCompat<>(pages.size());
    }

    public XiangzhengPagerAdapter(Context context, FragmentManager fm, FragmentPagerItems pages, boolean goTop) {
        super(fm);
        this.pagerItems = pages;
        this.goTop = goTop;
        this.context = context;
        fragmentCache = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry before the superclass detaches the fragment means getPage stops
        // returning a fragment that is being torn down.
        fragmentCache.remove(position);

        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        if (position == 0) {
            fragment = LeaderFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("goTop", goTop);
            fragment.setArguments(bundle);
        } else {
            // Every position other than 0 loads this same column id, so all those pages get a list
            // built from identical parameters.
            currentColumn = NewsDBHelper.getColumnById(context, 2637);
            NewsListParams params = new NewsListParams();
            params.title = currentColumn.getTitle();
            params.classId = String.valueOf(currentColumn.getClassid());
            params.lbo = String.valueOf(currentColumn.getLbo());
            params.listType = NewsListType.News.getValue();
            // The service is looked up by its route path on every call. classId and lbo were
            // converted to strings above because the params carry them as text.
            fragment = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service").getNewsListFragment(params);
        }
        return fragment;
    }

    public Fragment getPage(int position) {
        // Returns null when the position was never instantiated, was destroyed, or its fragment
        // has been collected.
        WeakReference<Fragment> weakRefItem = fragmentCache.get(position);

        return weakRefItem != null ? weakRefItem.get() : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Tab titles come from the pager items, not from the column title loaded in getItem.
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {

        return super.getPageWidth(position);
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse a fragment the FragmentManager already holds instead of calling
        // getItem, so caching here covers both reused and new fragments.
        final Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            fragmentCache.put(position, new WeakReference<>((Fragment) item));
        }

        return item;
    }
}
