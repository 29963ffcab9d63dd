/*
 * Describes one picture item with id, picture URL, title and content, all nullable strings read
 * from the JSON keys named in each annotation.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@NotProguard
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TujiForRmt(
        @Json(name = "id") val id: String?,
        @Json(name = "picture_url") val pictureUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?
) {
}
