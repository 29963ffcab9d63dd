/*
 * Models a news-list page response: a data payload plus message, request time and state code, each
 * of them nullable.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtPageNewsListBean(
    @Json(name = "data") val `data`: BaseBeanData?,
    @Json(name = "message") val message: String?,
    @Json(name = "request_time") val requestTime: Long?,
    @Json(name = "state_code") val stateCode: Int?
)
