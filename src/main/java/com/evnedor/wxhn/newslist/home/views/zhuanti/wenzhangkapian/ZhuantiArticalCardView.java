/*
 * Binds a topic article card: the first news of the model's topic supplies the picture, headline
 * and an optional duration badge, while the card title and the article count come from the model
 * itself. Taps on the headline or picture go through jumpToNews, which tries the collection's
 * first news before the topic's. A tap on the card root opens the model's own router instead. Each
 * setDataToView call also binds the headline's read-history state from viewModel.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiArticleCardLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class ZhuantiArticalCardView extends BaseNewsListItemView<ItemZhuantiArticleCardLayoutBinding, ZhuantiArticalCardViewModel> {
    public ZhuantiArticalCardView(Context context, boolean isVertical) {
        super(context, isVertical);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_article_card_layout;
    }

    @Override
    public void setDataToView(final ZhuantiArticalCardViewModel model) {
        this.dataBinding.setViewModel(model);
        // The picture and headline are set only when the topic has at least one news item; with an
        // empty list both keep whatever they last showed.
        if (null != model.getTopic() && null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
             Tools.loadImageWhitoutCenterCrop(Glide.with(getContext()),
                    model.getTopic().getNews().get(0).getPicture_url(),
                    dataBinding.imPic, R.drawable.default_pic, R.drawable.default_pic);
            dataBinding.tvTitle.setText(model.getTopic().getNews().get(0).title);
        }
        dataBinding.tvZhuantiTitle.setText(model.title);
        // The count comes from the topic when collection_id or the collection is null, and from
        // the collection otherwise. For example, a non-null collection_id with a collection whose
        // count is 5 shows 5.
        if(model.collection_id ==null||model.getCollection()==null){
            dataBinding.tvArticalCount.setText("共" + model.getTopic().count + "篇资讯");
        }else {
            dataBinding.tvArticalCount.setText("共" + model.getCollection().count + "篇资讯");
        }

        // The headline and picture share the same handler, so both open the same target.
        dataBinding.tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToNews(model   ,view);
            }
        });

        dataBinding.imPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToNews(model   ,view);
            }
        });
        dataBinding.tvTitle.setReadHistoryBindingNewsId(viewModel.getTid(), this.viewModel.newsListString, model.isHistory);
        // Any exception in the badge logic is printed and swallowed, so the fields already set
        // above stay bound even if this part fails.
        try {
            if (null != model.getTopic() && null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
                // The two type checks are independent; if the first news's view model is neither
                // type, the badge visibility is not changed here.
                if (model.getTopic().getNews().get(0).viewModel instanceof VideoViewModel) {
                    VideoViewModel         viewModel = (VideoViewModel) (model.getTopic().getNews().get(0).viewModel);
                    VideoPackage videoPackage        = viewModel.videoPackage;
                    if (videoPackage != null&&videoPackage.video!=null&&videoPackage.video.duration>0) {
                        dataBinding.videoTimeLl.setVisibility(VISIBLE);
                        // Narrowing through float and then int drops any fraction, so a duration
                        // of 95.8 becomes 95 before formatting.
                        int duration = (int) (float) viewModel.videoPackage.video.duration;
                        dataBinding.tvVideoTime.setText(DateUtil.formatDuration(duration));
                    } else {
                        dataBinding.videoTimeLl.setVisibility(GONE);
                    }
                }
                if (model.getTopic().getNews().get(0).viewModel instanceof NewsNormalViewModel) {
                    NewsNormalViewModel viewModel           = (NewsNormalViewModel) (model.getTopic().getNews().get(0).viewModel);
                    String              between_play_number = viewModel.duration;
                    // A null, empty or "0" duration string hides the badge; any other text is
                    // shown unchanged.
                    if (between_play_number != null && !between_play_number.isEmpty() && !viewModel.duration.equalsIgnoreCase("0")) {
                        dataBinding.videoTimeLl.setVisibility(VISIBLE);
                        dataBinding.tvVideoTime.setText(viewModel.duration);
                    } else {
                        dataBinding.videoTimeLl.setVisibility(GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Opens the collection's first news if there is one, otherwise the topic's first news.
    private void jumpToNews(ZhuantiArticalCardViewModel model  , View view) {
        if(model.getCollection()!=null&&(model.getCollection().news!=null)&&!model.getCollection().news.isEmpty()){
            IntentUtil.jump(view.getContext(), viewModel.getCollection().news.get(0).router);
        }else if (null != model.getTopic() && null != model.getTopic().getNews() && !model.getTopic().getNews().isEmpty()) {
            IntentUtil.jump(view.getContext(), viewModel.getTopic().getNews().get(0).router);
        }
        // This runs even when neither list has news and no jump took place.
        dataBinding.tvTitle.mockPerformClick();
    }

    @Override
    public void onRootClick(View view) {
        // Unlike the headline and picture, the root opens the card's own router rather than a news
        // item's.
        IntentUtil.jump(view.getContext(), viewModel.router);
        dataBinding.tvTitle.mockPerformClick();

    }


    @Override
    public void onClick(View view) {
        // Only the headline and picture ids react here, and both open the topic's first news; the
        // headline branch skips mockPerformClick.
        if (view.getId() == R.id.tv_title || view.getId() == R.id.im_pic) {
            IntentUtil.jump(view.getContext(), viewModel.getTopic().getNews().get(0).router);
            if(view.getId() != R.id.tv_title) {
                dataBinding.tvTitle.mockPerformClick();
            }
        }

    }


}
