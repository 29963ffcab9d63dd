/*
 * Shows one entry of a hot-news list as a LinearLayout that inflates its layout into itself and
 * implements IView. setData must run before any tap, since the click path reads the model it
 * stores. It binds the model, shows the label only for labelType 1, formats the publish time and
 * toggles the bottom line. A tap opens the news route, bumps the shown read count by one and
 * records read history through a service looked up at construction.
 */
package com.evnedor.wxhn.newslist.home.views.rewen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemReWenBinding;

public class ReWenView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {
    ItemReWenBinding binding;
    /**
     * Looked up once per instance; may be null, which onContentClick checks before use.
     */
    private IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);

    ReWenViewModel viewModel;

    public ReWenView(Context context) {
        super(context);
        initView(context);
    }

    public ReWenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReWenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ReWenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        // Inflated without attaching so that addView below adds the root exactly once.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_re_wen, this, false);
        binding.getRoot().setOnClickListener(this::onContentClick);
        addView(binding.getRoot());
    }

    /**
     * The IView style, listener and lifecycle callbacks do nothing in this view.
     */
    @Override
    public void setStyle(int style) {

    }

    @Override
    public void setActionListener(IActionListener actionListener) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setData(BaseViewModel viewModel) {
        // Any model other than ReWenViewModel fails this cast with ClassCastException.
        this.viewModel = (ReWenViewModel) viewModel;
        binding.setViewModel(this.viewModel);
        // Flushes the bound values now, so the manual visibility and text set below are applied
        // after them.
        binding.executePendingBindings();
        if (this.viewModel.newsViewModel.labelType == 1) {
            binding.label.setVisibility(View.VISIBLE);
        } else {
            binding.label.setVisibility(View.GONE);
        }
        binding.timeText.setText(DateUtil.formatTime(this.viewModel.newsViewModel.publishTime));
        if (!this.viewModel.hideBottomLine) {
            //显示横线
            binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            //隐藏横线
            binding.bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Taps are handled by onContentClick, registered in initView; this method does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    private void onContentClick(View view) {
        IntentUtil.jump(view.getContext(), this.viewModel.newsViewModel.router);
        incrementReadNumber(this.viewModel.newsViewModel.bottomViewModel, binding.bottomView.readNumberText);
        //更新阅读历史
        if (this.historyService != null) {
            this.historyService.takeHistoryAction(this.viewModel.newsViewModel.newsId, this.viewModel.newsViewModel.newsListString);
        }
    }


    /**
     * Only a numeric count above zero is incremented, and only when a text view is given: for
     * example "12" becomes "13" in both the model and the text, while "0" or a non-number is left
     * unchanged.
     */
    public void incrementReadNumber(CommonBottomViewModel readNumber, TextView textView) {
        if (Tools.isNumber(readNumber.readNumber) && Long.valueOf(readNumber.readNumber) > 0) {
            String tempNumber = readNumber.readNumber;
            //判断是否为数字
            if (tempNumber != null && Tools.isNumber(tempNumber)) {
                if (textView != null) {
                    readNumber.readNumber = String.valueOf(Long.valueOf(readNumber.readNumber) + 1);
                    textView.setText(readNumber.readNumber);
                }
            }
        }
    }
}
