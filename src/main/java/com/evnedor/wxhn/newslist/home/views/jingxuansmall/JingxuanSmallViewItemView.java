/*
 * Binds one featured item inside the small featured list. setDataToView hands the item to data
 * binding and shows a video length badge when the wrapped news model has one. It then installs a
 * click listener on the root that opens the item's router. setViewLayoutId names the layout this
 * view is built from.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanSmallViewItemViewBinding;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/**
 * "精选"列表的单项视图
 */
public class JingxuanSmallViewItemView extends BaseNewsListItemView<ItemJingxuanSmallViewItemViewBinding, JingXuanViewModel.JingXuanItemViewModel> {
    public JingxuanSmallViewItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_small_view_item_view;
    }

    @Override
    public void setDataToView(final JingXuanViewModel.JingXuanItemViewModel jingXuanItem) {
        dataBinding.setViewModel(jingXuanItem);
        /*
        精选新闻上加上视频时长
         */
        try {
            // For a VideoViewModel the badge shows only for a positive duration, truncated to int
            // through float before formatting.
            if(jingXuanItem.getNewsViewModel() != null && jingXuanItem.getNewsViewModel() instanceof VideoViewModel){
                VideoViewModel videoViewModel = ((VideoViewModel)jingXuanItem.getNewsViewModel());
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {//视频时长
                    dataBinding.videoTimeLayout.setVisibility(View.VISIBLE);
                    int duration = (int) (float) videoViewModel.videoPackage.video.duration;
                    dataBinding.videoTime.setText(DateUtil.formatDuration(duration));
                } else {
                    dataBinding.videoTimeLayout.setVisibility(View.GONE);

                }
            }
            if(jingXuanItem.getNewsViewModel() != null && jingXuanItem.getNewsViewModel() instanceof NewsNormalViewModel){
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) jingXuanItem.getNewsViewModel();
                // Text is used as given; null, empty or "0" hides the badge, and other model types
                // leave it unchanged.
                if(newsNormalViewModel.videoTime!=null && !newsNormalViewModel.videoTime.isEmpty() && !newsNormalViewModel.videoTime.equalsIgnoreCase("0")){
                    dataBinding.videoTimeLayout.setVisibility(View.VISIBLE);
                    dataBinding.videoTime.setText(newsNormalViewModel.videoTime);
                }else{
                    dataBinding.videoTimeLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Errors in badge handling are only logged, so the click listener below is still set.
            e.printStackTrace();
        }
        // A new listener replaces the old one on each bind, so a recycled view opens the latest
        // item.
        dataBinding.getRoot().setOnClickListener((v) -> onItemClick(jingXuanItem, v));
    }

    @Override
    public void onRootClick(View v) {

    }

    private void onItemClick(JingXuanViewModel.JingXuanItemViewModel jingXuanItem, View v) {
        // The router field is cast to BaseRouter; a router of another type fails here with
        // ClassCastException.
        IntentUtil.jump(v.getContext(), (BaseRouter) jingXuanItem.router);
        dataBinding.titleText.mockPerformClick();
    }
}
