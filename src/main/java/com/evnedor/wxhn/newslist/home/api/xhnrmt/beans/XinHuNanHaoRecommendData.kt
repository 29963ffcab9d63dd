/*
 * Holds one recommendation block: a scheme string, class ids of any JSON type, a display count, a
 * block type, a show-more flag kept as a string, and the recommended items.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XinHuNanHaoRecommendData(
    @Json(name = "scheme") val scheme: String?,
    @Json(name = "class_id") val classId: List<Any>?,
    @Json(name = "show_num") val showNum: Int?,
    @Json(name = "class_type") val class_type: String?,
    @Json(name = "isShowMore") val isShowMore: String?,
    @Json(name = "data") val data: List<XinHuNanHaoRecommendItem>?
)
