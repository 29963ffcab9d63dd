/*
 * Reply list response; each reply reuses the WitnessComment shape, and data is null until set.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * 见证评论的回复列表
 */
@NotProguard
class WitnessReplyPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: ArrayList<WitnessCommentPackage.WitnessComment>? = null
}
