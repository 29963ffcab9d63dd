/*
 * Response for the PL upload config request: BaseBean fields plus optional data with token, host,
 * file name and endpoint, each defaulting to empty.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class PLUploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var token: String = ""
        var videohost: String = ""
        var file_name: String = ""
        var endpoint: String = ""
    }
}
