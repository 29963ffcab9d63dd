/*
 * Wraps an item view that must implement IView. bind hands the BaseViewModel item to its setData,
 * and any other view type fails with a ClassCastException.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * 条目控件实现了IView时，由bind把数据交给控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(BaseViewModel item) {
        ((IView<BaseViewModel>) itemView).setData(item);
    }
}
