/*
 * Binds one vertical item of a featured list. It sets the item's view model on the data binding
 * and loads the item picture, blurred, into the background. It reuses one badge (videoTimeLl with
 * tvVideoTime) to show either a video's formatted duration or a normal news item's comment count.
 * A click anywhere on the root opens the item's router, so onRootClick is left empty.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanVerticalViewItemViewBinding;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选列表子元素竖向View
 */


public class JingXuanVerticalViewItemView extends BaseNewsListItemView<ItemJingxuanVerticalViewItemViewBinding, JingXuanViewModel.JingXuanItemViewModel> {
    public JingXuanVerticalViewItemView(Context context) {
        super(context);
    }

    /**
     * JingXuanVerticalViewRecyclerViewAdapter.onCreateViewHolder fills this with the adapter's
     * list; nothing in this class reads it.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();
    public int displayMode=1;
    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_vertical_view_item_view;
    }

    @Override
    public void setDataToView(JingXuanViewModel.JingXuanItemViewModel item) {
        dataBinding.setViewModel(item);
        //加载模糊背景
        Glide.with(getContext()).load(item.getPic()).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext()))).into(dataBinding.ivBg);
        // Both badge branches share one try, so a failure while filling the badge is only printed
        // and the click listener below is still attached.
        try {
            //设置视频显示时长
            if (item.getNewsViewModel() != null && item.getNewsViewModel() instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) item.getNewsViewModel();
                // The badge shows only for a positive duration; a missing or zero duration hides
                // it. The duration is narrowed to int before DateUtil.formatDuration formats it.
                if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0) {
                    dataBinding.videoTimeLl.setVisibility(View.VISIBLE);
                    int time = (int) videoViewModel.videoPackage.video.duration;
                    dataBinding.tvVideoTime.setText(DateUtil.formatDuration(time));
                } else {
                    dataBinding.videoTimeLl.setVisibility(View.GONE);
                }

            }

            //设置评论数量
            if (item.getNewsViewModel() != null && item.getNewsViewModel() instanceof NewsNormalViewModel) {
                NewsNormalViewModel newsNormalViewModel = (NewsNormalViewModel) item.getNewsViewModel();
                String cmmentNum = newsNormalViewModel.commentNum;
                // A null, empty or "0" count hides the badge; any other string, such as "12", is
                // shown as it stands.
                if (cmmentNum != null&&!cmmentNum.isEmpty()&&!newsNormalViewModel.commentNum.equalsIgnoreCase("0")) {
                    dataBinding.videoTimeLl.setVisibility(View.VISIBLE);
                    dataBinding.tvVideoTime.setText(newsNormalViewModel.commentNum);
                } else {
                    dataBinding.videoTimeLl.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each bind sets a new listener that replaces the old one, so a recycled view opens the
        // router of the item it now shows; item.router is cast to BaseRouter for IntentUtil.jump.
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.jump(view.getContext(), (BaseRouter) item.router);
            }
        });
    }

    @Override
    public void onRootClick(View view) {

    }

}
