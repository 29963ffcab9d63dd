/*
 * Fills a horizontal picture item from a ZhuantiTextViewModel: a title, a class name, a picture
 * loaded with Glide, a publish time and an optional video-duration badge. setDataToView fills each
 * view and hides the time view when there is no formatted time. It reads the duration from the
 * nested model.viewModel, which is handled as either a VideoViewModel or a NewsNormalViewModel. On
 * each bind it sets a root click listener that jumps to viewModel.router and then calls
 * mockPerformClick on the title, the same steps onRootClick takes.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemSubZhuantiPicHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class ZhuantiSubPicHorView extends BaseNewsListItemView<ItemSubZhuantiPicHorViewBinding, ZhuantiTextViewModel> {

    public ZhuantiSubPicHorView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {
        // The route is opened first, and only then does the title view get its simulated click,
        // the same order the root listener set in setDataToView uses.
        IntentUtil.jump(v.getContext(), viewModel.router);
        dataBinding.titleView.mockPerformClick();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_zhuanti_pic_hor_view;
    }

    public ZhuantiSubPicHorView(Context context, boolean isLinearLayout) {
        super(context, isLinearLayout);
    }

    @Override
    public void setDataToView(ZhuantiTextViewModel model) {
        dataBinding.titleView.setText(model.title);
        dataBinding.classNameView.setText(model.getClass_name());
        Glide.with(getContext()).load(model.getPicture_url()).into(dataBinding.picView);

        String time = DateUtil.formatPublishTime(model.getPublish_time());
        // TextUtils.isEmpty is true for both null and "", so in either case the time view is
        // collapsed with GONE instead of being left blank.
        if (TextUtils.isEmpty(time)) {
            dataBinding.timeView.setVisibility(GONE);
        } else {
            dataBinding.timeView.setVisibility(VISIBLE);
            dataBinding.timeView.setText(time);
        }

        //设置已读无痕迹
        //点击事件由下层控制
        dataBinding.titleView.setReadHistoryBindingNewsId(model.getTid(), model.newsListString, model.isHistory);
        // The listener reads viewModel.router when the tap happens, not when the item is bound, so
        // it routes with whatever the field holds at that moment.
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(v.getContext(), viewModel.router);
                dataBinding.titleView.mockPerformClick();
            }
        });

        try{
            // The badge is hidden first so a recycled row never keeps the badge of its previous
            // item; only the branches below can show it again.
            dataBinding.videoTimeLayout.setVisibility(View.GONE);
            //设置视频时长
            if(model.viewModel != null && model.viewModel instanceof VideoViewModel){
                VideoViewModel videoViewModel =(VideoViewModel) model.viewModel;
                if(videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null && videoViewModel.videoPackage.video.duration > 0){
                    dataBinding.videoTimeLayout.setVisibility(View.VISIBLE);
                    // Casting through float to int drops the fraction, so a duration of 125.7 is
                    // formatted as 125, and 0.5 passes the check above yet is formatted as 0.
                    int videoDuration = (int)(float)videoViewModel.videoPackage.video.duration;
                    dataBinding.videoTimeView.setText(DateUtil.formatDuration(videoDuration));
                }else{
                    dataBinding.videoTimeLayout.setVisibility(View.GONE);
                }
            }

            // This is a separate if, not an else-if. Any text that is null, empty or "0" leaves
            // the badge hidden.
            if(model.viewModel instanceof NewsNormalViewModel){//当model为普通新闻item的时候
                NewsNormalViewModel normalViewModel = (NewsNormalViewModel) model.viewModel;
                if(normalViewModel.videoTimeText != null && !normalViewModel.videoTimeText.isEmpty() && !normalViewModel.videoTimeText.equalsIgnoreCase("0")){
                    dataBinding.videoTimeLayout.setVisibility(View.VISIBLE);
                    dataBinding.videoTimeView.setText(normalViewModel.videoTimeText);
                }else{
                    dataBinding.videoTimeLayout.setVisibility(View.GONE);
                }
            }
        }catch(Exception exp){
            // If anything in the badge code throws, the stack trace is printed and binding ends
            // with the badge in whatever state it had reached.
            exp.printStackTrace();
        }
    }
}
