/*
 * Holds a token-based login response that Gson parses, and is Parcelable so Android components can
 * hand it to each other in a Bundle.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Snake-case JSON keys map through SerializedName. captchaKey and captchaUrl match by property
 * name, and only openid may be null.
 */
@Parcelize
data class LoginModel(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("openid")
    val openid: String?,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    val captchaKey: String,
    val captchaUrl: String
) : Parcelable
