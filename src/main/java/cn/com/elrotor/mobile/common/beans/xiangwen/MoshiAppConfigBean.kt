/*
 * Moshi model for a response envelope: data, message, statecode and time, each nullable.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class MoshiAppConfigBean(
    @Json(name = "data")
    val data: Data?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "statecode")
    val statecode: Int?,
    @Json(name = "time")
    val time: Int?
)
