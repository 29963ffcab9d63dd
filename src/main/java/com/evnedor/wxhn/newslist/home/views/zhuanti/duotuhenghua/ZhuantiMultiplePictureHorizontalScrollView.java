/*
 * A news-list item that shows a topic's picture items in a horizontal RecyclerView, under a
 * subtitle and a header row that opens the topic. The constructor only fixes the horizontal layout
 * manager and adds no spacing decoration, unlike the single-picture view. Each setDataToView call
 * replaces the adapter with one built from the model's topic items and wires the subtitle's read
 * history. It also sets the header click, which opens the collection when one is set and otherwise
 * jumps to the model's router. The disposable is released on destroy and on detach.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiPicHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiPicHorViewAdapter;

import io.reactivex.disposables.Disposable;

@SuppressLint("ViewConstructor")
public class ZhuantiMultiplePictureHorizontalScrollView extends BaseNewsListItemView<ItemZhuantiPicHorViewBinding, ZhuantiMultiplePictureHorizontalScrollViewModel>
        implements View.OnClickListener {
    private INewsService newsService;
    ZhuanTiPicHorViewAdapter adapter;
    private Disposable disposable;

    public ZhuantiMultiplePictureHorizontalScrollView(Context context, boolean isListView) {
        // The binding must exist when the base constructor returns, because the lines below
        // configure its RecyclerView.
        super(context, isListView);
        newsService = VocServiceLoader.load(INewsService.class);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        // This overrides the default vertical orientation so the pictures scroll sideways.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs even when nothing has been subscribed, so it must tolerate a null field.
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both teardown paths call dispose, and RxJava defines a second dispose as a no-op.
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_pic_hor_view;
    }

    @Override
    public void setDataToView(ZhuantiMultiplePictureHorizontalScrollViewModel data) {
        dataBinding.setViewModel(data);
        // The adapter is recreated per bind, so a recycled view shows only the new model's items.
        adapter = new ZhuanTiPicHorViewAdapter(data.getTopic().getTextItems());
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.tvSubtitle.setText(data.title);
        // Read history is keyed by the model's tid; the click handler below reports to this same
        // subtitle view.
        dataBinding.tvSubtitle.setReadHistoryBindingNewsId(data.getTid(), data.newsListString, data.isHistory);
        // This is the only listener set on the header here, so onClick below never receives header
        // taps.
        dataBinding.titleAndMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // items belonging to a collection open the collection, others follow their router
                if (!TextUtils.isEmpty(viewModel.collection_id)){
                    VideoColletionUtil.openCollection(viewModel.collection_id, viewModel.collection_title, viewModel.collection_url);
                }else {
                    IntentUtil.jump(getContext(), viewModel.router);
                }
                // The subtitle is notified after either navigation branch.
                dataBinding.tvSubtitle.mockPerformClick();
            }
        });
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void onClick(View view) {
    }
}
