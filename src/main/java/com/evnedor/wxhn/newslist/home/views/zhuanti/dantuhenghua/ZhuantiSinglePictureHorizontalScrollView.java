/*
 * A news-list item that shows a topic's text items in a horizontal RecyclerView, with a header row
 * that opens the topic. The constructor sets up the list's layout and spacing once per view.
 * setDataToView then runs on each bind: it builds a fresh adapter from the bound model's topic
 * items, fills the subtitle, registers it for read history, and wires the header click. That click
 * reads the inherited viewModel field and picks a collection page or a router jump. The disposable
 * is released on both destroy and window detach.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua;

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
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiSingleHorViewBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.home.views.zhuanti.SpacesItemDecoration;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiSingleHorViewAdapter;

import io.reactivex.disposables.Disposable;

@SuppressLint("ViewConstructor")
public class ZhuantiSinglePictureHorizontalScrollView extends BaseNewsListItemView<ItemZhuantiSingleHorViewBinding, ZhuantiSinglePictureHorizontalScrollViewModel> implements View.OnClickListener {
    private final String labelOne = "相关文章";
    private final String labelTwo = "要闻推送";
    private final String labelThree = "主编推荐";
    private INewsService newsService;
    ZhuanTiSingleHorViewAdapter adapter;
    private Disposable disposable;
    public ZhuantiSinglePictureHorizontalScrollView(Context context, boolean isListView) {
        // dataBinding is used right after this call, so it must already exist once the base
        // constructor returns.
        super(context, isListView);

        newsService = VocServiceLoader.load(INewsService.class);
        // A LinearLayoutManager is vertical by default, so the orientation must be switched before
        // it is attached.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager1);
        // The decoration is added here, once per view; adding it in setDataToView would stack
        // another spacing decoration on every rebind.
        dataBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps teardown from failing when no subscription has been stored.
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach and destroy can both occur, so dispose may be called twice; RxJava defines
        // dispose as idempotent.
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_single_hor_view;
    }

    @Override
    public void setDataToView(ZhuantiSinglePictureHorizontalScrollViewModel data) {
        dataBinding.setViewModel(data);
        // A new adapter is built on every bind, so rows from a recycled item never carry over to
        // the next model.
        adapter = new ZhuanTiSingleHorViewAdapter(data.getTopic().getTextItems());
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.tvSubtitle.setText(data.title);
        dataBinding.titleAndMore.setOnClickListener(this);
        // The subtitle gets the tid and history flag here; the header click below then reports to
        // this same view.
        dataBinding.tvSubtitle.setReadHistoryBindingNewsId(data.getTid(), data.newsListString, data.isHistory);
        // A view keeps one click listener, so this anonymous listener replaces any set earlier,
        // and header taps land here rather than in onClick.
        dataBinding.titleAndMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // items belonging to a collection open the collection, others follow their router
                if (!TextUtils.isEmpty(viewModel.collection_id)){
                    // TextUtils.isEmpty treats null and "" alike, so a missing collection_id falls
                    // through to the router jump.
                    VideoColletionUtil.openCollection(viewModel.collection_id, viewModel.collection_title, viewModel.collection_url);
                }else {
                    IntentUtil.jump(getContext(), viewModel.router);
                }
                // The subtitle is notified after navigation starts, whichever of the two branches
                // ran.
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
