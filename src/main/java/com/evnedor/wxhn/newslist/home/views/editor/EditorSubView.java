/*
 * Renders one editor-recommended entry by unwrapping whatever news model EditorSubViewModel
 * carries into a picture, title, optional summary and publish time. setDataToView picks the fields
 * by testing the wrapped model against a fixed chain of view-model types. It then lets the item's
 * ypic replace the chosen picture, loads that picture with Glide and fills the bound layout. A tap
 * on the whole row routes through IntentUtil with the wrapped item's router, and the two separator
 * lines follow the wrapper's flags.
 */
package com.evnedor.wxhn.newslist.home.views.editor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;
import com.evnedor.wxhn.newslist.home.views.ad.AdViewModel;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.toppic.TopPicViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.witnessview.WitnessViewModel;

/**
 * 通用小编推荐item
 */
public class EditorSubView extends BaseNewsListItemView<ItemSubEditorBinding, EditorSubViewModel> {

    /**
     * Kept from the constructor and used as the Glide request context in setDataToView.
     */
    Context context;

    public EditorSubView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_editor;
    }

    @Override
    public void setDataToView(EditorSubViewModel viewModel) {
        // Declared final so the click listener below can capture it; it must be non-null, since
        // its ypic and router are read unconditionally.
        final BaseViewModel item = viewModel.item;
        // These defaults stay empty for types that lack a field, so a recycled row gets its title
        // cleared and its summary hidden instead of keeping the previous entry's text; for example
        // a TopPicViewModel or AdViewModel yields only a picture.
        String pic = "";
        SpannableStringBuilder title = new SpannableStringBuilder();;
        String summary = "";
        // Only the first matching type in this chain is used, so the order matters if one of these
        // classes extends another. Only NewsNormalViewModel and ReWenViewModel supply a summary.
        if (item instanceof NewsNormalViewModel) {
            pic = ((NewsNormalViewModel) item).pic;
            title = ((NewsNormalViewModel) item).title;
            summary = ((NewsNormalViewModel) item).summary;
        } else if (item instanceof BigPictureViewModel) {
            pic = ((BigPictureViewModel) item).pic;
            title = ((BigPictureViewModel) item).title;
        } else if (item instanceof VideoViewModel) {
            pic = ((VideoViewModel) item).pic;
            title = ((VideoViewModel) item).title;
        } else if (item instanceof CityViewModel) {
            // CityViewModel, HuatiViewModel, TitleLabelViewModel and ListcardViewModel give a
            // plain title that is wrapped in a new SpannableStringBuilder; the other types already
            // hold one.
            pic = ((CityViewModel) item).getPic();
            title = new SpannableStringBuilder(((CityViewModel) item).getTitle());
        } else if (item instanceof TujiViewModel) {
            pic = ((TujiViewModel) item).pic;
            title = ((TujiViewModel) item).title;
        } else if (item instanceof HuatiViewModel) {
            pic = ((HuatiViewModel) item).pic;
            title = new SpannableStringBuilder(((HuatiViewModel) item).title);
        } else if (item instanceof TopPicViewModel) {
            pic = ((TopPicViewModel) item).getPic();
        } else if (item instanceof GcdtViewModel) {
            pic = ((GcdtViewModel) item).pic;
        } else if (item instanceof WitnessViewModel) {
            pic = ((WitnessViewModel) item).pic;
            title = ((WitnessViewModel) item).title;
        } else if (item instanceof LocalLeaderItemViewModel) {
            pic = ((LocalLeaderItemViewModel) item).pic;
            title = ((LocalLeaderItemViewModel) item).title;
        } else if (item instanceof TitleLabelViewModel) {
            pic = ((TitleLabelViewModel) item).pic;
            title = new SpannableStringBuilder(((TitleLabelViewModel) item).title);
        } else if (item instanceof ReWenViewModel) {
            // ReWenViewModel wraps a news model, and the picture, title and summary are read from
            // that inner model.
            pic = ((ReWenViewModel) item).newsViewModel.pic;
            title = ((ReWenViewModel) item).newsViewModel.title;
            summary = ((ReWenViewModel) item).newsViewModel.summary;
        } else if (item instanceof ListcardViewModel) {
            pic = ((ListcardViewModel) item).pic;
            title = new SpannableStringBuilder(((ListcardViewModel) item).title.getValue());
        } else if (item instanceof AdViewModel) {
            pic = ((AdViewModel) item).pic;
        } else if (item instanceof PictureViewModel) {
            pic = ((PictureViewModel) item).pic;
        }

        // A non-empty ypic on the wrapped item overrides any picture found above, including the
        // empty default for types not in the chain.
        if (!TextUtils.isEmpty(item.ypic)) {
            pic = item.ypic;
        }
        Glide.with(context).load(pic).apply(new RequestOptions()).into(dataBinding.picImage);
        dataBinding.titleText.setText(title);
        // The summary block is shown only when text was found: a NewsNormalViewModel with a
        // summary makes it visible, while a CityViewModel leaves the summary empty and the block
        // gone.
        if (!TextUtils.isEmpty(summary)) {
            dataBinding.summaryLayout.setVisibility(VISIBLE);
            // The five full-width spaces indent the start of the summary text.
            dataBinding.summaryText.setText("　　　　　" + summary);
        } else {
            dataBinding.summaryLayout.setVisibility(GONE);
        }
        // The publish time comes from the item's router and is formatted by DateUtil.
        dataBinding.timeText.setText(DateUtil.formatTime(item.getRouter().publishTime));

        // A new listener replaces the previous one on every bind, so the jump always uses the item
        // bound last.
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.jump(getContext(), item.router);
            }
        });
        // Both separators are driven by the wrapper's flags, not by the wrapped item.
        dataBinding.bottomLine.setVisibility(viewModel.showBottomLine?VISIBLE:GONE);
        dataBinding.divider.setVisibility(viewModel.showDivider?VISIBLE:GONE);
    }

    @Override
    public void onRootClick(View view) {
    }
}
