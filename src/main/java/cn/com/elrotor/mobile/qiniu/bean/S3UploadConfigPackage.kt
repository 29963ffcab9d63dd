/*
 * Response for the S3 upload config request, carrying bucket, region, endpoint, upload URL, file
 * name and access credentials in its optional data block.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * @Description: s3接口返回
 */
@NotProguard
class S3UploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {

    /**
     * Null when the package is built from an error BaseBean.
     */
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        var path_style_access: Boolean = false  //默认false
        var upload_url: String = ""
        var file_name: String = ""
        var endpoint: String = ""
        var access_key: String = ""
        var secret_key: String = ""
        var bucket_name: String = ""
        var bucket_region: String = ""
    }
}
