/*
 * Pages a set of ZhuantiTextViewModel entries, each as an inflated view with a Glide-loaded cover,
 * and opens the entry's router when a page is tapped. instantiateItem adds the page to the
 * container and returns the view itself as its key, and destroyItem removes it. Because
 * getItemPosition always answers POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZhuantiQuickPagerAdapter extends PagerAdapter {

    private List<ZhuantiTextViewModel> items;
    private LayoutInflater inflater;
    private Context context;

    public ZhuantiQuickPagerAdapter(Context context, List<ZhuantiTextViewModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // items must not be null; it is the list given to the constructor.
        return items.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_jx_pager_view_quick, container, false);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        ImageView iv_icon = view.findViewById(R.id.iv_play);
        Tools.loadImageWhitoutCenterCrop(Glide.with(context), items.get(position).getPicture_url(), iv_cover, R.drawable.default_pic, R.drawable.default_pic);
        // The lambda keeps the position from when the page was made. Pages are rebuilt once
        // notifyDataSetChanged runs, so the position stays current.
        view.setOnClickListener(v -> onItemClick(position, view, v));
        container.addView(view);
        return view;
    }

    private void onItemClick(int position, View mRootView, View v) {
        IntentUtil.jump(context, items.get(position).getRouter());
        CommonTools.onViewClicked(mRootView);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Matches by equality because the page view is the object instantiateItem returns.
        return arg0.equals(arg1);
    }

    public void setData(List<ZhuantiTextViewModel> models) {
        // Refills the constructor's list in place without notifying, so call notifyDataSetChanged
        // afterwards. Passing that same list object as models empties it.
        items.clear();
        items.addAll(models);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        return POSITION_NONE;
    }
}
