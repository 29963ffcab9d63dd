/*
 * Moshi data class for a large-image item. Every property is nullable, so a missing key gives
 * null. IsAtlas is read as an Int, and equality covers all five properties.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Big(
    @Json(name = "ClassID")
    val classID: String?,
    @Json(name = "ID")
    val iD: String?,
    /**
     * 是否图集
     */
    @Json(name = "IsAtlas")
    val isAtlas: Int?,
    /**
     * 大图
     */
    @Json(name = "pic")
    val pic: String?,
    /**
     * 栏目连接
     */
    @Json(name = "Url")
    val url: String?
)
