/*
 * Binds a theme string to an ImageView's image, reading the string as a resource id, a color or a
 * Glide load source. The constructor registers with RxBus so that the main-activity destroy event
 * can drop the view reference and unregister.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * ImageView主题换肤 背景版
 *
 */
public class ImageViewObserver implements Observer<String> {

    private ImageView imageView;

    public ImageViewObserver(ImageView imageView) {
        this.imageView = imageView;
        RxBus.getInstance().register(this);
    }


    /**
     * RxBus delivers this only because the constructor registered; clearing the field releases the
     * view, and unregistering stops further events.
     */
    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        imageView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    @Override
    public void onChanged(String s) {
        //加载背景
        if(MathUtil.isNumeric(s)){
            // Text that MathUtil reports as numeric is parsed and used as a drawable resource id.
            imageView.setImageResource(Integer.valueOf(s));
        }else{
            // A string starting with # goes to Color.parseColor, so "#FF0000" becomes an opaque
            // red ColorDrawable; any other string is handed to Glide to load.
            if(s.startsWith("#")) {
                //纯色背景
                imageView.setImageDrawable(new ColorDrawable(Color.parseColor(s)));
            }else{
                // The load is asynchronous, and the target reads the imageView field when the
                // drawable is ready, not when the load starts.
                Glide.with(imageView.getContext()).asDrawable().load(s).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
            }
        }

    }
}
