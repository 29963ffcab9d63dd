/*
 * Builds an action bar title by inflating a data-bound layout into this LinearLayout, and can keep
 * the title text color in step with the app theme. Every constructor sets the theme flag first and
 * then calls initView. initView inflates the layout, registers the color observer when the flag is
 * on, and adds the inflated root as a child.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarTextLogoBinding;

/**
 * 标题，可选随主题换色
 */
public class ActionBarTitle extends LinearLayout  {

    ActionBarTextLogoBinding titleBinding;
    /**
     * Defaults to true. Constructors that take a flag must assign it before calling initView,
     * because initView reads it only once and later changes have no effect.
     */
    protected boolean themeEnabled = true;

    public ActionBarTitle(Context context) {
        super(context);
        initView();
    }

    public ActionBarTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarTitle(Context context, boolean themeEnabled) {
        super(context);
        this.themeEnabled = themeEnabled;
        initView();
    }

    public ActionBarTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ActionBarTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean themeEnabled) {
        super(context, attrs, defStyleAttr);
        this.themeEnabled = themeEnabled;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the root comes back unattached and is added explicitly at the
        // end of initView.
        titleBinding = DataBindingUtil.inflate(mInflater, R.layout.action_bar_text_logo, this, false);
        if (themeEnabled) {
            // The cast needs the view's context to be a LifecycleOwner, such as an activity, or
            // construction fails with a ClassCastException.
            ThemeManager.getInstance().observeTitleColor((LifecycleOwner) getContext(), titleBinding.titleText);
        }
        addView(titleBinding.getRoot());
    }
}
