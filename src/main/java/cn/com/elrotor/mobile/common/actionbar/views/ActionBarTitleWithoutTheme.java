/*
 * Subclass whose constructors all pass false for the theme flag, so the title keeps the color set
 * by its layout instead of following the theme.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 标题不随主题而换色
 */
public class ActionBarTitleWithoutTheme extends ActionBarTitle {

    public ActionBarTitleWithoutTheme(Context context) {
        super(context,false);
    }

    public ActionBarTitleWithoutTheme(Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 applies no default style attribute, like the two-argument
        // LinearLayout constructor.
        super(context, attrs, 0, false);
    }

    public ActionBarTitleWithoutTheme(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false);
    }
}
