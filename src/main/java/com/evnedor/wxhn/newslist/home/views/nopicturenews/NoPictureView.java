/*
 * Renders a text-only news item that appears in normal lists, related lists and topic pages. The
 * constructor flags pick a divider style and an optional topic id. setDataToView stamps the topic
 * id on the model, binds it, chooses which divider line shows, toggles the left-picture marker and
 * installs the not-interested and root click handlers. A root tap navigates, refreshes the read
 * count and title, and logs a topic click event when the model carries a topic id.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNoPictureBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class NoPictureView extends BaseNewsListItemView<NewsListItemNoPictureBinding, NoPictureViewModel> {
    /**
     * Chooses the related-list divider; only the two-argument constructor sets it, while the
     * three-argument one hands its flag to the base class alone.
     */
    private boolean alternateLayout = false;
    /**
     * When non-empty, copied into the model on every bind and forces the related-list divider.
     */
    private String topicId;

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_no_picture;
    }

    public NoPictureView(Context context, boolean alternateLayout, String topicId) {
        super(context, alternateLayout);
        this.topicId = topicId;
    }

    public NoPictureView(Context context) {
        this(context, false, null);
    }

    @Override
    public void setDataToView(NoPictureViewModel viewModel) {
        // Set before binding so the click handler's topic event sees the id.
        if (!TextUtils.isEmpty(topicId)) {
            //专题id
            this.viewModel.setZhuanti_id(topicId);
        }
        dataBinding.setViewModel(viewModel);
        if (!this.viewModel.isHistory) {
            dataBinding.titleView.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString, viewModel.isHistory);
        }
        dataBinding.getRoot().findViewById(R.id.not_interest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotInterestUtil.showNotInterest(v, NoPictureView.this.viewModel);
            }
        });
        if (alternateLayout) {
            //相关列表
            dataBinding.listSubLine.setVisibility(View.GONE);
            dataBinding.relatedListLine.setVisibility(View.VISIBLE);
        } else {
            //正常列表
            dataBinding.listSubLine.setVisibility(View.VISIBLE);
            dataBinding.relatedListLine.setVisibility(View.GONE);
        }
        // Must stay after the block above: with alternateLayout false and a topic id, the normal
        // divider is first shown, then hidden here, leaving only the related-list line.
        if (!TextUtils.isEmpty(topicId)) {
            //专题页
            dataBinding.listSubLine.setVisibility(View.GONE);
            dataBinding.relatedListLine.setVisibility(View.VISIBLE);
        }
        View oncall = dataBinding.commonBottomView.getRoot().findViewById(R.id.view_pic_left);
        oncall.setVisibility(viewModel.showPicLeft ? View.VISIBLE : View.GONE);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items flagged isWZ skip the generic router and open the detail route directly,
                // passing the news id as "id".
                if (!NoPictureView.this.viewModel.router.isWZ) {
                    IntentUtil.jump(v.getContext(), NoPictureView.this.viewModel.router);
                } else {
                    //直接跳转到问政
                    ARouter.getInstance().build("/zhengwu/detail").withString("id", NoPictureView.this.viewModel.router.newsId).navigation();
                }
                // Runs after navigation starts, passing the bottom model and the read-number text
                // view to the base class's update.
                updateViews(NoPictureView.this.viewModel.bottomViewModel, dataBinding.commonBottomView.readNumberText);
                dataBinding.titleView.mockPerformClick();
                //专题页新闻点击率
                if (!TextUtils.isEmpty(NoPictureView.this.viewModel.getZhuanti_id())) {
                    Monitor.getInstance().onEvent("zhuanti_news", Monitor.buildParams(
                            new Pair<String, String>("title", NoPictureView.this.viewModel.title.toString()),
                            new Pair<String, String>("topic_id", NoPictureView.this.viewModel.getZhuanti_id()),
                            new Pair<String, String>("news_id", NoPictureView.this.viewModel.newsId),
                            new Pair<String, String>("class_id", NoPictureView.this.viewModel.classId)
                    ));
                }
            }
        });
    }

    /**
     * 用于相关列表
     */
    public NoPictureView(Context context, boolean alternateLayout) {
        // Delegates with false and null, so the base gets false and there is no topic; the field
        // is set afterwards.
        this(context, false, null);
        this.alternateLayout = alternateLayout;
    }

    @Override
    public void onRootClick(View rootView) {
    }
}
