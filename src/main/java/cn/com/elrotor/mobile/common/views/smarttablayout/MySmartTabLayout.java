/*
 * SmartTabLayout that styles tab titles by selection and can draw a bitmap under the selected tab.
 * It installs its own page-change listener on the superclass to track the selected position,
 * restyle the titles and redraw, then forwards each event to the listener set through its
 * overridden setOnPageChangeListener. A title is either the tab view itself or is found through
 * the text view id saved by setCustomTabView, and updateTabStyles applies colors and bold
 * according to the stored flags.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 栏目TabLayout：可换肤的标题颜色、选中标题加粗、图片游标
 */
public class MySmartTabLayout extends SmartTabLayout {

    /**
     * Drawn after the children in dispatchDraw, centered horizontally on the selected tab and
     * flush with the bottom edge.
     */
    private Bitmap indicatorBitmap;
    private boolean changeTitleStyleEnable = true;
    private boolean hasTabColors = false;
    private int normalColor;
    private int selectedColor;
    private int tabTextViewId = 0;
    private int selectedPosition = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MySmartTabLayout(Context context) {
        this(context, null);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly because the override below only stores the external listener and
        // does not install it.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                invalidate();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void setCustomTabView(int layoutResId, int textViewId) {
        // Saved so getTabTitle can find the title inside each custom tab view.
        tabTextViewId = textViewId;
        super.setCustomTabView(layoutResId, textViewId);
    }

    /**
     * 自定义tab布局，并设置标题未选中、选中的颜色
     */
    public void setCustomTabViewColors(int layoutResId, int textViewId, int normalColor, int selectedColor) {
        this.hasTabColors = true;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // The colors and flag are stored first, so any later updateTabStyles call applies them.
        setCustomTabView(layoutResId, textViewId);
    }

    /**
     * 选中tab下方的图片游标
     */
    public void setCustomIndicatoBitmap(Bitmap bitmap) {
        indicatorBitmap = bitmap;
        invalidate();
    }

    /**
     * 选中标题是否加粗
     */
    public void setChangeTitleStyleEnable(boolean enable) {
        changeTitleStyleEnable = enable;
        updateTabStyles();
    }

    /**
     * 选中标题是否加粗、tab是否均分宽度
     */
    public void setTabOptions(boolean changeTitleStyleEnable, boolean distributeEvenly) {
        setChangeTitleStyleEnable(changeTitleStyleEnable);
        setDistributeEvenly(distributeEvenly);
    }

    /**
     * 刷新选中tab的标题样式和游标位置
     */
    public void updateSelectedTab(int position) {
        selectedPosition = position;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        // A null pager resets the selection to the first tab; otherwise titles start styled for
        // the pager's current page.
        selectedPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabStyles();
    }

    private TextView getTabTitle(int position) {
        View tab = getTabAt(position);
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        if (tab != null && tabTextViewId != 0) {
            View title = tab.findViewById(tabTextViewId);
            return title instanceof TextView ? (TextView) title : null;
        }
        return null;
    }

    private void updateTabStyles() {
        // Loops until getTabAt returns null, so no tab count is needed; tabs without a findable
        // TextView are skipped.
        for (int i = 0; getTabAt(i) != null; i++) {
            TextView title = getTabTitle(i);
            if (title == null) {
                continue;
            }
            // E.g. with selectedPosition 2 and three tabs, tab 2 gets selectedColor and bold while
            // tabs 0 and 1 get normalColor and the default typeface, each only when its flag is
            // on.
            boolean selected = i == selectedPosition;
            if (hasTabColors) {
                title.setTextColor(selected ? selectedColor : normalColor);
            }
            if (changeTitleStyleEnable) {
                title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super draws the tabs first, so the bitmap is painted over them.
        super.dispatchDraw(canvas);
        View tab = getTabAt(selectedPosition);
        if (indicatorBitmap != null && tab != null) {
            // Centers the bitmap on the tab; e.g. a tab at left 200 with width 120 and a 40 px
            // bitmap draws at x = 200 + 40 = 240.
            float left = tab.getLeft() + (tab.getWidth() - indicatorBitmap.getWidth()) / 2f;
            float top = getHeight() - indicatorBitmap.getHeight();
            canvas.drawBitmap(indicatorBitmap, left, top, null);
        }
    }
}
