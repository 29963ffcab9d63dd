/*
 * Callbacks a module implements to take part in ComposeBaseApplication startup. One phase runs
 * whether or not privacy consent was given, and one phase each runs for consent given and consent
 * refused.
 */
package cn.com.elrotor.composebase

/**
 * 各模块在Application启动时的初始化，由@AutoService注册
 */
interface IApplicationInitHandler {
    fun onApplicationInitWhetherPrivacyAgreedOrNot(application: ComposeBaseApplication)

    /**
     * @param proEnv 是否正式环境
     */
    fun onApplicationInitWithPrivacyAgreed(application: ComposeBaseApplication, proEnv: Boolean)

    fun onApplicationInitWithPrivacyDenied(application: ComposeBaseApplication)
}
