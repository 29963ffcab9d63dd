/*
 * Looks up the message service through ARouter and asks it to refresh the unread count; if no
 * service is found, the safe call skips the refresh.
 */
package cn.com.elrotor.mobile.common.basicdata.message

import cn.com.elrotor.mobile.common.router.xhnmessage.IMessageService

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 未读消息数：由消息模块向服务器取数并更新角标
 */
object UnReadNumInstance {

    fun refresh() {
        ARouter.getInstance().navigation(IMessageService::class.java)?.refreshUnreadCount()
    }
}
