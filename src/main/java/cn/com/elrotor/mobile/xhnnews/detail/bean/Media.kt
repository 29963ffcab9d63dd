/*
 * Carries the account id, name and avatar found under Data's "media" key; all three are nullable,
 * so missing keys stay null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@NotProguard
@JsonClass(generateAdapter = true)
data class Media (
	@Json(name = "account_id")
	val account_id: String?, 
	@Json(name = "account_name")
	val account_name: String?, 
	@Json(name = "avatar")
	val avatar: String?

)
