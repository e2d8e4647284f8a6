/*
 * Holds one account decoded by Moshi, with each property read from the JSON key of the same name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, so absent or null keys decode to null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class AccountInfo(
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "roleName")
    val roleName: String?,
    @Json(name = "socialUserId")
    val socialUserId: String?,
    @Json(name = "tenantName")
    val tenantName: String?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "userName")
    val userName: String?,
    @Json(name = "userType")
    val userType: Int?
)
