/*
 * Fetches pending notification popups for a logged-in user and shows a MessageNotifyDialog for
 * each usable entry. Each call to getMessageDialogInfo builds its own MessageNotifyModel and
 * passes it a callback, and that callback destroys the model in onFinish. Nothing is requested
 * when the user is not logged in, and failures are dropped without any message.
 */
package cn.com.elrotor.mobile.wxhn.main.message

import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog

/**
 * 消息通知弹框管理类
 */
class MessageNotifyManager {
    companion object {
        fun getMessageDialogInfo(context: Context) {
            if (SharedPreferencesTools.isLogin()) {
                val model = MessageNotifyModel()
                model.getMessageDialogInfo(object : BaseCallbackInterface<MessageDialogInfo> {
                    override fun onSuccess(messageDialogInfo: MessageDialogInfo) {
                        // Each entry is checked on its own, so several qualifying entries open
                        // several dialogs. A null or empty list shows nothing.
                        if (messageDialogInfo.data != null && messageDialogInfo.data!!.isNotEmpty()) {
                            for (dataBean in messageDialogInfo.data!!) {
                                val jumpUrl = dataBean.jump_url
                                if (dataBean.app_param != null) {
                                    val avatar = dataBean.app_param!!.avatar
                                    val username = dataBean.app_param!!.username
                                    // A null tag id becomes an empty string. The flag below is
                                    // true only when message_type_id is exactly "3", so a null id
                                    // gives false.
                                    val tagTypeId = dataBean.tag_type_id ?: ""
                                    val policyDocument = "3" == dataBean.message_type_id
                                    // An entry that lacks a jump URL, an avatar or a username is
                                    // skipped without notice.
                                    if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(
                                            username
                                        )
                                    ) {
                                        MessageNotifyDialog.show(context, avatar, username, jumpUrl, tagTypeId, policyDocument)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(messageDialogInfo: MessageDialogInfo) {}
                    override fun onFinish() {
                        // The model is created per call, so it is released here once the request
                        // has finished.
                        model.destroy()
                    }
                })
            }
        }
    }

}
