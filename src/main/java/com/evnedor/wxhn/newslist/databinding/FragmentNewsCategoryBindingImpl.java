/*
 * Implements the news category binding. The constructor maps the root, ComposeView and ViewStub
 * into three slots, wraps the stub in a ViewStubProxy and links the proxy back to this binding.
 * With no variables, executeBindings only clears the single dirty bit and forwards pending work to
 * the stub's own binding once the stub has been inflated.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evnedor.wxhn.newslist.R;

public class FragmentNewsCategoryBindingImpl extends FragmentNewsCategoryBinding {
    private static final SparseIntArray VIEW_INDICES;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @NonNull
    private final FrameLayout root;

    private long dirtyFlags;

    static {
        VIEW_INDICES = new SparseIntArray();
        // Both children are located by id; slot 0 holds the root.
        VIEW_INDICES.put(R.id.compose_view, 1);
        VIEW_INDICES.put(R.id.news_list_webview, 2);
    }

    public FragmentNewsCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEW_INDICES));
    }

    private FragmentNewsCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The proxy is created here rather than found in the layout, since mapBindings yields only
        // the raw ViewStub.
        super(bindingComponent, root, 0, (ComposeView) bindings[1],
                new ViewStubProxy((ViewStub) bindings[2]));
        this.dirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Linking the proxy to this binding lets it create the stub's binding with this binding's
        // component when the stub inflates.
        this.newsListWebviewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only one bit exists here, and it means a full refresh.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // getBinding is null before inflation, or when the stub's layout has no binding, so
        // nothing is forwarded then; after inflation the stub's pending bindings run as part of
        // this pass.
        if (this.newsListWebviewStub.getBinding() != null) {
            executeBindingsOn(this.newsListWebviewStub.getBinding());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
