/*
 * Shows a picture beside a marquee of scrolling headlines taken from a GcdtViewModel. The
 * constructor wires the picture's click handler and keeps the marquee text size in step with the
 * app-wide size setting through a LiveData observer, which onDestroy removes. setDataToView
 * rebuilds the marquee only when it receives a different list object. Each headline tap opens that
 * headline's router and, when a history service is available, records the visit. Every bind also
 * posts a GcdtDataReturnEvent on RxBus.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.rxbusevent.GcdtDataReturnEvent;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemGcdtBinding;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtViewModel;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class GcdtView extends BaseNewsListItemView<ItemGcdtBinding, GcdtViewModel> {
    /**
     * The list last handed to the marquee, compared by reference so that repeat binds skip the
     * rebuild.
     */
    private ArrayList<GcdtItemViewModel> lastItems;
    private IHistoryService historyService;

    {
        // Runs before the constructor body; the loader may give null, which openItem checks before
        // recording history.
        historyService = VocServiceLoader.load(IHistoryService.class);
    }

    public GcdtView(Context context, boolean isNewsMain) {
        super(context, isNewsMain);
        dataBinding.picView.setOnClickListener(this);

        // 字号设置变化时同步调整滚动标题的字号
        BaseApplication.sTextSizeProgress.observe((LifecycleOwner) getContext(), new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // The observer ignores its argument and rereads sTextSizeProgress, adding it to
                // the x17 dimension; the null check guards the binding before it is used.
                if (dataBinding != null) {
                    dataBinding.marqueeView.setItemTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x17) + (BaseApplication.sTextSizeProgress.getValue()));
                }
            }
        });
        // Applies the current size immediately rather than waiting for the observer's first
        // delivery.
        dataBinding.marqueeView.setItemTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x17) + (BaseApplication.sTextSizeProgress.getValue()));
    }

    private void openItem(int position, TextView textView) {
        // The position indexes viewModel.items, and the history entry uses that same item's newsId
        // and newsListString.
        IntentUtil.jump(textView.getContext(), viewModel.items.get(position).router);
        if (historyService != null) {
            historyService.takeHistoryAction(viewModel.items.get(position).router.newsId, viewModel.items.get(position).newsListString);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the picture's id is handled. A url that SchemeUtil does not handle falls back to
        // the in-app web page route, which gets the url as an extra, and an empty url does
        // nothing.
        if (v.getId() == R.id.gcdt_pic_id) {
            if (viewModel != null && !TextUtils.isEmpty(viewModel.url)) {
                if (!SchemeUtil.handleScheme(viewModel.url)) {
                    ARouter.getInstance()
                            .build("/social_sdk_library/web")
                            .withString("url", viewModel.url)
                            .navigation();
                }
            }
        }
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Removes all sTextSizeProgress observers tied to the hosting context as a LifecycleOwner,
        // including the one added in the constructor; both this cast and the constructor's need
        // that context to be a LifecycleOwner.
        BaseApplication.sTextSizeProgress.removeObservers((LifecycleOwner) getContext());
    }
    @Override
    public int setViewLayoutId() {
        return R.layout.item_gcdt;
    }

    @Override
    public void setDataToView(GcdtViewModel gcdtViewModel) {
        if (gcdtViewModel != null) {
            // This is a reference comparison: a new list object stops and refills the marquee,
            // while changes made inside the same list are not picked up here.
            if (lastItems != gcdtViewModel.items) {
                dataBinding.marqueeView.stopScroll();
                dataBinding.marqueeView.clearItems();
                dataBinding.marqueeView.setItems(gcdtViewModel.items);
                dataBinding.marqueeView.setOnItemClickListener((position, textView) -> {
                    openItem(position, textView);
                });

                // An empty pic leaves whatever image was loaded before.
                if (!TextUtils.isEmpty(gcdtViewModel.pic)) {
                    CommonBindingAdapters.loadImage(dataBinding.picView, gcdtViewModel.pic);
                }
                lastItems = gcdtViewModel.items;
            }
        }
        // Posted on every call, even for a null model or an unchanged list.
        RxBus.getInstance().post(new GcdtDataReturnEvent());
    }
}
