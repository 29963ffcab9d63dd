/*
 * Applies a TabLayoutTheme to one of two tab widgets, a MySmartTabLayout or a DslTabLayout, chosen
 * by which constructor was used. The other field stays null, and the null checks in onChanged skip
 * its branch. Each change sets the indicator bitmap, the tab text colors and the underline color,
 * using resource or fixed fallbacks where theme fields are empty. It then re-attaches the
 * PagerAdapter to the ViewPager. On the main-activity destroy event, all held views and the
 * adapter are dropped and the observer unregisters from RxBus.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * TabLayout主题换肤
 *
 */
public class TabLayoutObserver implements Observer<TabLayoutObserver.TabLayoutTheme> {

    private MySmartTabLayout smartTabLayout;
    private DslTabLayout dslTabLayout;
    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * When true, the smart tab layout uses media_tab_layout_cloud for its tab items; when false,
     * it uses custom_tab_layout.
     */
    private boolean isMedia;


    public TabLayoutObserver(final MySmartTabLayout smartTabLayout, final PagerAdapter pagerAdapter, final ViewPager viewPager,boolean isMedia) {
        this.smartTabLayout = smartTabLayout;
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
        this.isMedia = isMedia;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        smartTabLayout = null;
        dslTabLayout = null;
        pagerAdapter = null;
        viewPager = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    @Override
    public void onChanged(TabLayoutTheme tabLayoutTheme) {
        //加载TabLayout颜色
        if (smartTabLayout != null) {
            //切换tab标题下的图标到指定的皮肤
            if(!TextUtils.isEmpty(tabLayoutTheme.iconHeadUnderline)){
                // A non-empty iconHeadUnderline is fetched by Glide as a Bitmap and set as the
                // indicator when ready. When it is null or empty, as with the three-argument
                // TabLayoutTheme constructor, the bundled icon_title mipmap is used, and it must
                // be a BitmapDrawable for the cast.
                Glide.with(smartTabLayout.getContext()).asBitmap().load(tabLayoutTheme.iconHeadUnderline).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        smartTabLayout.setCustomIndicatoBitmap(resource);
                    }
                });
            }else{
                smartTabLayout.setCustomIndicatoBitmap(((BitmapDrawable)BaseApplication.INSTANCE.getResources().getDrawable(R.mipmap.icon_title)).getBitmap());
            }

            // Colors are applied only when both the normal and selected strings are present; if
            // either is missing, the tab view layout is set without colors.
            if (!TextUtils.isEmpty(tabLayoutTheme.colorColumnTextNormal) && !TextUtils.isEmpty(tabLayoutTheme.colorColumnTextSelected)) {
                smartTabLayout.setCustomTabViewColors(isMedia? R.layout.media_tab_layout_cloud:R.layout.custom_tab_layout, R.id.custom_tab_title,
                        Color.parseColor(tabLayoutTheme.colorColumnTextNormal), Color.parseColor(tabLayoutTheme.colorColumnTextSelected));
            } else {
               smartTabLayout.setCustomTabView(isMedia?R.layout.media_tab_layout_cloud:R.layout.custom_tab_layout,
                       R.id.custom_tab_title);
            }


        }
        if (dslTabLayout != null) {
            if (!TextUtils.isEmpty(tabLayoutTheme.colorColumnTextNormal) && !TextUtils.isEmpty(tabLayoutTheme.colorColumnTextSelected)) {
                dslTabLayout.getTabLayoutConfig().setTabSelectColor(Color.parseColor(tabLayoutTheme.colorColumnTextSelected));
                dslTabLayout.getTabLayoutConfig().setTabDeselectColor(Color.parseColor(tabLayoutTheme.colorColumnTextNormal));
            } else {
                // The Dsl fallback uses two fixed hex colors rather than a color resource.
                dslTabLayout.getTabLayoutConfig().setTabSelectColor(Color.parseColor("#191F24"));
                dslTabLayout.getTabLayoutConfig().setTabDeselectColor(Color.parseColor("#505154"));
            }

        }
        if (pagerAdapter != null) {
            // This block dereferences viewPager whenever pagerAdapter is set; the adapter is
            // re-attached and the smart tab layout rebound after the tab-view and color settings
            // above in the same call.
            viewPager.setAdapter(pagerAdapter);
            if (smartTabLayout != null) {
                smartTabLayout.setViewPager(viewPager);
            }
            pagerAdapter.notifyDataSetChanged();
        }
        //TabLayout下面游标的颜色
        if (!TextUtils.isEmpty(tabLayoutTheme.colorColumnTextUnderline)) {
            //indicatorGravity为3时不设置游标颜色
            if(smartTabLayout != null && !TextUtils.equals(BaseApplication.INSTANCE.getResources().getString(R.string.news_my_indicatorGravity),"3")){
                // The indicator color is skipped when the string resource news_my_indicatorGravity
                // equals "3"; that resource is read again on each change.
                smartTabLayout.setSelectedIndicatorColors(Color.parseColor(tabLayoutTheme.colorColumnTextUnderline));
            }
        } else {
            // With no theme underline color, tabUnderDeviderColor is applied only on API 23 (M)
            // and above; below that, the indicator keeps its current color.
            if (smartTabLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                smartTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(BaseApplication.INSTANCE, R.color.tabUnderDeviderColor));
            }
        }
    }

    /**
     * The Dsl variant: smartTabLayout stays null, so only the dsl and adapter branches of
     * onChanged run.
     */
    public TabLayoutObserver(final DslTabLayout dslTabLayout, final PagerAdapter pagerAdapter, final ViewPager viewPager,boolean isMedia) {
        this.dslTabLayout = dslTabLayout;
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
        this.isMedia = isMedia;
        RxBus.getInstance().register(this);
    }

    /**
     * Holds theme values as raw strings: three colors for Color.parseColor and one indicator image
     * source for Glide. Empty fields select the defaults in onChanged.
     */
    public static class TabLayoutTheme {

        public String colorColumnTextNormal;
        public String colorColumnTextSelected;
        public String colorColumnTextUnderline;
        public String iconHeadUnderline;

        /**
         * Leaves iconHeadUnderline null, which onChanged treats as empty and answers with the
         * icon_title mipmap.
         */
        public TabLayoutTheme(String colorColumnTextNormal, String colorColumnTextSelected, String colorColumnTextUnderline) {
            this.colorColumnTextNormal = colorColumnTextNormal;
            this.colorColumnTextSelected = colorColumnTextSelected;
            this.colorColumnTextUnderline = colorColumnTextUnderline;
        }
        public TabLayoutTheme(String colorColumnTextNormal, String colorColumnTextSelected, String colorColumnTextUnderline,String iconHeadUnderline) {
            this.colorColumnTextNormal = colorColumnTextNormal;
            this.colorColumnTextSelected = colorColumnTextSelected;
            this.colorColumnTextUnderline = colorColumnTextUnderline;
            this.iconHeadUnderline = iconHeadUnderline;
        }
    }
}
