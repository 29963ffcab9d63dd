/*
 * Shows banner entries as swipeable ViewPager pages, each with a cover image and title that opens
 * the entry when tapped. setData copies the view model's items into this view's own list and
 * notifies the adapter, which builds every page from that list. The pager is created in the
 * constructor and returns to page 0 after each update.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏横滑卡片：图片和标题，点击打开新闻
 */
public class EditorBannerView extends FrameLayout {

    private final ViewPager viewPager;
    private final List<EditorBannerItemViewModel> items = new ArrayList<>();
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so pages built from the old items do not stay after setData swaps in new ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EditorBannerItemViewModel item = items.get(position);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_zbtj_pager_view, container, false);
            ImageView cover = view.findViewById(R.id.iv_cover);
            TextView title = view.findViewById(R.id.tv_title);
            // pic wins when non-empty, otherwise picUrl is used; the default image serves as both
            // placeholder and error image.
            CommonTools.loadImage(getContext(), TextUtils.isEmpty(item.pic) ? item.picUrl : item.pic, cover, R.drawable.default_pic, R.drawable.default_pic);
            title.setText(item.title);
            view.setOnClickListener(v -> {
                // The entry's id is recorded as read before jumping to its router target.
                SharedPreferencesTools.setNewsReadHistory(item.newsId);
                IntentUtil.jump(getContext(), item.router);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public EditorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.x4));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
    }

    public void setData(EditorBannerViewModel viewModel) {
        items.clear();
        // Items are copied, so later changes to the view model's list only show after setData runs
        // again.
        items.addAll(viewModel.getItemList());
        adapter.notifyDataSetChanged();
        // false moves to the first page without animation.
        viewPager.setCurrentItem(0, false);
    }
}
