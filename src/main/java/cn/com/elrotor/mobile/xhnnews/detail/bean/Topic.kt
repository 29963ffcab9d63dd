/*
 * Holds one topic entry read from JSON keys id, title, url and title_tag; every property is
 * nullable, so an absent key simply yields null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.TitleTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@NotProguard
@StabilityInferred(parameters = 0)
data class Topic(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
    @Json(name ="title_tag") val title_tag: TitleTag?)
