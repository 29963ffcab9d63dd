/*
 * A top bar built in code from a string-array config. Three LinearLayouts, aligned to the start,
 * the center and the end, hold the items, and each config entry names a place and a widget kind.
 * The constructor applies size and background from ActionBarParams, then creates each item and
 * adds it to its area in config order. Unknown kinds are skipped. The search item binds its colors
 * to ThemeManager through the hosting context as a LifecycleOwner.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarSearchLayoutBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 顶部导航栏：按配置数组（R.array.action_bar_config_*）添加左、中、右的控件。
 * 配置项为 "位置:控件"，位置 left/center/right，控件 title、today_sign、weather、search、setting、video、local(地方频道的城市选择)
 */
public class ActionBar extends RelativeLayout {

    private final LinearLayout leftLayout;
    private final LinearLayout centerLayout;
    private final LinearLayout rightLayout;
    private ActionBarSearchLayoutBinding searchBinding;

    public ActionBar(Context context, ActionBarParams params) {
        super(context);
        // Full width, with a fixed height from R.dimen.top_bar_height; the params are LinearLayout
        // ones.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.top_bar_height)));
        // The center area is centered in the whole bar, not between the side areas, so wide left
        // or right content can overlap it.
        leftLayout = addArea(ALIGN_PARENT_START);
        centerLayout = addArea(CENTER_IN_PARENT);
        rightLayout = addArea(ALIGN_PARENT_END);
        // 背景
        if (!params.showBackground) {
            setBackgroundColor(Color.TRANSPARENT);
        } else if (params.backgroundRes != 0) {
            setBackgroundResource(params.backgroundRes);
        }
        // With no config array, the bar holds a single centered title.
        String[] config = params.configArrayRes != 0 ? getResources().getStringArray(params.configArrayRes) : new String[]{"center:title"};
        for (String item : config) {
            // Example: "left:weather" gives place left and kind weather. "title" has no colon and
            // goes to the center. "a:b:search" uses a as the place and search as the kind. Any
            // place other than left or right falls to the center.
            String[] parts = item.split(":");
            String place = parts.length > 1 ? parts[0].trim() : "center";
            View view = createItem(parts[parts.length - 1].trim(), params);
            if (view == null) {
                continue;
            }
            if ("left".equals(place)) {
                leftLayout.addView(view);
            } else if ("right".equals(place)) {
                rightLayout.addView(view);
            } else {
                centerLayout.addView(view);
            }
        }
    }

    private LinearLayout addArea(int rule) {
        LinearLayout area = new LinearLayout(getContext());
        area.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(area, lp);
        return area;
    }

    /**
     * Kinds must match exactly after trimming; null for an unknown kind makes the constructor skip
     * it.
     */
    private View createItem(String name, ActionBarParams params) {
        switch (name) {
            case "title":
                ActionBarTitle title = new ActionBarTitle(getContext());
                // An empty title keeps whatever text ActionBarTitle already shows.
                if (!TextUtils.isEmpty(params.title)) {
                    title.titleBinding.titleText.setText(params.title);
                }
                return title;
            case "today_sign":
                return new ActionBarTodaySign(getContext());
            case "weather":
                return new ActionBarWeather(getContext());
            case "setting":
                return new ActionBarSetting(getContext());
            case "video":
                return new ActionBarVideo(getContext());
            case "search":
                return createSearch(params);
            case "local":
                return LayoutInflater.from(getContext()).inflate(R.layout.action_bar_local, this, false);
            default:
                return null;
        }
    }

    // 搜索框：图标、提示文字随主题换色，点击进入搜索页（湘问页签搜索投诉，type为1）
    private View createSearch(ActionBarParams params) {
        // Only one search binding is kept; if the config lists search more than once, the field
        // holds the last one.
        searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.action_bar_search_layout, this, false);
        // The context must be a LifecycleOwner; otherwise this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) getContext();
        ThemeManager.getInstance().observeSearchBg(owner, searchBinding.textSearchLayout);
        ThemeManager.getInstance().observeSearchIcon(owner, searchBinding.searchIcon);
        ThemeManager.getInstance().observeSearchTextColor(owner, searchBinding.searchText);
        ThemeManager.getInstance().observeSearchMarquee(owner, searchBinding.marqueeView);
        searchBinding.getRoot().setOnClickListener(v -> ARouter.getInstance().build("/xhnsearch/search")
                .withInt("type", params.configArrayRes == R.array.action_bar_config_for_xiangwen ? 1 : 0).navigation());
        return searchBinding.getRoot();
    }

    public void setBackgroundAlpha(int alpha) {
        if (getBackground() != null) {
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other users of the same resource. Alpha runs from 0 to 255.
            getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * 导航栏参数
     */
    public static class ActionBarParams {
        // 控件配置数组
        public int configArrayRes;
        /**
         * Used only by the title item, and only when non-empty.
         */
        public String title;
        /**
         * Starts true; set it to false for a transparent bar.
         */
        public boolean showBackground = true;
        public int backgroundRes;
        public boolean hasTabLayout;
        public boolean isFirstTab;
        public boolean isUserLogoEnable;
        public boolean isSearchEnable;
        public boolean isHideTodaySign;
    }
}
