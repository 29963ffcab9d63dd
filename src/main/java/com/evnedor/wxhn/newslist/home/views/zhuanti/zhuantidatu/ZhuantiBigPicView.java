/*
 * Binds a big-picture topic card: the model's title and picture_url fill the header, and a
 * ZhuanTiTimeLineTextViewAdapter shows the topic's news list in a vertical RecyclerView. The
 * header row, title and picture all open viewModel.router, but the title and picture do so only
 * while the topic has news. Root taps do nothing.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiBigpicLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiTimeLineTextViewAdapter;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiBigPicView extends BaseNewsListItemView<ItemZhuantiBigpicLayoutBinding, ZhuantiBigPicViewModel> {
    public ZhuantiBigPicView(Context context, boolean isVertical) {
        super(context, isVertical);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_bigpic_layout;
    }

    @Override
    public void setDataToView(final ZhuantiBigPicViewModel model) {
        this.dataBinding.setViewModel(model);
        dataBinding.tvTitle.setText(model.title);
        // The picture is loaded only when the topic has news, yet its URL comes from the model
        // rather than from any news item.
        if (null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
            dataBinding.tvTitle.setText(model.title);
            Tools.loadImageWhitoutCenterCrop(Glide.with(getContext()), model.getPicture_url(), dataBinding.imBigPic, R.drawable.default_pic, R.drawable.default_pic);
        }
        // Copies the topic's news into a fresh list so the adapter does not hold the model's own
        // list; a null list yields an empty adapter.
        List<ZhuantiTextViewModel> news = new ArrayList<>();
        if (null != model.getTopic().getNews()) {
            news.addAll(model.getTopic().getNews());
        }
        // A new layout manager and adapter are created on every bind, replacing those from the
        // previous bind.
        ZhuanTiTimeLineTextViewAdapter adapter = new ZhuanTiTimeLineTextViewAdapter(news);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(adapter);

        // This row opens the router even when the topic has no news.
        dataBinding.titleAndMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.jump(getContext(), viewModel.router);
            }
        });

        dataBinding.tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
                    IntentUtil.jump(getContext(), viewModel.router);
                }
            }
        });
        dataBinding.imBigPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
                    IntentUtil.jump(getContext(), viewModel.router);
                }
            }
        });
        dataBinding.tvTitle.setReadHistoryBindingNewsId(viewModel.getTid(), this.viewModel.newsListString, model.isHistory);
    }



    /**
     * The method is left empty, so a root tap opens nothing from this view.
     */
    @Override
    public void onRootClick(View view) {


    }


}
