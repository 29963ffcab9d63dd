/*
 * Moshi data class for a tab's id and name; both are nullable.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Tab(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
