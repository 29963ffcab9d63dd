/*
 * Holds one followed account from the follow list, each field an optional string read from the
 * JSON key of the same name.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalFollowData(
    @Json(name="account_id")
    val account_id:String?,
    @Json(name="account_name")
    val account_name:String?,
    @Json(name="avatar")
    val avatar:String?,
    @Json(name="desc")
    val desc:String?,
    @Json(name="is_focus")
    val is_focus:String?,
    @Json(name="unread")
    val unread:String?
)
