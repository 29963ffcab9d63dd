/*
 * Shows one nearby-service entry through data binding: the binding gets the whole model and the
 * rating bar gets its score. A row tap navigates by route path to the POI detail screen.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.poiitemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.RecyclerviewItemPoiBinding;

/**
 * 生活服务(POI)条目：图片、名称、评分、地址和距离，点击打开POI详情
 */
@SuppressLint("ViewConstructor")
public class PoiItemView extends BaseNewsListItemView<RecyclerviewItemPoiBinding, PoiItemModel> {

    public PoiItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.recyclerview_item_poi;
    }

    @Override
    public void setDataToView(PoiItemModel data) {
        dataBinding.setPoiItem(data);
        // The score is also set straight on the rating bar after the binding receives the model.
        dataBinding.ratingBar.setRating(data.score);
    }

    @Override
    public void onRootClick(View view) {
        // Extras come from viewModel, the model held by the base view, so the row must be bound
        // before a tap; score goes as a float, the rest as strings.
        ARouter.getInstance().build("/gaodemap/gaode_poi_detail")
                .withString("poiId", viewModel.poiId)
                .withString("title", viewModel.name)
                .withString("address", viewModel.address)
                .withString("phone", viewModel.phone)
                .withFloat("score", viewModel.score)
                .navigation();
    }
}
