/*
 * LinearLayout that unchecks every other RadioButton among all nested descendants, not just direct
 * children, when one becomes checked. Each RadioButton found when a child is added gets one shared
 * listener, and that listener walks the whole tree to uncheck the rest.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以嵌在任意层级的子布局里
 */
public class XRadioGroup extends LinearLayout {

    private boolean updating = false;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // updating marks a sweep in progress, so a callback fired during the sweep does not start
        // a second one.
        if (isChecked && !updating) {
            updating = true;
            uncheckOthers(this, button);
            updating = false;
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        listen(child);
    }

    /**
     * Only the subtree present when a child is added to this layout is scanned, and
     * setOnCheckedChangeListener replaces any listener the button already had.
     */
    private void listen(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void uncheckOthers(View view, CompoundButton checked) {
        if (view instanceof RadioButton && view != checked) {
            ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                uncheckOthers(((ViewGroup) view).getChildAt(i), checked);
            }
        }
    }
}
