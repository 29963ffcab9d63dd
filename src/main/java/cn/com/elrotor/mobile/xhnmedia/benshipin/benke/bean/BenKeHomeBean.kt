/*
 * A BaseBean response type whose payload is a single Data object.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class BenKeHomeBean(
        var data: Data
) : BaseBean()
