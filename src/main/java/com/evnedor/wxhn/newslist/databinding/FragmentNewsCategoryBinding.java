/*
 * Declares the binding for the fragment_news_category layout, which has no variables: it exposes a
 * ComposeView and a proxy for a ViewStub. The static inflate and bind methods pass the layout id
 * to ViewDataBinding and cast the result, and the concrete subclass fills both fields through the
 * constructor.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evnedor.wxhn.newslist.R;

public abstract class FragmentNewsCategoryBinding extends ViewDataBinding {
    /**
     * Host for Compose content inside this view-based layout; callers set its content themselves.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Wraps a ViewStub that is not inflated with the layout; callers inflate it on demand through
     * the proxy, and its inflated view or binding stays null until then.
     */
    @NonNull
    public final ViewStubProxy newsListWebviewStub;

    protected FragmentNewsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ComposeView composeView, ViewStubProxy newsListWebviewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.newsListWebviewStub = newsListWebviewStub;
    }

    /**
     * Uses the default component; with attachToRoot false the root only lends layout parameters.
     */
    @NonNull
    public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNewsCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_category, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (FragmentNewsCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_category, null, false, component);
    }

    public static FragmentNewsCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewsCategoryBinding)bind(component, view, R.layout.fragment_news_category);
    }
}
