/*
 * Declares the binding for the cardlist_recyclerviewitem layout: it exposes that layout's
 * TimelineView and stores one bindable ListcardItemViewModel. The static inflate and bind methods
 * pass this layout id to ViewDataBinding and cast the result, so callers receive the concrete
 * subclass, which supplies the timeline view through the constructor and implements setViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel;
import com.github.vipulasri.timelineview.TimelineView;

public abstract class CardlistRecyclerviewitemBinding extends ViewDataBinding {
    /**
     * The only view exposed publicly; the item's text view stays private to the subclass, so
     * callers change its text through the view model rather than a field.
     */
    @NonNull
    public final TimelineView timeline;

    /**
     * Last value given to setViewModel and read back by getViewModel; null until set.
     */
    @Bindable
    protected ListcardItemViewModel viewModel;

    protected CardlistRecyclerviewitemBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, TimelineView timeline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeline = timeline;
    }

    public abstract void setViewModel(@Nullable ListcardItemViewModel viewModel);

    @Nullable
    public ListcardItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Passes the default DataBindingUtil component; attachToRoot decides whether the inflated row
     * is added to root or only takes layout parameters from it.
     */
    @NonNull
    public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardlistRecyclerviewitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cardlist_recyclerviewitem, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return (CardlistRecyclerviewitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cardlist_recyclerviewitem, null, false, component);
    }

    /**
     * Wraps a view already inflated from cardlist_recyclerviewitem without inflating a new one.
     */
    public static CardlistRecyclerviewitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardlistRecyclerviewitemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardlistRecyclerviewitemBinding)bind(component, view, R.layout.cardlist_recyclerviewitem);
    }
}
