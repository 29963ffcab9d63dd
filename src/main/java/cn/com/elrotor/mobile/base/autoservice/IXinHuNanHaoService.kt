/*
 * Contract for opening the XinHuNanHao home page, account pages and focus lists, plus a suspending
 * focus call that may return null.
 */
package cn.com.elrotor.mobile.base.autoservice

import cn.com.elrotor.composebase.beans.BaseBean

interface IXinHuNanHaoService {

    /**
     * 打开新湖南号首页
     */
    fun startXinHuNanHaoHome()

    /**
     * 打开号主个人主页
     */
    fun startXinHuNanHaoPersonalHome(accountId: String)

    /**
     * 打开号主个人主页 2
     */
    fun startXinHuNanHaoPersonalHome(accountId:String,accountName:String,avatar:String)

    /**
     * 打开关注列表
     */
    fun startXinHuNanHaoFocusListActivity(type:String?)

    /**
     * type defaults to 0 when the caller omits it.
     */
    suspend fun apiFocus(account_id:String,type:Int?=0): BaseBean?
}
