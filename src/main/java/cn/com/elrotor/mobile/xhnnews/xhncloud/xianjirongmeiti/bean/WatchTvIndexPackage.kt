/*
 * Index response: data may be null, and inside it the huigu and yugao lists start empty rather
 * than null.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

import java.util.ArrayList

//观看电视首页：联播回顾、预告直播
@NotProguard
class WatchTvIndexPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var huigu: ArrayList<WatchTvListBean> = arrayListOf()
        var yugao: ArrayList<WatchTvListBean> = arrayListOf()
    }
}
