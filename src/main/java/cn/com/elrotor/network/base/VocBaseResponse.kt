/*
 * Gives the base JSON shape that API responses share. Each field is mapped for both Moshi (@Json)
 * and Gson (@SerializedName with @Expose).
 */
package cn.com.elrotor.network.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import kotlin.jvm.JvmField

/*
 * 描述：所有接口的格式都为带这几个成员
 *
 * */
open class VocBaseResponse {
    /**
     * statecode and state_code bind to separate fields. NetworkResponseCall reads only stateCode.
     */
    @Json(name = "statecode")
    @SerializedName(value = "statecode")
    @Expose
    @JvmField
    var oldStateCode :Int = 0

    @Json(name = "state_code")
    @SerializedName(value = "state_code")
    @Expose
    @JvmField
    var stateCode :Int = 0

    /**
     * Gson also accepts the keys ErrorID or errorcode here, while Moshi reads only error_id.
     */
    @Json(name = "error_id")
    @SerializedName(value = "error_id", alternate = ["ErrorID","errorcode"])
    @Expose
    @JvmField
    var errorId :Int = 0

    @Json(name = "message")
    @SerializedName("message")
    @Expose
    @JvmField
    var message: String? = null

    @Json(name = "request_time")
    @SerializedName("request_time")
    @Expose
    var requestTime: String? = null
}
