/*
 * Loads a user avatar into an ImageView through the LoginService routed at
 * /user_service/login_util. A non-numeric theme string is treated as an image to load, and a
 * numeric one as a request for a light gray placeholder.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.observer;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.utils.MathUtil;

/**
 * 用户头像主题换肤
 *
 */
public class UserAvatarViewObserver implements Observer<String> {

    private ImageView imageView;

    /**
     * This is looked up once for each observer instance, when the instance is constructed.
     */
    LoginService loginService = RouteServiceManager.provide(LoginService.class, "/user_service/login_util");


    public UserAvatarViewObserver(final ImageView marqueeView) {
        this.imageView = marqueeView;
        RxBus.getInstance().register(this);
    }


    @Subscribe
    public void onMainActivityDestroyed(MainActivityDestroyEvent event) {
        //防止内存泄漏
        imageView = null;
        RxBus.getInstance().unregister(this);//反注册
    }

    /**
     * In the numeric branch the string's value is not used; only the fixed #f3f3f3 color and 0 are
     * passed to loadImageResource.
     */
    @Override
    public void onChanged(String s) {
        //加载头像
        if(!MathUtil.isNumeric(s)){
            //网络图片
            loginService.loadImage(BaseApplication.INSTANCE,imageView,s);
        }else{
            //缺省情况下为灰色占位色
            loginService.loadImageResource(BaseApplication.INSTANCE,imageView,Color.parseColor("#f3f3f3"),0);

        }

    }
}
