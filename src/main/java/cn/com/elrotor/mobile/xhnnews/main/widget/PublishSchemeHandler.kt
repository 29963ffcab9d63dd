/*
 * Scheme handler registered through AutoService that claims two URI hosts, compared ignoring case,
 * and opens the complaint page or the witness submission route.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.com.elrotor.composebase.autoservice.handlers.ISchemeHandler
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.auto.service.AutoService

//发布菜单的链接(PublishManager)：xhnscheme://openComplaintsPage 投诉，xhnscheme://openWitnessSubmitPage 目击者
@AutoService(ISchemeHandler::class)
class PublishSchemeHandler : ISchemeHandler {
    override fun canHandle(uri: Uri): Boolean =
        "openComplaintsPage".equals(uri.host, true) || "openWitnessSubmitPage".equals(uri.host, true)

    override fun handle(context: Context, uri: Uri): Boolean {
        if ("openComplaintsPage".equals(uri.host, true)) {
            // NEW_TASK lets this start from a context that is not an activity.
            context.startActivity(Intent(context, XiangWenComplaintTypeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            // canHandle admits just two hosts, so any host other than the complaints one is the
            // witness page here.
            ARouter.getInstance().build("/video/witness/submit").navigation(context)
        }
        return true
    }
}
