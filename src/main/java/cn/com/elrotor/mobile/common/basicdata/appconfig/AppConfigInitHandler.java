/*
 * Registered through AutoService as an IApplicationInitHandler, so it is found as a service
 * implementation and never referenced directly. Only the privacy-agreed callback does work: it
 * starts an app config refresh and ignores proEnv. The other two callbacks are empty.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;

import com.google.auto.service.AutoService;

/**
 * 启动时（同意隐私政策后）拉取应用配置
 */
@AutoService(IApplicationInitHandler.class)
public class AppConfigInitHandler implements IApplicationInitHandler {

    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication application) {
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication application, boolean proEnv) {
        AppConfigInstance.getInstance().refresh();
    }

    @Override
    public void onApplicationInitWithPrivacyDenied(ComposeBaseApplication application) {
    }
}
