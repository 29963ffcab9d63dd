/*
 * Sets a TextView's text color from a theme color string parsed by Color.parseColor, so "#333333"
 * gives an opaque dark gray; the view is dropped and the observer unregistered from RxBus on the
 * main-activity destroy event.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;

/**
 * TextView主题换肤 文字颜色版
 *
 */
public class TextViewObserver implements Observer<String> {

    private TextView textView;

    public TextViewObserver(TextView marqueeView) {
        this.textView = marqueeView;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        textView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    @Override
    public void onChanged(String s) {
        //加载文字颜色
        textView.setTextColor(Color.parseColor(s));

    }
}
