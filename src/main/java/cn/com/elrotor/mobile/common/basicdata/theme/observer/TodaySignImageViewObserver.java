/*
 * Shows one of two theme images on an ImageView, depending on whether today's sign-in is done.
 * Each image string is either a resource id or a source loaded by Glide. TodaySignTheme carries
 * both images plus the flag, so a single value both picks the image and supplies it. An RxBus
 * registration lets the main-activity destroy event drop the view and unregister.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.utils.MathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 今日签到状态主题换肤
 *
 */
public class TodaySignImageViewObserver implements Observer<TodaySignImageViewObserver.TodaySignTheme> {

    private ImageView imageView;

    public TodaySignImageViewObserver(ImageView imageView) {
        this.imageView = imageView;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        imageView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    /**
     * The signed flag picks todaySigned or todayUnsigned. There is no # color branch here, unlike
     * the background observers, so any non-numeric string, including a hex color, goes to Glide.
     */
    @Override
    public void onChanged(TodaySignTheme todaySignTheme) {
        //加载签到状态图标
        if(todaySignTheme.signed){
            //签到
            if(MathUtil.isNumeric(todaySignTheme.todaySigned)){
                // A numeric string is parsed and used as a drawable resource id.
                imageView.setImageResource(Integer.valueOf(todaySignTheme.todaySigned));
            }else{
                // The target reads the imageView field when Glide delivers the drawable, which is
                // after onChanged has returned.
                Glide.with(imageView.getContext()).asDrawable().load(todaySignTheme.todaySigned).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
            }
        }else{
            //未签到
            if(MathUtil.isNumeric(todaySignTheme.todayUnsigned)){
                imageView.setImageResource(Integer.valueOf(todaySignTheme.todayUnsigned));
            }else{
                Glide.with(imageView.getContext()).asDrawable().load(todaySignTheme.todayUnsigned).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
            }
        }

    }

    /**
     * 签到、未签到两种状态
     */
    public static class TodaySignTheme {

        public String todaySigned;
        public String todayUnsigned;
        public boolean signed;

        /**
         * The parameters map in order to the signed image, the unsigned image and the flag;
         * isSigned is stored in the signed field.
         */
        public TodaySignTheme(String todaySigned, String todayUnsign, boolean isSigned) {
            this.todaySigned = todaySigned;
            this.todayUnsigned = todayUnsign;
            this.signed = isSigned;
        }
    }
}
