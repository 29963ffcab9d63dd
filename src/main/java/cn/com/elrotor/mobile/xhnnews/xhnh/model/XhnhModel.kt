/*
 * Wraps the account API for the subscription lists, subscribing, account pages, the reading circle
 * and recommending. Each public method starts a coroutine on the IO dispatcher and converts the
 * response into one of the older bean classes. It then hands the bean to deliver, which posts
 * onSuccess or onFailure, and then onFinish, to the main thread. Callers count pages from 0, and
 * the server is sent page + 1. request covers single-call operations, while getXhnhDetail and
 * getReadList chain several calls themselves.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.model

import android.os.Handler
import android.os.Looper

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XhnhApiInterface
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApi
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhDetailBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowTypeBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.ZMTNews
import cn.com.elrotor.network.apiresponse.NetworkResponse
import cn.com.elrotor.network.base.VocBaseResponse
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 新湖南号：订阅的号、未订阅的号、订阅/取消订阅、号的主页、阅读圈、推荐文章（新湖南号接口v4/media，页码从0开始）
 */
class XhnhModel {

    /**
     * 我订阅的号
     */
    fun getFollowList(page: Int, callback: BaseCallbackInterface<XhnhFollowBean>) {
        // Page 0 is requested as "1". The success bean copies the response's own status, so
        // deliver reports failure when that status is not 1 even though the call succeeded.
        // Failure beans carry statecode 0 and null data.
        request(callback, { XinHuNanHaoApi.getService().getMyFocus(BaseNetworkApi.appId, (page + 1).toString()) }, { bean ->
            val list = bean.data?.data.orEmpty().map {
                // cnt is not in this response and is set to empty; a focus flag of "1" maps to
                // state 1, and anything else maps to 0.
                XhnhFollowBean.DataBean.XhnhFollow(it.account_id, it.account_name, it.describe, "", it.avatar, if (it.is_focus == "1") 1 else 0)
            }
            XhnhFollowBean(bean.oldStateCode, bean.errorId, bean.message, XhnhFollowBean.DataBean(list))
        }, { message -> XhnhFollowBean(0, 0, message, null) })
    }

    /**
     * 未订阅的号：推荐的号中未关注的
     */
    fun getNoFollowList(page: Int, callback: BaseCallbackInterface<XhnhNoFollowBean>) {
        // Drops accounts already followed, so a page can hold fewer entries than the server sent,
        // or none at all.
        request(callback, { XinHuNanHaoApi.getService().getRecAccount(BaseNetworkApi.appId, (page + 1).toString()) }, { bean ->
            val list = bean.data?.data.orEmpty().filter { it.is_focus != "1" }.map {
                // state is 0 here because followed accounts were filtered out above.
                XhnhNoFollowBean.DataBean.XhnhNoFollow(it.account_id, it.account_name, it.describe, "", it.avatar, 0)
            }
            XhnhNoFollowBean(bean.oldStateCode, bean.errorId, bean.message, XhnhNoFollowBean.DataBean(list))
        }, { message -> XhnhNoFollowBean(0, 0, message, null) })
    }

    /**
     * 订阅/取消订阅
     * @param state 1--订阅，0--取消订阅
     */
    fun setFollow(id: String?, state: String, callback: BaseCallbackInterface<BaseBean>) {
        // state is a numeric string such as "1" or "0" and is sent as an int. The success bean
        // takes statecode from the body.
        request(callback, { XinHuNanHaoApi.getService().focusAccount(BaseNetworkApi.appId, id, state.toInt()) }, { bean ->
            BaseBean(bean.statecode, bean.errorID, bean.message)
        }, { message -> BaseBean(0, 0, message) })
    }

    /**
     * 号主页的订阅按钮
     */
    fun changeSubscription(id: String?, state: String, callback: BaseCallbackInterface<BaseBean>) {
        // Delegates straight to setFollow, so both paths send the same request.
        setFollow(id, state, callback)
    }

    /**
     * 号的主页：号的信息和它的第page页文章
     */
    fun getXhnhDetail(id: String?, page: Int, callback: BaseCallbackInterface<XhnhDetailBean>) {
        // Runs its own coroutine instead of using request, because it needs two calls and one
        // combined bean.
        CoroutineScope(Dispatchers.IO).launch {
            val service = XinHuNanHaoApi.getService()
            val account = service.getPersonalAccount(BaseNetworkApi.appId, id)
            // The article page is fetched only when the account call returned Success with status
            // 1. Otherwise news is set to the account response, so the check below fails on it.
            val news = if (isOk(account)) service.getMediaNews(BaseNetworkApi.appId, id, (page + 1).toString()) else account
            // Fails when account is not a Success, when news is not a Success, or when news has a
            // status other than 1. The message comes from news when account was OK, and from
            // account otherwise. Example: account has status 1 and the news call hits a network
            // error, so the network error's message is used.
            if (account !is NetworkResponse.Success || news !is NetworkResponse.Success || !isOk(news)) {
                // Every profile field is null, isstore is 0 and data is null.
                val failed = XhnhDetailBean(0, 0, errorMessage(if (isOk(account)) news else account),
                    null, null, null, null, null, null, null, 0, null)
                deliver(callback, failed, false)
                return@launch
            }
            // data may be null. Then every profile field comes out null, except add, which is
            // empty, and isstore, which is 0.
            val data = account.body.data
            // Getting past the check above implies account was OK, so news holds the getMediaNews
            // result and the cast applies.
            val list = (news.body as XhnRmtNewsListBean).data?.data.orEmpty().map {
                XhnhDetailBean.DataBean.XhnhDetail(it.tid, it.title, it.url, it.pictureUrl, it.description, it.publishTime ?: 0)
            }
            // The success bean uses statecode 1 and the account response's message.
            val detail = XhnhDetailBean(1, 0, account.body.message, data?.account_id, data?.account_name,
                data?.certificate_name, data?.fans, data?.desc, if (data?.ip.isNullOrEmpty()) "" else " IP属地：" + data?.ip,
                data?.avatar, if (data?.is_focus == "1") 1 else 0, XhnhDetailBean.DataBean(list))
            deliver(callback, detail, true)
        }
    }

    /**
     * 阅读圈：推荐的号（第page页）和各号最新的3篇文章
     */
    fun getReadList(page: Int, callback: BaseCallbackInterface<XhnhBean>) {
        // Fetches one page of recommended accounts, then makes one request per account for its
        // first article page, one after another in this coroutine. A page of N accounts therefore
        // makes N + 1 calls.
        CoroutineScope(Dispatchers.IO).launch {
            val service = XinHuNanHaoApi.getService()
            val accounts = service.getRecAccount(BaseNetworkApi.appId, (page + 1).toString())
            // Only the account list decides failure; a failing article call below just leaves that
            // account with no articles.
            if (accounts !is NetworkResponse.Success || !isOk(accounts)) {
                deliver(callback, XhnhBean(0, 0, errorMessage(accounts), null), false)
                return@launch
            }
            val list = accounts.body.data?.data.orEmpty().map { account ->
                val news = service.getMediaNews(BaseNetworkApi.appId, account.account_id, "1")
                ZMTNews().apply {
                    ID = account.account_id
                    title = account.account_name
                    editor = account.describe
                    picurl = account.avatar
                    // Keeps at most the first 3 articles; any non-Success result gives an empty
                    // list.
                    article = if (news is NetworkResponse.Success) news.body.data?.data.orEmpty().take(3).map {
                        ZMTNews().apply {
                            ID = it.tid
                            title = it.title
                            url = it.url
                            picurl = it.pictureUrl
                            // 0 when the response gave no publish time.
                            addtime = it.publishTime ?: 0
                        }
                    } else emptyList()
                }
            }
            // The list may be empty, and the presenter reads that as the end of the data.
            deliver(callback, XhnhBean(1, 0, accounts.body.message, XhnhBean.DataBean(list)), true)
        }
    }

    /**
     * 推荐文章时可选的号：我订阅的号
     */
    fun getFollowTypes(callback: BaseCallbackInterface<XhnhFollowTypeBean>) {
        // Requests only the first page of followed accounts, so accounts beyond it are not
        // offered. On failure the list is empty, not null.
        request(callback, { XinHuNanHaoApi.getService().getMyFocus(BaseNetworkApi.appId, "1") }, { bean ->
            XhnhFollowTypeBean(bean.oldStateCode, bean.errorId, bean.message,
                bean.data?.data.orEmpty().map { XhnhFollowTypeBean.FollowBean(it.account_id, it.account_name) })
        }, { message -> XhnhFollowTypeBean(0, 0, message, emptyList()) })
    }

    /**
     * 向号推荐文章
     */
    fun submitRecommend(title: String?, author: String?, content: String?, url: String?, img: String?, followId: String?,
                        callback: BaseCallbackInterface<BaseBean>) {
        request(callback, {
            // Creates the service from XinHuNanHaoApi.getInstance() with XhnhApiInterface on each
            // call.
            XinHuNanHaoApi.getInstance().create(XhnhApiInterface::class.java)
                .recommend(BaseNetworkApi.appId, followId, title, author, content, url, img)
        }, { bean -> BaseBean(bean.oldStateCode, bean.errorId, bean.message) }, { message -> BaseBean(0, 0, message) })
    }

    /**
     * True only for a Success whose body is a VocBaseResponse with oldStateCode 1; any other body
     * type counts as not OK.
     */
    private fun isOk(response: NetworkResponse<*>): Boolean =
        response is NetworkResponse.Success && (response.body as? VocBaseResponse)?.oldStateCode == 1

    /**
     * success maps the body to T, and failure maps the error message to T. deliver then decides
     * from the bean's statecode, so a body mapped with status 0 goes to onFailure.
     */
    private fun <R, T : BaseBean> request(callback: BaseCallbackInterface<T>, call: suspend () -> NetworkResponse<R>,
                                          success: (R) -> T, failure: (String?) -> T) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = when (val response = call()) {
                is NetworkResponse.Success -> success(response.body)
                else -> failure(errorMessage(response))
            }
            deliver(callback, result, result.statecode == 1)
        }
    }

    /**
     * Used as an expression without an else branch, so it covers every NetworkResponse kind. For a
     * Success the message comes from the body, which is how a response with a bad status reports
     * its error.
     */
    private fun errorMessage(response: NetworkResponse<*>): String? = when (response) {
        is NetworkResponse.Success -> (response.body as? VocBaseResponse)?.message
        is NetworkResponse.ApiError -> response.message
        is NetworkResponse.NetworkError -> response.error.message
        is NetworkResponse.UnknownError -> response.error?.message
    }

    /**
     * 主线程回调
     */
    private fun <T> deliver(callback: BaseCallbackInterface<T>, result: T, success: Boolean) {
        // Creates a main-looper Handler per call, so the callbacks run on the main thread
        // whichever thread the coroutine is on.
        Handler(Looper.getMainLooper()).post {
            if (success) {
                callback.onSuccess(result)
            } else {
                callback.onFailure(result)
            }
            // Runs after either outcome, so a caller can end its loading state in one place.
            callback.onFinish()
        }
    }
}
