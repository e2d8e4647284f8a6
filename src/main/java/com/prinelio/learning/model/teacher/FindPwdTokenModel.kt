/*
 * Parses from JSON and implements Parcelable; formId and secret read the flat keys "token.formId"
 * and "token.secret", not a nested object.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FindPwdTokenModel(
    val smscode: String,

    @Json(name = "token.formId")
    val formId: String,

    @Json(name = "token.secret")
    val secret: String,

    val userId: String,
):Parcelable
