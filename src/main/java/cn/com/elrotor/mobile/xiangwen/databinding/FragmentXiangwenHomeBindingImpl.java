/*
 * Concrete fragment_xiangwen_home binding that only collects views; it binds no variables, and
 * executeBindings has nothing to write. mapBindings fills a 19-slot array in which slot 0 is the
 * root FrameLayout and slots 1 to 18 are found through VIEW_IDS. The private constructor hands
 * each slot to a base class field. The dirty bit set by invalidateAll only makes
 * hasPendingBindings report true until the next executeBindings pass clears it.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.VocNestedScrollview;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentXiangwenHomeBindingImpl extends FragmentXiangwenHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Each id maps to a fixed slot in the bindings array, and the casts in the private
        // constructor depend on these slot numbers. Adding or moving an id means updating both
        // places and the count of 19.
        VIEW_IDS.put(R.id.xiangwen_home_topbar2, 1);
        VIEW_IDS.put(R.id.status_bar_id, 2);
        VIEW_IDS.put(R.id.smartLayout, 3);
        VIEW_IDS.put(R.id.nestedscrollview, 4);
        VIEW_IDS.put(R.id.child, 5);
        VIEW_IDS.put(R.id.xiangwen_home_topbar, 6);
        VIEW_IDS.put(R.id.top_rootview, 7);
        VIEW_IDS.put(R.id.action_bar_linear_layout_id, 8);
        VIEW_IDS.put(R.id.i_want_complaint_image, 9);
        VIEW_IDS.put(R.id.tablayout_viewpager, 10);
        VIEW_IDS.put(R.id.tablayout_id, 11);
        VIEW_IDS.put(R.id.mSmartTabLayoutCloud, 12);
        VIEW_IDS.put(R.id.jingxuan_id, 13);
        VIEW_IDS.put(R.id.latest_feedback_id, 14);
        VIEW_IDS.put(R.id.reporter_action_id, 15);
        VIEW_IDS.put(R.id.i_want_complaint_in_tablayout, 16);
        VIEW_IDS.put(R.id.viewpager_view, 17);
        VIEW_IDS.put(R.id.back_top_view_id, 18);
    }

    public FragmentXiangwenHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private FragmentXiangwenHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: there are no observable fields to register.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[16]
            , (VocTextView) bindings[13]
            , (VocTextView) bindings[14]
            , (DslTabLayout) bindings[12]
            , (VocNestedScrollview) bindings[4]
            , (VocTextView) bindings[15]
            , (FrameLayout) bindings[0]
            , (SmartRefreshLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (ViewPager) bindings[17]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            );
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1; no expression reads it, so it only drives hasPendingBindings and
                // the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // No bound expressions exist here, so a pass just clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
