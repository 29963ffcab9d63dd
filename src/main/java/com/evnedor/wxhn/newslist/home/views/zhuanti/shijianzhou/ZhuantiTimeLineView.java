/*
 * A news-list item for a timeline topic: a cover picture, a title and a vertical list of the
 * topic's text items. The picture, the title and the header row all jump to the inherited
 * viewModel's router. The picture and header taps also call mockPerformClick on the title; a
 * direct title tap only jumps. Every listener and adapter is set again on each bind.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimeLineLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiTimeLineTextViewAdapter;

public class ZhuantiTimeLineView extends BaseNewsListItemView<ItemZhuantiTimeLineLayoutBinding, ZhuantiTimeLineViewModel> {

    public ZhuantiTimeLineView(Context context, boolean isListView) {
        super(context, isListView);
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_time_line_layout;
    }

    @Override
    public void setDataToView(ZhuantiTimeLineViewModel data) {
        dataBinding.setViewModel(data);
        // default_pic is passed for both drawable arguments, so the same fallback image shows
        // whatever state the load is in.
        CommonTools.loadImage(getContext(), data.getPicture_url(), dataBinding.imPic, R.drawable.default_pic, R.drawable.default_pic, false, false, 0);
        dataBinding.imPic.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.jump(getContext(), viewModel.router);
                        // The title is notified as well, so the picture tap is reported through
                        // the view that holds the read-history binding.
                        dataBinding.title.mockPerformClick();
                    }
                });
        dataBinding.title.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.jump(getContext(), viewModel.router);
                    }
                });
        ZhuanTiTimeLineTextViewAdapter adapter = new ZhuanTiTimeLineTextViewAdapter(data.getTopic().getTextItems());
        // A new vertical LinearLayoutManager is attached on every bind, replacing any set by an
        // earlier bind.
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(adapter);
        // The header uses the view itself as its listener, so onClick must tell the header apart
        // by its id.
        dataBinding.titleAndMore.setOnClickListener(this);
        dataBinding.title.setReadHistoryBindingNewsId(data.getTid(), data.newsListString, data.isHistory);
    }

    @Override
    public void onClick(View view) {
        // Taps from any other view that shares this listener are ignored.
        if (view.getId() == R.id.title_and_more) {
            IntentUtil.jump(getContext(), viewModel.router);
            dataBinding.title.mockPerformClick();
        }
    }
}
