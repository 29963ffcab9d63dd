/*
 * Holds the list found under the "data" key, which is null when the JSON has no such key.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XinHuNanHaoRecommendItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Data(
    @Json(name = "data") val data: List<XinHuNanHaoRecommendItem>?
)
