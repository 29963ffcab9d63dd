/*
 * Holds a banner payload's news items and UI type, and Moshi reads and writes it through
 * XhnRmtBannerDataJsonAdapter.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtBannerData(
  @Json(name = "data")
  val data: List<XhnRmtNewsItem>?,
  @Json(name = "ui_type")
  val uiType: Int?
)
