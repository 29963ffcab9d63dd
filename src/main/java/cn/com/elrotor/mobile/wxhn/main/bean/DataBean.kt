/*
 * Describes one popup entry with two nullable type ids, a jump URL that defaults to empty, and an
 * optional AppParamBean.
 */
package cn.com.elrotor.mobile.wxhn.main.bean

import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class DataBean {
    var message_type_id: String? = ""

    var tag_type_id: String? = ""

    var jump_url: String = ""

    var app_param: AppParamBean? = null
}
