/*
 * Declares the data binding for the reporter_action_view layout: it holds the two views that
 * callers can reach directly, cardView and imageView, and the bindable item view model that fills
 * the row. The static factories either inflate the layout or wrap a view that is already inflated.
 * They all end in ViewDataBinding's inflateInternal or bind, using the default component unless
 * one is given. ReporterActionViewBindingImpl supplies setViewModel, which stores the model and
 * schedules the rebind that pushes its values into the views.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel;

/**
 * Callers use cardView and imageView directly, while the other views of the layout stay private to
 * the implementation.
 */
public abstract class ReporterActionViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected ReporterActionRecyclerViewItemViewModel viewModel;

    /**
     * The two views arrive already located; the implementation passes entries 4 and 5 of its
     * mapped view array here.
     */
    protected ReporterActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Nullable
    public ReporterActionRecyclerViewItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ReporterActionRecyclerViewItemViewModel viewModel);


    @NonNull
    public static ReporterActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached and the
        // caller must add it to a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReporterActionViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReporterActionViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                       boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ReporterActionViewBinding) inflateInternal(inflater, R.layout.reporter_action_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ReporterActionViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (ReporterActionViewBinding) inflateInternal(inflater, R.layout.reporter_action_view, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from reporter_action_view instead of inflating a new
     * one.
     */
    public static ReporterActionViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReporterActionViewBinding bindViewWithComponent(@NonNull View view,
                                                               @Nullable Object component) {
        return (ReporterActionViewBinding)bind(component, view, R.layout.reporter_action_view);
    }

}
