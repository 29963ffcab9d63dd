/*
 * Application subclass that enables file logging at start and listens on RxBus for the end of
 * app-config loading, then copies the organisation id from the loaded config into
 * BaseApplication.orgId.
 */
package com.evnedor.wxhn.activity

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.filelog.FileLogUtil
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance

/**
 * 应用的Application：启动时的初始化都在BaseApplication及各模块的IApplicationInitHandler中；
 * 这里开启文件日志（有写存储权限时写入文件），应用配置到达时取机构编号（数据打点Matomo的站点）
 */
class WxhnApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        FileLogUtil.init(FileLogUtil.haveWritePermission(packageName))
        RxBus.getDefault().register(this)
    }

    @Subscribe
    fun onAppConfigFinish(event: AppConfigFinishEvent) {
        // With no icon config or no orgId, the ?.let does nothing and orgId keeps its previous
        // value.
        AppConfigInstance.getInstance().appIconConfig?.orgId?.let { BaseApplication.orgId = it }
    }
}
