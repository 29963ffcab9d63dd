/*
 * Response for the audio upload config request; its data block maps the JSON keys upToken and
 * domain onto token and videohost.
 */
package cn.com.elrotor.mobile.qiniu.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@NotProguard
class PLAudioUploadConfigPackage(baseBean: BaseBean) : BaseBean(baseBean) {
    var data: DataBean? = null

    @NotProguard
    class DataBean {
        /**
         * Expose only matters to a Gson instance built to exclude fields without it.
         */
        @Expose
        @SerializedName("upToken")
        var token: String = ""
        @Expose
        @SerializedName("domain")
        var videohost: String = ""
        @Expose
        @SerializedName("endpoint")
        var endpoint: String = ""
    }
}
