/*
 * A clickable action-bar button that inflates the settings layout, lets the theme manager keep its
 * icon updated, and on tap opens the "/user/setting" route unless the application-wide flag
 * sIsXinhunan is set. Every constructor runs the same initView step after the superclass
 * constructor.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarSettingBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * “设置”按钮
 */
public class ActionBarSetting extends LinearLayout implements View.OnClickListener {

    /**
     * Set once in initView and used to reach the icon view inside the inflated layout.
     */
    ActionBarSettingBinding settingBinding;

    public ActionBarSetting(Context context) {
        super(context);
        initView();
    }

    public ActionBarSetting(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarSetting(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settingBinding = DataBindingUtil.inflate(mInflater, R.layout.action_bar_setting, this, false);
        // The cast requires the hosting Context to be a LifecycleOwner; any other context makes
        // construction throw ClassCastException.
        ThemeManager.getInstance().observeSettingIcon((LifecycleOwner) getContext(), settingBinding.settingIcon);

        // The listener sits on this outer layout, so a tap anywhere on the button reaches onClick.
        setOnClickListener(this);
        addView(settingBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // When the flag is true, the tap does nothing.
        if (!BaseApplication.sIsXinhunan) {
            ARouter.getInstance().build("/user/setting").navigation();
        }
    }
}
