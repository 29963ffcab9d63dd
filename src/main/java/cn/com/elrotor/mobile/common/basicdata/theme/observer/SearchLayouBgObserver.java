/*
 * Applies a theme string to a search bar container's background: as a resource id, as a color that
 * tints a rounded background drawable, or as an image loaded by Glide. The three-argument
 * constructor adds a mode in which any value other than the one given at construction clears the
 * background to transparent. Registering with RxBus lets the main-activity destroy event drop the
 * view and unregister.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.utils.MathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 搜索栏主题换肤 背景版
 *
 */
public class SearchLayouBgObserver implements Observer<String> {

    private ViewGroup viewGroup;
    /**
     * This stays false with the one-argument constructor, so in that case the transparent branch
     * of onChanged is never taken.
     */
    private boolean isTransparentAfterSwitchedTheme = false;
    private String initValue;

    public SearchLayouBgObserver(ViewGroup marqueeView) {
        this.viewGroup = marqueeView;
        RxBus.getInstance().register(this);
    }

    public SearchLayouBgObserver(ViewGroup viewGroup,boolean isTransparentAfterSwitchedTheme,String mInitValue) {
        this.viewGroup = viewGroup;
        this.isTransparentAfterSwitchedTheme = isTransparentAfterSwitchedTheme;
        this.initValue = mInitValue;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        viewGroup = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    /**
     * Example with transparency on and initValue "#FFFFFF": "#FF0000" sets background color 0,
     * which is fully transparent. "#FFFFFF" falls through to the tinting branch.
     */
    @Override
    public void onChanged(String s) {
        //加载背景
        if(isTransparentAfterSwitchedTheme && !s.equals(initValue)){
            //切换主题后背景设为透明
            viewGroup.setBackgroundColor(0);
        }else if(MathUtil.isNumeric(s)){
            // A numeric string is parsed as a drawable resource id for the background.
            viewGroup.setBackgroundResource(Integer.valueOf(s));
        }else{
            if(s.startsWith("#")) {
                //用主题色填充圆角搜索背景
                GradientDrawable myGrad = (GradientDrawable) BaseApplication.INSTANCE.getResources().getDrawable(R.drawable.search_round_gray_bg).mutate();
                // The mutate() call above gives this drawable its own state, so setColor does not
                // recolor other users of search_round_gray_bg; the cast needs that resource to be
                // a GradientDrawable.
                myGrad.setColor(Color.parseColor(s));
                viewGroup.setBackground(myGrad);
            }else{
                // Any other string goes to Glide, and the background is set from the callback once
                // the drawable is ready.
                Glide.with(viewGroup.getContext()).asDrawable().load(s).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        viewGroup.setBackground(resource);
                    }
                });
            }
        }

    }
}
