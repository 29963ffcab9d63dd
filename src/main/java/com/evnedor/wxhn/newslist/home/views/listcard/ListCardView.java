/*
 * Binds a card that shows its items three at a time in a bottom flipper; each page is a small
 * vertical RecyclerView backed by CardListRecyclerViewAdapter. The same bind wires click handlers
 * on the header rows and the footer, and picks the top header by viewModel.type. Type 32 leads to
 * a city selection web page or the channel keyed "hncity"; type 28 leads to the channel keyed
 * "hour24". Handlers read viewModel when clicked, not the data passed to setDataToView.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCardlistBinding;

import java.util.List;

@SuppressLint("ViewConstructor")
public class ListCardView extends BaseNewsListItemView<NewsListItemCardlistBinding, ListcardViewModel> {
    public ListCardView(Context context) {
        super(context);
    }


    /**
     * Builds one flipper page; LinearLayoutManager lays it out as a vertical list by default.
     */
    private RecyclerView createCardList(List<BaseViewModel> tempList) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setAdapter(new CardListRecyclerViewAdapter(tempList));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_cardlist;
    }

    @Override
    public void setDataToView(ListcardViewModel data) {
        dataBinding.setViewModel(data);
        // Old pages are removed first, so rebinding a recycled view does not add new pages after
        // the previous item's pages.
        dataBinding.flipperBottom.removeAllViews();
        dataBinding.flipperBottom.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_bottom_in));
        dataBinding.flipperBottom.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_top_out));
        if (data != null && data.items != null) {
            //设置底部轮播区域数据,每次上下切换3个
            for (int i = 0; i*3 <data.items.size() ; i++) {
                if (data.items.size() >(i+1)*3) {
                    dataBinding.flipperBottom.addView(createCardList(data.items.subList(i * 3, (i + 1) * 3)));
                }else{
                    dataBinding.flipperBottom.addView(createCardList(data.items.subList(i * 3, data.items.size())));
                }
            }
            dataBinding.flipperBottom.startFlipping();
        }
        dataBinding.firstRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the clicked row itself carries the listcard_title id, and then
                // only for type 32.
                if (v.getId() == R.id.listcard_title) {
                        if (viewModel.type == 32) {
                            // The advice id from ChangeCityColumnLiveData is appended to the city
                            // selection page URL.
                            String adviceId = ChangeCityColumnLiveData.getAdviceId();
                            ARouter.getInstance()
                                    .build("/social_sdk_library/web")
                                    .withString("url", "https://h5.citynews.example/service/#/pages/rmt/citySelection?adviceid=" + adviceId)
                                    .navigation();
                        }
                }
            }
        });

        dataBinding.secondRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on the BaseApplication.sIsXinhunan flag, not on the card type, and also
                // logs city_card_location with the city name.
                if (BaseApplication.sIsXinhunan) {
                    String adviceId = ChangeCityColumnLiveData.getAdviceId();
                    ARouter.getInstance()
                            .build("/social_sdk_library/web")
                            .withString("url", "https://h5.citynews.example/service/#/pages/rmt/citySelection?adviceid=" + adviceId)
                            .navigation();
                    Monitor.getInstance().onEvent("city_card_location", Monitor.buildParams(new Pair<>("city_name", viewModel.cityName)));
                }
            }
        });

        dataBinding.thirdRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.type == 32) {
                    ARouter.getInstance()
                            .build("/xhnnews/channel")
                            .withString("keyword", "hncity")
                            .navigation();
                    // The logging is wrapped so a failure there is printed instead of escaping the
                    // click handler; the city name is concatenated into a string, so a null name
                    // is logged as "null".
                    try {
                        Monitor.getInstance().onEvent("city_card_more", Monitor.buildParams(new Pair<>("city_name", ""+viewModel.cityName)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewModel.type == 28) {
                    ARouter.getInstance()
                            .build("/xhnnews/channel")
                            .withString("keyword", "hour24")
                            .navigation();
                    Monitor.getInstance().onEvent("24hot_card_more");
                }
            }
        });

        dataBinding.footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer reacts only for type 28, opening the same hour24 channel as the third
                // row.
                if (viewModel.type == 28) {
                    ARouter.getInstance()
                            .build("/xhnnews/channel")
                            .withString("keyword", "hour24")
                            .navigation();
                    Monitor.getInstance().onEvent("24hot_card_more");
                }

            }
        });

        // Type 28 with a null or empty header title switches the top flipper to its second child
        // and sets the rewen icon.
        if (viewModel.type == 28 && TextUtils.isEmpty(viewModel.headerTitle)) {
            dataBinding.flipperTop.setDisplayedChild(1);
            dataBinding.icon.setBackgroundResource(R.mipmap.rewen);
        }

        if (viewModel.type == 32) {
            dataBinding.flipperTop.setDisplayedChild(0);
            // A null or empty city title falls back to the fixed default title.
            if (!TextUtils.isEmpty(viewModel.cityTitle)) {
                dataBinding.titleView.setText(viewModel.cityTitle);
            } else {
                dataBinding.titleView.setText("市州精选");
            }
        }
    }
}
