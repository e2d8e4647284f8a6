/*
 * Holds one account's profile as thirteen nullable fields. Moshi reads and writes them under the
 * same JSON key names, and Android can pass the object between components as a Parcelable.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccountModel(
    @Json(name = "collegeName") val collegeName: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "loginDayNum") var loginDayNum: String?,
    @Json(name = "loginDuration") var loginDuration: Int?,
    @Json(name = "loginId") val loginId: String?,
    @Json(name = "majorName") val majorName: String?,
    @Json(name = "mobilePhone") var mobilePhone: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "photoLink") var photoLink: String?,
    @Json(name = "professionalTitle") val professionalTitle: String?,
    @Json(name = "schoolName") val schoolName: String?,
    @Json(name = "userNumber") val userNumber: String?
) : Parcelable
