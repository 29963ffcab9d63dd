/*
 * Comment list response: data is null until set. Each WitnessComment defaults every field to an
 * empty string except reply, which starts at "0".
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * 见证评论列表
 */
@NotProguard
class WitnessCommentPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: ArrayList<WitnessComment>? = null

    @NotProguard
    class WitnessComment {
        var id: String = ""
        var userid: String = ""
        var username: String = ""
        var avator: String = ""
        var content: String = ""
        var addtime: String = ""
        var reply: String = "0"
    }
}
