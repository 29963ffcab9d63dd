/*
 * Renders one row of a list card and routes its click by viewModel.type. Type 28 jumps to the
 * row's router and logs 24hot_card_list. Type 32 either opens the city selection web page
 * (linkType 0) or jumps to the router, and logs city_card_list with is_city_h5 set to "1" or "0"
 * to tell the two apart. Other types do nothing on click.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.CardlistRecyclerviewitemBinding;

public class TitleCommentView extends BaseNewsListItemView<CardlistRecyclerviewitemBinding, ListcardItemViewModel> {
    public TitleCommentView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {

        if (viewModel.type == 28) {
            IntentUtil.jump(v.getContext(), viewModel.router);
            // title.toString() and router.newsId are read directly, so type 28 rows need both
            // title and router set.
            Monitor.getInstance().onEvent("24hot_card_list", Monitor.buildParams(new Pair<>("news_title", viewModel.title.toString()), new Pair<>("news_id", viewModel.router.newsId)));
        } else if(viewModel.type == 32) {
            // linkType 0 ignores the row's router for navigation and opens the web page with the
            // current advice id, though the router's newsId is still logged.
            if (viewModel.linkType == 0) {
                String adviceId = ChangeCityColumnLiveData.getAdviceId();
                ARouter.getInstance()
                        .build("/social_sdk_library/web")
                        .withString("url", "https://h5.citynews.example/service/#/pages/rmt/citySelection?adviceid=" + adviceId)
                        .navigation();

                Monitor.getInstance().onEvent("city_card_list",
                        Monitor.buildParams(
                                new Pair<>("news_title", viewModel.title.toString()),
                                new Pair<>("news_id", viewModel.router.newsId) ,
                                new Pair<>("is_city_h5", "1")));
            } else {
                IntentUtil.jump(v.getContext(), viewModel.router);
                Monitor.getInstance().onEvent("city_card_list",
                        Monitor.buildParams(
                                new Pair<>("news_title", viewModel.title.toString()),
                                new Pair<>("news_id", viewModel.router.newsId),
                                new Pair<>("is_city_h5", "0")
                        )
                );
            }


        }
    }

    @Override
    public int setViewLayoutId() {
        // The layout must contain a TimelineView with id timeline, because the holder in
        // CardListRecyclerViewAdapter looks it up on this view.
        return R.layout.cardlist_recyclerviewitem;
    }

    @Override
    public void setDataToView(ListcardItemViewModel data) {
        dataBinding.setViewModel(data);
    }
}
