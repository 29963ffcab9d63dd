/*
 * Witness video list response; data starts as an empty Data, with total as the string "0" and an
 * empty list, until parsing fills it.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * 见证视频列表
 */
@NotProguard
class WitnessVideoListBean(baseBean: BaseBean) : BaseBean(baseBean) {
    var data = Data()

    @NotProguard
    class Data {
        var total = "0"
        var list = ArrayList<Witness>()
    }
}
