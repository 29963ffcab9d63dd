package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/**
 * 应用配置拉取完成
 */
class AppConfigFinishEvent
