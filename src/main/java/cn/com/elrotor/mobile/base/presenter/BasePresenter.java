/*
 * Holds a view reference between attachView and detachView and observes its owner's lifecycle,
 * receiving ON_CREATE and ON_DESTROY through annotated hooks. bindRxBus registers the presenter
 * with the default RxBus instance, and unBindRxBus unregisters it only after a bind, and only
 * once.
 */
package cn.com.elrotor.mobile.base.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import cn.com.elrotor.composebase.rxbus.RxBus;

/**
 * Presenter基类，持有View，View销毁时解除；随View的生命周期收到创建、销毁(子类可用@OnLifecycleEvent收其它事件)
 */
public class BasePresenter<V extends BaseViewInterface> extends ViewModel implements LifecycleObserver {
    protected V view;
    protected boolean isUseCacheData = false;//当前列表是否显示的是缓存数据
    private boolean initRxBus = false;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Invoked because BaseMvpFragment adds the presenter as a lifecycle observer; these are empty
     * hooks for subclasses to override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }

    public void bindRxBus() {
        initRxBus = true;
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            RxBus.getDefault().unRegister(this);
        }
    }
}
