/*
 * Maps a login token response from the JSON keys named in @Json. Because accessToken, clientId and
 * expiresIn are non-null, Moshi's generated adapter fails when they are missing. @Parcelize
 * generates the Parcelable code, so the model can travel in an Intent or Bundle.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoginModel(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "client_id")
    val clientId: String,
    @Json(name = "expires_in")
    val expiresIn: String,
    @Json(name = "openid")
    val openid: String?,
    @Json(name = "refresh_expires_in")
    val refreshExpiresIn: String?,
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "scope")
    val scope: String?,
    @Json(name = "captchaKey")
    val captchaKey: String?,
    @Json(name = "captchaUrl")
    val captchaUrl: String?,
) : Parcelable
