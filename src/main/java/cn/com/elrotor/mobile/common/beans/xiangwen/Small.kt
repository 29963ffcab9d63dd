/*
 * Describes a small picture entry decoded by Moshi, mapping the server's mixed-case keys such as
 * ClassID, IsAtlas and Url onto nullable Kotlin properties.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Small(
    @Json(name = "ClassID")
    val classID: String?,
    @Json(name = "ID")
    val iD: String?,
    @Json(name = "isAlert")
    val isAlert: Int?,
    /**
     * 是否图集
     */
    @Json(name = "IsAtlas")
    val isAtlas: Int?,
    /**
     * 小图
     */
    @Json(name = "pic")
    val pic: String?,
    /**
     * 栏目连接
     */
    @Json(name = "Url")
    val url: String?
)
