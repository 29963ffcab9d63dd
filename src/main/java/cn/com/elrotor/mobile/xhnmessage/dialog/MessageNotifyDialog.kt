package cn.com.elrotor.mobile.xhnmessage.dialog

import android.app.AlertDialog
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 消息通知弹框：推送消息、私信/政策文件提醒
 */
class MessageNotifyDialog {
    companion object {
        @JvmStatic
        fun show(context: Context, message: String) {
            AlertDialog.Builder(context)
                .setTitle("消息通知")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show()
        }

        @JvmStatic
        fun show(context: Context, avatar: String?, username: String?, jumpUrl: String?, tagTypeId: String, policyDocument: Boolean) {
            AlertDialog.Builder(context)
                .setTitle(if (policyDocument) "政策文件" else "消息通知")
                .setMessage(username + "给你发来一条消息")
                .setPositiveButton("查看") { _, _ ->
                    ARouter.getInstance().build("/social_sdk_library/web").withString("url", jumpUrl)
                        .withString("title", username).navigation(context)
                }
                .setNegativeButton("忽略", null)
                .show()
        }
    }
}
