/*
 * Wraps a BaseBean with a list of DataBean popup entries; the list starts null and the constructor
 * does not set it.
 */
package cn.com.elrotor.mobile.wxhn.main.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard
import java.util.ArrayList

@NotProguard
class MessageDialogInfo(t: BaseBean?) : BaseBean(t) {
    var data: ArrayList<DataBean>? = null
}
