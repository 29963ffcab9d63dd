/*
 * Base for data-binding news list item views built on BaseViewImpl. Both constructors pass
 * straight through, and the second forwards a flag to BaseViewImpl. updateViews is forwarded to a
 * private BaseNewsListItemImpl, so subclasses share that behaviour without implementing it
 * themselves.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * 新闻列表条目控件的基类
 */
public abstract class BaseNewsListItemView<T extends ViewDataBinding, S extends BaseViewModel> extends BaseViewImpl<T, S> implements BaseNewsListItem {

    /**
     * One delegate per item view, created along with it and never replaced.
     */
    private final BaseNewsListItem mNewsListItem = new BaseNewsListItemImpl();

    public BaseNewsListItemView(Context context) {
        super(context);
    }

    /**
     * @param isAddSwipeMenu 是否包进侧滑菜单
     */
    public BaseNewsListItemView(Context context, boolean isAddSwipeMenu) {
        super(context, isAddSwipeMenu);
    }

    @Override
    public void updateViews(CommonBottomViewModel commomModel, TextView tvReadCount) {
        mNewsListItem.updateViews(commomModel, tvReadCount);
    }
}
