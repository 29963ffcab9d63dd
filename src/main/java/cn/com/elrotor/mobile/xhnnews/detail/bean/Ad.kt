/*
 * Moshi model with nullable id, picture and url strings, read by a generated adapter rather than
 * by reflection.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
        @Json(name = "id")
        val id: String?,
        @Json(name = "picture")
        val picture: String?,
        @Json(name = "url")
        val url: String?
)
