package com.evnedor.wxhn.activity

import cn.com.elrotor.mobile.base.application.BaseApplication

/**
 * 应用的Application：启动时的初始化都在BaseApplication及各模块的IApplicationInitHandler中
 */
class WxhnApplication : BaseApplication()
