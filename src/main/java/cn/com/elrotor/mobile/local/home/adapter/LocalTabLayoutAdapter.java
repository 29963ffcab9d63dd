/*
 * Backs a ViewPager with one news-list fragment per local channel, built through the routed
 * INewsListFragmentService from the channel's title, classid and lbo. The channel list is held by
 * reference and replaced through setData. Because getItemPosition returns POSITION_NONE, a
 * following notifyDataSetChanged makes the pager rebuild every page instead of keeping fragments
 * for old channels.
 */
package cn.com.elrotor.mobile.local.home.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;

import java.util.List;

/**
 * tab 主Adapter
 */
public class LocalTabLayoutAdapter extends FragmentStatePagerAdapter {
    private List<LocalChannelsBean.Channel> channels;

    public LocalTabLayoutAdapter(FragmentManager supportFragmentManager, List<LocalChannelsBean.Channel> channels) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so only the
        // visible page receives onResume.
        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
        // Looked up once by route path; when it is null, getItem returns null for every position.
        newsListService = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
    }

    /**
     * Position of the first channel whose classid equals classId exactly, or -1 for empty input or
     * no match; example: the classid of the third channel gives 2.
     */
    public int indexOfChannel(String classId){
        if(!TextUtils.isEmpty(classId)){
            for(LocalChannelsBean.Channel channel : channels){
                if(classId.equals(channel.classid)){
                    return channels.indexOf(channel);
                }
            }
        }
        return -1;
    }

    /**
     * 获取该位置已创建的Fragment对象，没有时创建
     */
    public Fragment instantiateFragment(ViewPager container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }



    @Override
    public int getCount() {
        return channels.size();
    }
    INewsListFragmentService newsListService;

    @Override
    public Fragment getItem(int position) {
        if (channels == null || channels.size() <= 0) {
            return null;
        }
        final LocalChannelsBean.Channel channel = channels.get(position);
        if(newsListService != null) {
            NewsListParams newsListParams = new NewsListParams();
            newsListParams.title = channel.title;
            newsListParams.classId = String.valueOf(channel.classid);
            newsListParams.lbo = channel.lbo;
            newsListParams.type = NewsListStringType.NORMAL.getValue();
            newsListParams.showInsertBar = true;
            Fragment fragment = newsListService.createFragmentWithParams(newsListParams);
            return fragment;
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).title;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards so the pager recounts and
     * rebuilds pages.
     */
    public void setData(List<LocalChannelsBean.Channel> channels) {
        this.channels = channels;
    }

    @Override
    public int getItemPosition(Object object) {
        // 返回POSITION_NONE，调用notifyDataSetChanged()时才会刷新列表
        return POSITION_NONE;
    }




}
