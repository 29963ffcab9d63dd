package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard
import java.io.Serializable

/**
 * 特型 专家列表 data item
 */
@NotProguard
class BenKeRecItem(var account_id: String, var account_name: String, var avatar: String, var desc: String, var certificate_name: String, var bgimage: String, var type: String, var total: String, var supports: String, var share_url: String, var share_title: String) : BaseViewModel(), Serializable
