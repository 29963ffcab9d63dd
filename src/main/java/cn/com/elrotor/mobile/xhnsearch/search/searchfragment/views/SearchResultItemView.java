/*
 * Shows one search result title as padded text and opens the item's router when tapped.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

/**
 * 搜索结果里新闻以外的条目：显示标题，点击打开
 */
public class SearchResultItemView<T extends SearchResultItemViewModel> extends AppCompatTextView implements IView<T> {
    private T viewModel;

    public SearchResultItemView(Context context) {
        super(context);
        // Converts 12 dp to pixels; at a density of 3 that is 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Reads viewModel at click time, so the click uses the data from the latest setData.
        setOnClickListener(v -> IntentUtil.jump(context, viewModel.router));
    }

    @Override
    public void setData(T data) {
        viewModel = data;
        setText(data.title);
    }

    /**
     * This view ignores action listeners and styles.
     */
    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}
