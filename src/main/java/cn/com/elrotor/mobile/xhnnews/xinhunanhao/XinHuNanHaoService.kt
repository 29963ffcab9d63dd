/*
 * Implements IXinHuNanHaoService by opening the related screens and sending follow or unfollow
 * requests. It is registered with AutoService so it can be found through ServiceLoader. Every
 * screen is started from the application context through start.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.content.Intent

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApi
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMyActivity
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMySubscriptionActivity
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.XHNHActivity
import cn.com.elrotor.network.apiresponse.NetworkResponse

import com.google.auto.service.AutoService

/**
 * 新湖南号服务：打开新湖南号首页、号主页、关注列表，关注/取消关注
 */
@AutoService(IXinHuNanHaoService::class)
class XinHuNanHaoService : IXinHuNanHaoService {

    override fun startXinHuNanHaoHome() {
        start(Intent(BaseApplication.INSTANCE, XHNHActivity::class.java))
    }

    override fun startXinHuNanHaoPersonalHome(accountId: String) {
        start(Intent(BaseApplication.INSTANCE, FoundMyActivity::class.java).putExtra("id", accountId))
    }

    /**
     * Name and avatar are ignored; only the id reaches the screen.
     */
    override fun startXinHuNanHaoPersonalHome(accountId: String, accountName: String, avatar: String) {
        startXinHuNanHaoPersonalHome(accountId)
    }

    /**
     * The type argument is not passed on to the screen.
     */
    override fun startXinHuNanHaoFocusListActivity(type: String?) {
        start(Intent(BaseApplication.INSTANCE, FoundMySubscriptionActivity::class.java))
    }

    /**
     * Returns the response body on success and null for any other outcome.
     */
    override suspend fun apiFocus(account_id: String, type: Int?): BaseBean? {
        val response = XinHuNanHaoApi.getService().focusAccount(BaseNetworkApi.appId, account_id, type)
        return if (response is NetworkResponse.Success) response.body else null
    }

    private fun start(intent: Intent) {
        // Starting an activity from a context that is not an activity needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the application instance is null, nothing is started.
        BaseApplication.INSTANCE?.startActivity(intent)
    }
}
