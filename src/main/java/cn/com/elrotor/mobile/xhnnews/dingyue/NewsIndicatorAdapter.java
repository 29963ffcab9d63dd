/*
 * Supplies the ViewPager pages for a list of column rows, each either a Dingyue_list or a
 * Dingyue_list_xhn. getItem picks a fragment for each page from the row's url and class id. Two
 * url values open dedicated fragments, a matching class id together with the isBenShiPin resource
 * flag opens BenKeHomeFragment, and every other row gets a news-list fragment from the routing
 * service. Page titles come from the same rows, and getExistingFragment reaches a page's fragment
 * through the adapter's own bookkeeping.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeFragment;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.column.ColumnActivity;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.XinHuNanHaoFragment;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsIndicatorAdapter<T extends Dingyue_list_base> extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<T> items = new ArrayList<>();
    private FragmentManager fragmentManager;
    private String tabTag;

    public NewsIndicatorAdapter(Context context, FragmentManager fm, ArrayList<T> items, String tabTag) {
        // With this behavior only the current page's fragment is resumed and the others are held
        // at started, as FragmentStatePagerAdapter defines.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.context = context;
        // The caller's list is kept by reference, so changes made to it or through getItems() take
        // effect after notifyDataSetChanged.
        this.items = items;
        this.tabTag = tabTag;
    }

    public ArrayList<T> getItems() {
        return this.items;
    }

    /**
     * 返回已存在的Item（有可能为空）
     */
    public Fragment getExistingFragment(ViewPager viewPager, int position) {
        // fragmentManager为空
        if (fragmentManager == null)
            return null;

        // fragment长度尚未开始初始化
        List<Fragment> fragments = fragmentManager.getFragments();
        // Fewer than two fragments in the manager is treated as the pager not being set up yet, so
        // nothing is returned.
        if (fragments.size() < 2)
            return null;

        try {
            // instantiateItem returns the fragment already held for the position or creates one
            // through getItem; any failure gives null.
            return (Fragment) super.instantiateItem(viewPager, position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        // An empty list gives a null fragment.
        if (items != null && items.size() > 0) {
            Bundle args = new Bundle();

            String title = "";
            String url = "";
            String class_id = "";
            String lbo = "";
            // Rows of any other type leave every field empty, which leads to a news-list fragment
            // with blank params.
            if (items.get(position) instanceof Dingyue_list) {
                title = ((Dingyue_list) items.get(position)).getTitle();
                class_id = ((Dingyue_list) items.get(position)).getClassId();
                url = ((Dingyue_list) items.get(position)).getUrl();
                lbo = ((Dingyue_list) items.get(position)).getLbo();
            } else if (items.get(position) instanceof Dingyue_list_xhn) {
                title = ((Dingyue_list_xhn) items.get(position)).getTitle();
                class_id = ((Dingyue_list_xhn) items.get(position)).getClassId();
                url = ((Dingyue_list_xhn) items.get(position)).getUrl();
                lbo = ((Dingyue_list_xhn) items.get(position)).getLbo();
            }
            // Url matches ignore case, and these two url values take priority over the class id
            // check.
            if (NewsListStringType.XIANGYING.getValue().equalsIgnoreCase(url)) {
                f = new XiangYingFragment();
            } else if (NewsListStringType.XHNH_RECOMMEND_PAGE.getValue().equalsIgnoreCase(url)) {
                f = new XinHuNanHaoFragment();
            } else {
                // The class id is compared as text with benShiPinClassId.
                if (String.valueOf(ColumnActivity.benShiPinClassId).equalsIgnoreCase(class_id)
                        && context.getResources().getBoolean(R.bool.isBenShiPin)) {
                    f = new BenKeHomeFragment();
                } else {
                    NewsListParams newsListParams = new NewsListParams();
                    newsListParams.title = title;
                    newsListParams.classId = class_id;
                    newsListParams.lbo = lbo;
                    newsListParams.newsListType = NewsListType.News.getValue();
                    newsListParams.url = url;
                    newsListParams.showHeader = true; // 显示头部
                    // Only position 0 is marked as the first item.
                    newsListParams.isFirstItem = position == 0;
                    // The news-list fragment is returned directly, without the position and tabTag
                    // arguments that the other fragment types receive.
                    return RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service").createFragmentWithParams(newsListParams);
                }
            }

            args.putInt("position", position);
            args.putString("tabTag", tabTag);
            f.setArguments(args);
        }
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Rows of any other type show an empty title.
        return items.get(position) instanceof Dingyue_list ? ((Dingyue_list) items.get(position)).getTitle() : items.get(position) instanceof Dingyue_list_xhn ? ((Dingyue_list_xhn) items.get(position)).getTitle() : "";
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates to the base width, which is one full page.
        return super.getPageWidth(position);
    }
}
