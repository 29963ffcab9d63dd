/*
 * Response for the Ben upload config request: BaseBean fields plus an optional data block holding
 * token, ids, key, hosts and upload URL.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class BenUploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var upToken: String = ""
        var videoid: String = ""
        var imagesid: String = ""
        var key: String = ""
        var imghost: String = ""
        var up_url: String = ""
        var org_id: String = ""
    }
}
