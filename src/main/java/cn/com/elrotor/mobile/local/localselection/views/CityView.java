/*
 * Draws one city cell by inflating a data-bound layout into this LinearLayout. setData binds a
 * CityViewModel and updates the views at once. A click on the inflated root goes to the registered
 * IActionListener along with the current model. The lifecycle and style hooks do nothing.
 */
package cn.com.elrotor.mobile.local.localselection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.databinding.CityViewBinding;

/**
 * The four constructors all end in initView, so every way of creating the view gets the binding
 * and click wiring.
 */
public class CityView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {
    private CityViewBinding binding;
    private BaseViewModel viewModel;
    private IActionListener actionListener;

    public CityView(Context context) {
        super(context);
        initView(context);
    }

    public CityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CityView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false, and the root is added on the next line, so it becomes a child
        // of this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.city_view, this, false);
        addView(binding.getRoot());
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are forwarded only when the inflated root has the city_view id. A click that
        // arrives before both the listener and the data are set is ignored.
        if (view.getId() == R.id.city_view) {
            if (actionListener != null && viewModel != null) {
                actionListener.onAction(this, viewModel);
            }
        }
    }

    @Override
    public void setActionListener(IActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void setData(BaseViewModel viewModel) {
        // The cast requires a CityViewModel; any other model type throws ClassCastException here.
        CityViewModel bindingViewModel = (CityViewModel) viewModel;
        this.viewModel = viewModel;
        binding.setViewModel(bindingViewModel);
        // Applies the binding now instead of on the next frame, so a recycled row never shows the
        // previous city.
        binding.executePendingBindings();
    }

    @Override
    public void setStyle(int enable_style) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
