/*
 * Three lifecycle callbacks, each given a Context, for components that cannot subclass a
 * lifecycle-aware widget.
 */
package cn.com.elrotor.mobile.base.autoservice;

import android.content.Context;

/**
 * 无法继承的widget的生命周期接口
 */
public interface IBaseLifecycleService {
    // 在继承Activity、Fragment下的这些方法实现的时候，手动调用一下此接口实现者的onCreate，onResume，onPause
    void onCreate(Context context);

    void onResume(Context context);

    void onPause(Context context);
}
