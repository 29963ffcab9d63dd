/*
 * Wraps a weather widget from the action_bar_weather layout in a LinearLayout so it can be placed
 * in an action bar. Each of the three constructors calls the super constructor and then initViews.
 * initViews inflates the layout without attaching it and sets the widget up as centered and square
 * with no padding. It then picks a text color from the isDeepBackground resource flag, calls show,
 * and only after that adds the inflated root as this layout's child.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarWeatherBinding;

public class ActionBarWeather extends LinearLayout {
    ActionBarWeatherBinding binding;

    public ActionBarWeather(Context context) {
        super(context);
        initViews();
    }

    public ActionBarWeather(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActionBarWeather(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot is false so the inflated root stays without a parent until the explicit
        // addView at the end; inflating with true as well would give the view a parent twice.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.action_bar_weather, this, false);
        setVisibility(VISIBLE);
        binding.weatherView.setViewGravity("center");
        binding.weatherView.setViewType("square");
        binding.weatherView.setViewPadding(0, 0, 0, 0);
        // A deep background gets opaque white text (0xffffffff), otherwise dark gray keeps the
        // text readable on a light background.
        if (getResources().getBoolean(R.bool.isDeepBackground)) {
            binding.weatherView.setViewTextColor(0xffffffff);
        } else {
            binding.weatherView.setViewTextColor(Color.DKGRAY);
        }
        // show runs after gravity, type, padding and color are set, so the widget is shown with
        // this configuration.
        binding.weatherView.show();
        addView(binding.getRoot());
    }
}
