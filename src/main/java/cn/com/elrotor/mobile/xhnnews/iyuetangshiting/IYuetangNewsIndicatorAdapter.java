/*
 * Pages a ViewPager over a list of Dingyue_list entries, creating one fragment per entry. Most
 * entries become a routed news-list fragment whose NewsListParams are copied from the entry.
 * Columns xhn_2638 and xhn_2736 get dedicated fragments instead, but only while the app_type
 * string resource equals "0", and those receive position and tabTag arguments. Live pages are
 * tracked in a sparse array of weak references, filled by instantiateItem and cleared by
 * destroyItem, so getCachedFragment can reach a displayed page without creating one. The list is
 * held by reference, so edits the caller makes to it show up after notifyDataSetChanged.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetangshiting;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingFragment;
import cn.com.elrotor.mobile.xiangwen.home.XiangwenHomeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IYuetangNewsIndicatorAdapter extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list, and getCount reads that
     * list directly.
     */
    private ArrayList<Dingyue_list> dingyueList = new ArrayList<>();
    /**
     * Passed only into the arguments of the two dedicated fragments; routed list fragments never
     * see it.
     */
    private String tabTag;

    public IYuetangNewsIndicatorAdapter(Context context, FragmentManager fm, ArrayList<Dingyue_list> dingyueArrayList, String tabTag) {
        super(fm);
        this.context = context;
        this.dingyueList = dingyueArrayList;
        // The initial capacity comes from the list size and the array grows as needed. A null list
        // throws NullPointerException here.
        fragmentCache = new SparseArrayCompat<>(dingyueList.size());
        this.tabTag = tabTag;
    }

    public ArrayList<Dingyue_list> getDingyueList() {
        return dingyueList;
    }
    /**
     * Keyed by page position. The references are weak so the cache never keeps a fragment alive
     * longer than the FragmentManager does.
     */
    private SparseArrayCompat<WeakReference<Fragment>> fragmentCache;

    /**
     * 获得对应position的缓存fragment，未生成或已被回收时返回null.
     * <p>
     * 调用此方法并不会加载fragment，只能取出已加载的fragment，取出后需判空
     *
     * @param position 指定fragment所在的位置
     * @return 对应位置fragment
     */
    public Fragment getCachedFragment(int position) {
        WeakReference<Fragment> reference = fragmentCache.get(position);
        return reference != null ? reference.get() : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass detaches the fragment, so no cache lookup
        // returns a page that is being destroyed.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return dingyueList.size();
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // An empty list makes getItem return null; with getCount at zero the pager has no page to
        // ask for.
        if (dingyueList != null && dingyueList.size() > 0) {
            Bundle bundle = new Bundle();
            String columnType = dingyueList.get(position).getColumnId();
            // Both conditions must hold. For example, columnId xhn_2736 with app_type "0" gives a
            // XiangYingFragment, while the same column with any other app_type falls through to
            // the routed list.
            if ("xhn_2638".equals(columnType) && context.getString(R.string.app_type).equals("0")) {
                fragment = new XiangwenHomeFragment();
            }else if ("xhn_2736".equals(columnType) && context.getString(R.string.app_type).equals("0")) {
                fragment = new XiangYingFragment();
            } else {
                //显示普通列表item
                Dingyue_list dingyueListCopy = dingyueList.get(position);
                NewsListParams params = new NewsListParams();
                params.classId = dingyueListCopy.getClassId();
                params.url = dingyueListCopy.getUrl();
                params.title = dingyueListCopy.getTitle();
                params.columnId = String.valueOf(dingyueListCopy.getColumnId());
                params.style = dingyueListCopy.getStyle();
                params.newsListType = NewsListType.News.getValue();
                // Marks the list as hosted in a pager.
                params.isInViewPager = true;
                INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
                fragment = service.createFragmentWithParams(params);
                return fragment;
            }
            // Only reached for the two dedicated fragments, which read position and tabTag from
            // their arguments.
            bundle.putInt("position", position);
            bundle.putString("tabTag", tabTag);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Supplies the tab title; the tab strip bound to the pager shows this text for each page.
        return dingyueList.get(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either reuses a fragment already attached to the manager or calls
        // getItem. Caching here records both cases, and the instanceof check skips a null page.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) fragmentCache.put(position, new WeakReference<>((Fragment) obj));
        return obj;
    }
}
