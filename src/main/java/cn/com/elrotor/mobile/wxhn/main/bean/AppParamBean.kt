/*
 * Carries an avatar and username pair, each defaulting to an empty string.
 */
package cn.com.elrotor.mobile.wxhn.main.bean

import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class AppParamBean {
    var avatar: String = ""

    var username: String = ""
}
