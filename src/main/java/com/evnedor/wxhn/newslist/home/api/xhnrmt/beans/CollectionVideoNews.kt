/*
 * Holds a block of XhnRmtNewsItem entries with total, per_page and last_page counts; every
 * property may be null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CollectionVideoNews(
  @Json(name = "total")
  val total: Int?,
  @Json(name = "per_page")
  val per_page: Int?,
  @Json(name = "last_page")
  val last_page: Int?,
  @Json(name = "data")
  val `data`: List<XhnRmtNewsItem>?,
)
