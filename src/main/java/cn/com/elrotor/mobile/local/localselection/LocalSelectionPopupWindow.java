/*
 * Shows a full-screen, three-column city picker as a single popup shared through static fields.
 * getInstance builds the window and list once, then on every call merges the current cities into
 * the static model list and refreshes. Tapping a city goes through CityListViewAdapter and
 * CityView to onAction, which saves the choice, re-marks which model is selected and closes the
 * popup shortly after. showAsDropDown recomputes the selection and height before showing, so
 * getInstance must run first to create the list view. Two helpers query a vendor notch utility by
 * reflection and fall back to defaults when it is absent.
 */
package cn.com.elrotor.mobile.local.localselection;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;
import cn.com.elrotor.mobile.local.localselection.views.CityViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LocalSelectionPopupWindow extends PopupWindow implements IActionListener {
    private static final String TAG = "LocalSelectionPopup";
    /**
     * Singleton set by getInstance and reset by clearInstance; the fold button, the back key and
     * onAction all dismiss through it.
     */
    public static LocalSelectionPopupWindow instance;
    private static RecyclerView recyclerView;
    /**
     * Outlives clearInstance and is shared with the adapter, so models built earlier are reused by
     * later windows.
     */
    private static ArrayList<BaseViewModel> cityModels = new ArrayList<>();

    private Drawable backgroundDrawable;
    /**
     * Vertical shift, in pixels, applied to the top background when showing; the value is negated
     * before use.
     */
    private int offset;

    /**
     * The window starts at full-screen size with outside touches and focus on; getInstance then
     * sets the content and style.
     */
    public LocalSelectionPopupWindow() {
        initWindow();
    }

    private void installBackKeyListener(final View contentView) {
        if (contentView != null) {
            // The view must take focus, including in touch mode, or it never receives the back
            // key.
            contentView.setFocusable(true);//键盘事件
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        LocalSelectionPopupWindow.this.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Merges the city list into cityModels, matching entries by classId. Cities not yet present
     * are appended. Existing models are reused and only their selected flag is updated, so
     * repeated calls never add duplicates for the same classId.
     */
    private static ArrayList<BaseViewModel> loadCities() {
        List<LocalChannelsBean.City> citiesModel = UserChannelsInstance.INSTANCE.getCities();
        for (LocalChannelsBean.City city : citiesModel) {
            CityViewModel cityViewModel = findCityModel(city.classid);
            if (cityViewModel == null) {
                cityViewModel = new CityViewModel();
                cityViewModel.title = city.title;
                cityViewModel.classId = city.classid;
                cityViewModel.imageUrl = city.image;
                cityViewModel.citySource = city.citySource;
                cityModels.add(cityViewModel);
            }
            // A city with a null classId keeps whatever selected value it had; otherwise it is
            // selected only when it matches the saved classId.
            if (city.classid != null)
                cityViewModel.selected.set(city.classid.equals(UserChannelsInstance.INSTANCE.getUserOrderedData().getSavedClassId()));
        }
        return cityModels;
    }

    /**
     * The first call inflates the layout and sets up a 3-column grid with the adapter bound to the
     * static list. Every call reloads cities and notifies the adapter, so a returning caller gets
     * fresh data without rebuilding the window.
     */
    public static LocalSelectionPopupWindow getInstance(final Context context) {
        if (instance == null) {
            instance = new LocalSelectionPopupWindow();
            final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_city_selection, null);
            recyclerView = contentView.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    context.getResources().getDimensionPixelOffset(R.dimen.x49), false));
            // The singleton is also the adapter's action listener, which routes city taps to
            // onAction.
            recyclerView.setAdapter(new CityListViewAdapter(cityModels, instance));
            instance.setContentView(contentView);
            // A fully transparent drawable (color 0) keeps outside-touch dismissal working without
            // a visible backdrop.
            instance.setBackgroundDrawable(new ColorDrawable(0));
            instance.setAnimationStyle(R.style.popwin_anim_style);
            instance.setOutsideTouchable(true);
            instance.setFocusable(true);
            contentView.findViewById(R.id.fold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocalSelectionPopupWindow.instance != null && LocalSelectionPopupWindow.instance.isShowing())
                        LocalSelectionPopupWindow.instance.dismiss();
                }
            });
        }
        loadCities();
        recyclerView.getAdapter().notifyDataSetChanged();
        return instance;
    }

    /**
     * Linear search by classId. A null classId never matches, because stored null ids are skipped.
     * Returns null when nothing matches.
     */
    private static CityViewModel findCityModel(String classId) {
        CityViewModel cityViewModel;
        for (BaseViewModel baseViewModel : cityModels) {
            if (baseViewModel instanceof CityViewModel) {
                cityViewModel = (CityViewModel) baseViewModel;
                if (cityViewModel == null) continue;
                if (cityViewModel.classId != null && cityViewModel.classId.equals(classId)) {
                    return cityViewModel;
                }
            }
        }
        return null;
    }

    /**
     * The reflective call runs on the class object itself, which only works for a static method.
     * If the class or method is missing, or the call fails, the error is logged and {0, 0} is
     * returned.
     */
    public static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            try {
                ClassLoader cl = context.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("getNotchSize");
                ret = (int[]) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "getNotchSize ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "getNotchSize NoSuchMethodException");
            } catch (Exception e) {
                Log.e(TAG, "getNotchSize Exception");
            }
        } finally {
            // Returning from finally means the caller always gets ret, whatever happened in the
            // call.
            return ret;
        }
    }

    /**
     * Works like getNotchSize and falls back to false when the vendor class or method is missing
     * or the call fails.
     */
    public static boolean hasNotchInScreen(Context context) {
        boolean ret = false;
        try {
            try {
                ClassLoader cl = context.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                Log.e(TAG, "hasNotchInScreen Exception");
            }

        } finally {
            return ret;
        }
    }

    /**
     * Called by the constructor. The setOutsideTouchable call here goes through the override
     * below, so a transparent background is set up from the start.
     */
    private void initWindow() {
        //设置Window出现和退出时候的动画效果
        setAnimationStyle(android.R.style.Animation_Dialog);

        //PopupWindow宽度、高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置pop是否可以点击外部消失
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Drops the window and list view so the next getInstance builds them again; cityModels itself
     * is kept.
     */
    public static void clearInstance() {
        instance = null;
        recyclerView = null;
    }

    /**
     * Casts every entry, so cityModels must hold only CityViewModel objects, which loadCities
     * guarantees. Entries with a null classId keep their current flag.
     */
    private void refreshSelection() {
        for (BaseViewModel baseViewModel : cityModels) {
            CityViewModel cityViewModel = (CityViewModel) baseViewModel;
            if (cityViewModel.classId != null)
                cityViewModel.selected.set(cityViewModel.classId.equals(UserChannelsInstance.INSTANCE.getUserOrderedData().getSavedClassId()));
        }
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    @Override
    public void onAction(View actionView, BaseViewModel viewModel) {
        if (viewModel != null) {
            CityViewModel cityViewModel = (CityViewModel) viewModel;
            // The save goes first, so refreshSelection below reads the new saved classId and
            // highlights the tapped city.
            UserChannelsInstance.INSTANCE.saveOrderedChannels(cityViewModel.classId, null);
            refreshSelection();
            // The dismissal is posted 100 ms later through the list view's handler instead of
            // running at once, so the popup briefly stays open after the tap.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    instance.dismiss();
                }
            }, 100);
        }
    }

    /**
     * Only stores the drawable. setOutsideTouchable decides whether it is actually applied, so the
     * background and outside-touch dismissal always change together.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        backgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // Measures the view before handing it over. A null view is ignored, so no back-key
            // listener is installed for it.
            contentView.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
            super.setContentView(contentView);
            installBackKeyListener(contentView);
        }
    }

    /**
     * Turning outside touch on applies the stored background, or a transparent one if none is
     * stored. Turning it off removes the background.
     */
    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    /**
     * Refreshes the selection on each show, so changes saved elsewhere appear. Assumes
     * recyclerView exists and that the content has the two top-background ids.
     */
    @Override
    public void showAsDropDown(View anchor) {
        refreshSelection();
        recyclerView.getAdapter().notifyDataSetChanged();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getWindowVisibleDisplayFrame(rect);
            // The height is the visible frame minus the action bar height plus the x9 dimension.
            // For example, a 1920 frame, a 144 action bar and an x9 of 9 give 1785. Older APIs
            // keep MATCH_PARENT.
            setHeight(rect.height() - anchor.getResources().getDimensionPixelOffset(R.dimen.action_bar_height) + anchor.getResources().getDimensionPixelOffset(R.dimen.x9));
        }
        super.showAsDropDown(anchor);
        instance.getContentView().findViewById(R.id.iv_common_top_bg).setVisibility(View.VISIBLE);
        // Moves the top background up by offset pixels; an offset of 40 gives a translationY of
        // -40.
        instance.getContentView().findViewById(R.id.common_news_top_bg_id).setTranslationY(offset * -1);
    }
}
