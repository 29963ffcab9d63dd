/*
 * Registered through AutoService as an IApplicationInitHandler, it starts ARouter on every launch
 * whatever the privacy choice. In debug builds it turns on logging and debug mode first. It
 * registers scheme handlers only once privacy is agreed.
 */
package cn.com.elrotor.mobile.base.application;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.auto.service.AutoService;

/**
 * BaseApplication自动注册初始化sdk功能
 */
@AutoService(IApplicationInitHandler.class)
public class BaseApplicationInitHandler implements IApplicationInitHandler {

    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication application) {
        if (application.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(BaseApplication.INSTANCE);
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication application, boolean proEnv) {
        //统一注册scheme资源
        SchemeHandlerInstance.init();

    }

    /**
     * Nothing is set up when privacy is refused; ARouter is still initialised by the unconditional
     * hook.
     */
    @Override
    public void onApplicationInitWithPrivacyDenied(ComposeBaseApplication application) {

    }
}
