package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 我的关注的数据结构体
 */
@JsonClass(generateAdapter = true)
data class PersonalFollow(
    @Json(name = "total")
    val total: String?,
    @Json(name = "totalpages")
    val totalpages: String?,
    @Json(name = "data")
    val data: List<PersonalFollowData>?
)
