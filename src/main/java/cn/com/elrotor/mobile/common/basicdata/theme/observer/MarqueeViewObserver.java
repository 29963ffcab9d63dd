/*
 * Applies a theme color string to a MarqueeView's text color. It registers with RxBus so that the
 * main-activity destroy event can drop the view and unregister.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;

/**
 * MarqueeView主题换肤 文字颜色版
 *
 */
public class MarqueeViewObserver implements Observer<String> {

    private MarqueeView marqueeView;

    public MarqueeViewObserver(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        marqueeView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot parse.
     */
    @Override
    public void onChanged(String s) {
        //加载文字颜色
        marqueeView.setTextColor(Color.parseColor(s));

    }
}
