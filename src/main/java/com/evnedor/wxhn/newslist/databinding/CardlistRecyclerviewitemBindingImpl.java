/*
 * Implements the card list item binding. The constructor maps the layout into three slots, the
 * root, a text view and the timeline, and marks all bindings dirty. setViewModel records the new
 * model in bit 0x1 of dirtyFlags and requests a rebind; executeBindings takes and clears the flags
 * under the object's lock, then copies the model's text into the text view. The timeline is only
 * exposed, not bound.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocAppCompatTextView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel;
import com.github.vipulasri.timelineview.TimelineView;

public class CardlistRecyclerviewitemBindingImpl extends CardlistRecyclerviewitemBinding {
    /**
     * Holds only the timeline id, at slot 2; slots 0 and 1, the root and the text view, are
     * located by their binding tags.
     */
    private static final SparseIntArray VIEW_INDICES;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final VocAppCompatTextView textView;

    private long dirtyFlags;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.timeline, 2);
    }

    public CardlistRecyclerviewitemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // Three slots, indices 0 to 2, one for each view used here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEW_INDICES));
    }

    private CardlistRecyclerviewitemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0, (TimelineView) bindings[2]);
        // -1 sets every bit, then invalidateAll narrows it to 0x2, which still counts as pending.
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (VocAppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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

    /**
     * Accepts only BR.viewModel; other ids return false and leave the binding untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ListcardItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the bit under the lock keeps it from being lost if executeBindings is clearing flags
     * at the same time.
     */
    public void setViewModel(@Nullable ListcardItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so edits to viewModel.text after binding appear only after
     * another setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListcardItemViewModel viewModel = this.viewModel;
        SpannableStringBuilder viewModelText = null;

        // With 0x1 or 0x2 set the text is read; a null model leaves it null, which empties the
        // text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The SpannableStringBuilder is passed as a CharSequence, so any spans it carries
            // reach the view along with the text.
            TextViewBindingAdapter.setText(this.textView, viewModelText);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
