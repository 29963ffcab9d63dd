/*
 * Builds a fragment's header from a data-binding layout and configures it once from a
 * FragmentHeaderViewModel: the constructor hands the model to setDataToView, which creates an
 * ActionBar, shows one tab strip by tabLayoutType, sizes the header, registers theme observers and
 * inserts the ActionBar as the first child of newsActionBar. setBackgroudAlpha later fades the
 * header background, that ActionBar, its title and the RecyclerView tab strip with one 0–255
 * value. Getters expose the inner tab widgets to callers. Theme observers cast the context to
 * LifecycleOwner, so the context must be one.
 */
package cn.com.elrotor.mobile.common.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.HeaderviewForFragmentBinding;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentHeaderView extends BaseViewImpl<HeaderviewForFragmentBinding, FragmentHeaderViewModel> {
    /**
     * Built in setDataToView and added at index 0 of newsActionBar, where setBackgroudAlpha finds
     * it again through getChildAt(0).
     */
    private ActionBar actionBar = null;

    public FragmentHeaderView(Context context, FragmentHeaderViewModel fragmentHeaderViewModel) {
        super(context, false);
        // setDataToView reads dataBinding, so the binding must exist once the base constructor
        // returns.
        setDataToView(fragmentHeaderViewModel);
    }

    /**
     * 获取dataBinding内所有子控件
     */
    private List<View> collectDescendants(View parent) {
        // Depth-first pre-order: each child is followed by its own descendants, the parent itself
        // is excluded, and a non-ViewGroup gives an empty list.
        List<View> allViewsInLayout = new ArrayList<>();
        // 递归遍历所有子视图
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                allViewsInLayout.add(child);
                allViewsInLayout.addAll(collectDescendants(child));
            }
        }
        return allViewsInLayout;
    }

    private void hideOptionalViews() {
        dataBinding.btnDingyue.setVisibility(GONE);
        dataBinding.dingyueTablayoutShadow.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) (dataBinding.fragmentIndicaorTabLayout.getLayoutParams())).setMarginEnd(0);
        dataBinding.fragmentIndicaorTabLayout.requestLayout();
    }

    private void applyThemeToViews(FragmentHeaderViewModel fragmentHeaderViewModel) {
        // With no tab strip the ActionBar gets the main background; otherwise the status bar area
        // gets the nav background and, unless transparent, the ActionBar gets the larger one.
        if (fragmentHeaderViewModel.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.None) {
            ThemeManager.getInstance().observeMainBg((LifecycleOwner) getContext(), actionBar);
        } else {
            ThemeManager.getInstance().observeNavBg((LifecycleOwner) getContext(), dataBinding.statusBarWithActionBar);
            if (!fragmentHeaderViewModel.isTransparent) {
                ThemeManager.getInstance().observeLargerBg((LifecycleOwner) getContext(), actionBar);
            }
        }
        ThemeManager.getInstance().observePlusIcon((LifecycleOwner) getContext(), dataBinding.btnDingyue);
        ThemeManager.getInstance().observeShadowIndicator((LifecycleOwner) getContext(), dataBinding.dingyueTablayoutShadow);
    }

    /**
     * Alpha is 0–255: view alpha becomes alpha/255f, so 128 gives about 0.502, while the
     * background drawable takes the raw value.
     */
    private void setAlphaRecursively(View parent, int alpha) {
        List<View> allViewsInLayout = collectDescendants(parent);
        for (int i = 0; i < allViewsInLayout.size(); i++) {
            View child = allViewsInLayout.get(i);
            child.setAlpha(alpha / 255f); // 设置新的透明度
            child.getBackground().setAlpha(alpha);
            // mutate gives the drawable its own state, so the change does not spread to other
            // views sharing the same drawable.
            child.getBackground().mutate().setAlpha(alpha);
        }
    }

    public View findViewInHeader(int id) {
        // Searches only under newsActionBar, which includes the ActionBar once added; null when no
        // view has the id.
        return dataBinding.newsActionBar.findViewById(id);
    }

    public ImageView getBtnDingyue() {
        return dataBinding.btnDingyue;
    }

    public DslTabLayout getDslTabLayout() {
        return dataBinding.mDslTabLayoutCloud;
    }

    public RecyclerView getRecyclerView() {
        return dataBinding.tabLayoutRv;
    }

    public View getSmartLayout() {
        return dataBinding.newsActionBar.findViewById(R.id.mSmartTabLayoutCloud);
    }

    public MySmartTabLayout getTabLayout() {
        return dataBinding.fragmentIndicaorTabLayout;
    }

    public ComposeView getToutiaoMaskView() {
        return dataBinding.toutiaoMask;
    }

    /**
     * 设置头部背景及各子控件透明度
     *
     * @param alpha
     */
    public void setBackgroudAlpha(int alpha) {
        // 设置自身Headerview透明度
        if (getBackground() != null) {
            // Mutated so views sharing this drawable keep their own alpha.
            getBackground().mutate().setAlpha(alpha);
        }
        // 顶栏背景透明度设置
        if (dataBinding.statusBarWithActionBar != null && dataBinding.statusBarWithActionBar.getBackground() != null) {
            dataBinding.statusBarWithActionBar.getBackground().setAlpha(alpha);
            dataBinding.statusBarWithActionBar.getBackground().mutate().setAlpha(alpha);
        }
        // ActionBar透明度和标题透明度
        if (dataBinding.newsActionBar.getChildAt(0) != null) {
            if (dataBinding.newsActionBar.getChildAt(0).getBackground() != null) {
                ((ActionBar) dataBinding.newsActionBar.getChildAt(0)).setBackgroundAlpha(alpha);
                dataBinding.newsActionBar.getChildAt(0).getBackground().mutate().setAlpha(alpha);
            }

            if (dataBinding.newsActionBar.findViewById(R.id.news_top_title_vf) != null) {
                // The title fades with the same value, e.g. 255 gives 1f, 0 makes it fully
                // transparent.
                dataBinding.newsActionBar.findViewById(R.id.news_top_title_vf).setAlpha(alpha / 255f);
            }
        }
        if (dataBinding.tabLayoutRv != null) {
            dataBinding.tabLayoutRv.setAlpha(alpha / 255f);
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.headerview_for_fragment;
    }

    @Override
    public void setDataToView(FragmentHeaderViewModel dataToView) {
        // Each call builds a fresh ActionBar from the model's params.
        actionBar = new ActionBar(getContext(), dataToView.actionBarParams);
        if (dataToView.actionBarParams.hasTabLayout || dataToView.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.FragmentTabHost
                || dataToView.tabLayoutType == FragmentHeaderViewModel.TabLayoutType.RecyclerView) {
            // The plus icon is swapped only when some tab layout is in use, the header is
            // transparent and sIsXinhunan is false.
            if (dataToView.isTransparent && !BaseApplication.sIsXinhunan) {
                dataBinding.btnDingyue.setImageResource(R.mipmap.icon_plus_dongan);
            }
        }
        if (!dataToView.showActionIcons) {
            hideOptionalViews();
        }
        if (!dataToView.showSecondaryView) {
            dataBinding.dingyueTablayoutShadow.setVisibility(View.GONE);
        } else {
            dataBinding.dingyueTablayoutShadow.setVisibility(View.VISIBLE);
        }
        // Shows exactly one of the three tab widgets; None instead hides the whole indicator
        // container, and DSLFragmentTabHost falls into default, which adds nothing.
        switch (dataToView.tabLayoutType) {
            case None:
                dataBinding.fragmentIndicaorLayout.setVisibility(View.GONE);
                break;
            case RecyclerView:
                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.GONE);
                dataBinding.tabLayoutRv.setVisibility(View.VISIBLE);
                dataBinding.mDslTabLayoutCloud.setVisibility(View.GONE);
                break;
            case FragmentTabHost:
                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.VISIBLE);
                if (BaseApplication.sIsXinhunan) {
                    dataBinding.toutiaoMask.setVisibility(View.VISIBLE);
                }
                dataBinding.tabLayoutRv.setVisibility(View.GONE);
                dataBinding.mDslTabLayoutCloud.setVisibility(View.GONE);
                break;
            case DSLFragmentTabHost:
                dataBinding.mDslTabLayoutCloud.setVisibility(View.VISIBLE);
                dataBinding.fragmentIndicaorTabLayout.setVisibility(View.GONE);
                dataBinding.tabLayoutRv.setVisibility(View.GONE);
            default:
                break;
        }
        //根据tab栏是否显示设置头部容器高度
        if (dataBinding.fragmentIndicaorLayout.getVisibility() == View.VISIBLE) {
            ((LinearLayout.LayoutParams) dataBinding.fragmentIndicaorLayout.getLayoutParams()).height = BaseApplication.newsTabHeight;
            dataBinding.statusBarWithActionBar.getLayoutParams().height = BaseApplication.topBarHeight;
        } else {
            dataBinding.statusBarWithActionBar.getLayoutParams().height = BaseApplication.topBarWithoutNewsTabHeight;
        }
        // The bottom shadow is only ever turned on here, never hidden, so otherwise the layout's
        // own visibility stands.
        if (dataToView.showBottomLine) {
            dataBinding.bottomShadow.setVisibility(View.VISIBLE);
        }
        applyThemeToViews(dataToView);
        // Inserted at index 0 after theming, making it the first child that setBackgroudAlpha and
        // findViewInHeader rely on.
        dataBinding.newsActionBar.addView(actionBar, 0);
    }

    @Override
    public void onRootClick(View view) {
    }

}
