package cn.com.elrotor.composebase.splashactivity

import androidx.lifecycle.ViewModel

/**
 * 启动页各Composable任务共用的ViewModel
 */
class SplashViewModel : ViewModel()
