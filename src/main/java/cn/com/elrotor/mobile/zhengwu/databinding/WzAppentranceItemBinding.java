/*
 * Declares the data binding for the wz_appentrance_item layout. It holds that layout's icon, root
 * container and text views along with a bindable view model. Its static methods either inflate the
 * layout or bind to a view that is already inflated. The overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the component-taking versions, and those call
 * ViewDataBinding. The concrete subclass supplies setViewModel.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWAppentranceItemViewModel;

public abstract class WzAppentranceItemBinding extends ViewDataBinding {
    /**
     * These three views are fixed at construction. In the subclass, entryLayout is the layout's
     * root LinearLayout, while entryIcon and entryText are found by their ids.
     */
    @NonNull
    public final ImageView entryIcon;
    @NonNull
    public final LinearLayout entryLayout;
    @NonNull
    public final VocTextView entryText;

    /**
     * Written only through the subclass's setViewModel and read back by getViewModel, so it stays
     * null until a model is set.
     */
    @Bindable
    protected ZWAppentranceItemViewModel mViewModel;

    protected WzAppentranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView entryIcon, LinearLayout entryLayout, VocTextView entryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entryIcon = entryIcon;
        this.entryLayout = entryLayout;
        this.entryText = entryText;
    }

    public abstract void setViewModel(@Nullable ZWAppentranceItemViewModel viewModel);

    @Nullable
    public ZWAppentranceItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WzAppentranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WzAppentranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add it to a container.
        return ((WzAppentranceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wz_appentrance_item, null, false, bindingComponent));
    }

    @NonNull
    public static WzAppentranceItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WzAppentranceItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root, attachToRoot decides whether the inflated view is added to that
        // root or only measured against its layout parameters.
        return (WzAppentranceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wz_appentrance_item, root, attachToRoot, bindingComponent);
    }

    public static WzAppentranceItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WzAppentranceItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from wz_appentrance_item, since that layout id is what
        // ViewDataBinding.bind receives.
        return (WzAppentranceItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.wz_appentrance_item);
    }
}
