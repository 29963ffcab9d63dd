/*
 * Concrete binding for activity_cashier that copies CashierViewModel values into the views.
 * Setting the model or a change in one of its two observed ObservableFields sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits and
 * refreshes only the views whose mask matches. Plain model fields (sePayText, sePayImage,
 * hasSePay) are read only when the model itself is set or everything is invalidated. All
 * dirty-flag access is synchronized on the binding.
 */
package cn.com.elrotor.mobile.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.XRadioGroup;
import cn.com.elrotor.mobile.pay.BR;
import cn.com.elrotor.mobile.pay.R;
import cn.com.elrotor.mobile.pay.cashier.CashierViewModel;

/**
 * Binding implementation of {@link ActivityCashierBinding}.
 */
public class ActivityCashierBindingImpl extends ActivityCashierBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by ID go into indices 7 to 12 of the bindings array; the constructor reads
    // indices 0 to 6 for the other views.
    sViewsWithIds.put(R.id.ll_cashier_content, 7);
    sViewsWithIds.put(R.id.rg_cashier_choice, 8);
    sViewsWithIds.put(R.id.rl_cashier_uppay, 9);
    sViewsWithIds.put(R.id.iv_cashier_uppay, 10);
    sViewsWithIds.put(R.id.rb_cashier_uppay, 11);
    sViewsWithIds.put(R.id.rb_cashier_sepay, 12);
  }

  @NonNull
  private final VocTextView mboundView1;

  @NonNull
  private final VocTextView mboundView4;

  @NonNull
  private final View mboundView5;

  // Dirty bits: 0x1 payMoenyText, 0x2 payButtonText, 0x4 viewModel, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public ActivityCashierBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the bindings array, covering indices 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityCashierBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: payMoenyText at id 0 and payButtonText at id 1, matching updateRegistration
    // in executeBindings and the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[6]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[7]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[11]
        , (XRadioGroup) bindings[8]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[9]
        );
    // Tags are cleared after the views are mapped, so they no longer carry the layout's binding
    // tags.
    this.payButton.setTag(null);
    this.bottomLayout.setTag(null);
    this.sePayIcon.setTag(null);
    this.mboundView1 = (VocTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (VocTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    this.sePayLayout.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask checked in executeBindings (0xd, 0xc, 0xe), so all branches
        // run.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether a field change, a new model or invalidate-all, means a rebind is
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable this layout accepts; any other id returns false and is
    // ignored.
    if (BR.viewModel == variableId) {
      setViewModel((CashierViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CashierViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is also in every mask (0xd, 0xc, 0xe), so a new model refreshes every bound view, not
      // just the observed ones.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The id is the index given to updateRegistration: 0 for payMoenyText, 1 for payButtonText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPayMoenyText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelPayButtonText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPayMoenyText(ObservableField<String> ViewModelPayMoenyText, int fieldId) {
    // Only BR._all marks the field dirty; any other fieldId returns false and leaves the flags
    // unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPayButtonText(ObservableField<String> ViewModelPayButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means changes that arrive during binding
      // set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelPayMoenyTextGet = null;
    String viewModelSePayText = null;
    String viewModelPayButtonTextGet = null;
    CashierViewModel viewModel = mViewModel;
    int viewModelSePayImage = 0;
    boolean viewModelHasSePay = false;
    int mboundView5Visibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is the money-text bit, the model bit or invalidate-all; for example, a payButtonText
        // change (0x2) gives 0x2 & 0xd = 0 and skips this.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelPayMoenyText = null;
            if (viewModel != null) {
              viewModelPayMoenyText = viewModel.payMoenyText;
            }
            // Moves the listener at id 0 to the current model's field, or drops it when the model
            // or field is null.
            updateRegistration(0, viewModelPayMoenyText);
            if (viewModelPayMoenyText != null) {
              viewModelPayMoenyTextGet = viewModelPayMoenyText.get();
            }
        }
        // 0xc is only the model bit or invalidate-all, so a change in an observed field alone (0x1
        // or 0x2) never re-reads these plain fields.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
              viewModelSePayText = viewModel.sePayText;
              viewModelSePayImage = viewModel.sePayImage;
              viewModelHasSePay = viewModel.hasSePay;
            }
            // With a null model hasSePay stays false, so mboundView5 becomes GONE.
            if(viewModelHasSePay)
            {
                dirtyFlags |= 0x20L;
            }else{
                dirtyFlags |= 0x10L;
            }
            mboundView5Visibility = viewModelHasSePay ? View.VISIBLE : View.GONE;
        }
        // 0xe is the button-text bit, the model bit or invalidate-all; a money-text change (0x1)
        // gives 0x1 & 0xe = 0.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> viewModelPayButtonText = null;
            if (viewModel != null) {
              viewModelPayButtonText = viewModel.payButtonText;
            }
            // Like id 0, this keeps the button-text listener on the field of the current model.
            updateRegistration(1, viewModelPayButtonText);
            if (viewModelPayButtonText != null) {
              viewModelPayButtonTextGet = viewModelPayButtonText.get();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Writes here only when the same mask matched above, so a null read is never written over
        // unrelated changes.
        TextViewBindingAdapter.setText(this.mboundView1, viewModelPayMoenyTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.payButton, viewModelPayButtonTextGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The int is passed through convertColorToDrawable, which wraps it as a ColorDrawable; a
        // null model yields 0.
        ImageViewBindingAdapter.setImageDrawable(this.sePayIcon, Converters.convertColorToDrawable(viewModelSePayImage));
        TextViewBindingAdapter.setText(this.mboundView4, viewModelSePayText);
        // VISIBLE when hasSePay is true, otherwise GONE, which also removes the view from layout.
        this.mboundView5.setVisibility(mboundView5Visibility);
        CommonBindingAdapters.setVisible(this.sePayLayout, viewModelHasSePay);
    }
  }
}
