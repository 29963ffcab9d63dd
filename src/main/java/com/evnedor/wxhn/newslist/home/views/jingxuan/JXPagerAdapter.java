/*
 * Pages a list of featured items in a ViewPager. instantiateItem inflates one data-bound page per
 * item, fills in the title, cover, read-history state and an optional video length badge, adds the
 * page root to the container and returns that root as the page key. isViewFromObject and
 * destroyItem rely on that key being the view itself. Tapping a page opens the item's router and
 * updates its read state.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JXPagerAdapter extends PagerAdapter {
    /**
     * Same list object the caller passed in, not a copy; setData clears and refills it in place.
     */
    private List<JingXuanViewModel.JingXuanItemViewModel> items;
    private Context context;
    private LayoutInflater inflater;

    public JXPagerAdapter(Context context, List<JingXuanViewModel.JingXuanItemViewModel> list) {
        this.items = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Reporting every page as gone makes ViewPager rebuild all pages on notifyDataSetChanged,
        // so changed data is always redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        final ItemJxPagerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jx_pager_view, container, false);
        JingXuanViewModel.JingXuanItemViewModel item = this.items.get(position);
        binding.tvTitle.setText(item.getTitle());
        // The default picture serves as both placeholder and error image.
        CommonTools.loadImage(this.context, item.getPic(), binding.ivCover,R.drawable.default_pic,R.drawable.default_pic);
        binding.getRoot().setOnClickListener(view -> {
            // Only the position is captured here; the item is looked up again from the list at
            // click time.
            onItemClick(position, binding, view);
        });
        binding.tvTitle.setReadHistoryBindingNewsId(item.getNewsId(), item.getNewsListString(), item.isHistory());

        try {
            // Items of neither model type leave the badge at its layout default.
            if(item.getNewsViewModel() != null && item.getNewsViewModel() instanceof VideoViewModel){
                VideoViewModel videoViewModel = ((VideoViewModel)item.getNewsViewModel());
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {//视频时长
                    binding.videoTimeLl.setVisibility(View.VISIBLE);
                    // Converted to float, then truncated to int for formatDuration, e.g. 90.9
                    // becomes 90.
                    int duration = (int) (float) videoViewModel.videoPackage.video.duration;
                    binding.tvVideoTime.setText(DateUtil.formatDuration(duration));
                } else {
                    binding.videoTimeLl.setVisibility(View.GONE);

                }
            }
            if(item.getNewsViewModel() != null && item.getNewsViewModel() instanceof NewsNormalViewModel){
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) item.getNewsViewModel();
                // The length string is shown as given; null, empty or "0" hides the badge.
                if(newsNormalViewModel.videoTime!=null && !newsNormalViewModel.videoTime.isEmpty() && !newsNormalViewModel.videoTime.equalsIgnoreCase("0")){
                    binding.videoTimeLl.setVisibility(View.VISIBLE);
                    binding.tvVideoTime.setText(newsNormalViewModel.videoTime);
                }else{
                    binding.videoTimeLl.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // A failure in either branch is only logged, and the page is still added to the
            // container.
            e.printStackTrace();
        }
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    private void onItemClick(int position, ItemJxPagerViewBinding binding, View view) {
        IntentUtil.jump(context, items.get(position).getRouter());
        CommonTools.updateReadState(binding.getRoot());
        binding.tvTitle.mockPerformClick();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Changes the list in place only; pages are rebuilt once notifyDataSetChanged is called.
     */
    public void setData(List<JingXuanViewModel.JingXuanItemViewModel> newList) {
        items.clear();
        items.addAll(newList);
    }
}
