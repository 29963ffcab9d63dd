/*
 * A startup screen task made of an ordering index, content composed with the SplashViewModel and a
 * Boolean, and a consent check.
 */
package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.Composable

/**
 * 启动页按index展示的Composable任务，由@AutoService注册
 */
interface ISplashComposableTask {
    val index: Int

    val content: @Composable (SplashViewModel, Boolean) -> Unit

    fun isPrivacyAgreed(): Boolean
}
