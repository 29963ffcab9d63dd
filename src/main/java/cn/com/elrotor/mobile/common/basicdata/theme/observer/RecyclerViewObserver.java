/*
 * Relays a theme color string for list titles onto RxBus as a HomePageAdapterTextColorEvent rather
 * than styling the RecyclerView itself. The held view is dropped, and the observer unregistered,
 * when the main-activity destroy event arrives.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.HomePageAdapterTextColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;

/**
 * RecyclerView主题换肤 标题文字颜色版
 *
 */
public class RecyclerViewObserver implements Observer<String> {

    private RecyclerView recyclerView;

    public RecyclerViewObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        recyclerView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    /**
     * The string is passed on unparsed, so whatever handles the event does any color parsing.
     */
    @Override
    public void onChanged(String s) {
        //加载RecyclerView标题颜色
        RxBus.getInstance().post(new HomePageAdapterTextColorEvent(s));
    }
}
