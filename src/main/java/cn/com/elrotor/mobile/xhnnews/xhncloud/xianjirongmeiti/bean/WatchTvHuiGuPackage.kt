/*
 * Wraps a BaseBean response by passing it to the BaseBean constructor, and adds an optional data
 * holder whose value list of WatchTvListBean starts empty rather than null.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean

import androidx.compose.runtime.internal.StabilityInferred

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

import java.util.ArrayList

//观看回顾
@NotProguard
@StabilityInferred(parameters = 0)
class WatchTvHuiGuPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var value: ArrayList<WatchTvListBean> = arrayListOf()

    }
}
