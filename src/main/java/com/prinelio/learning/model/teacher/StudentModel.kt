/*
 * Holds one student record read from JSON, and every property accepts null or absence. It adds two
 * helpers: isFemale compares the raw gender string, and getHeadImage builds an image address from
 * userId.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.prinelio.learning.network.AppEnvManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class StudentModel(
    @Json(name = "className")
    val className: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "teachingClassId")
    val teachingClassId: String?,
    @Json(name = "tenantId")
    val tenantId: String?,
    @Json(name = "userAccount")
    val userAccount: String?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "userMobile")
    val userMobile: String?,
    @Json(name = "userName")
    val userName: String?,
    @Json(name = "userNumber")
    val userNumber: String?,
    @Json(name = "administrativeClassName")
    val administrativeClassName: String?,
    @Json(name = "collegeName")
    val collegeName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "gradeName")
    val gradeName: String?,
    @Json(name = "majorName")
    val majorName: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "no")
    val no: String?,
    @Json(name = "photoLink")
    val photoLink: String?,
    @Json(name = "schoolName")
    val schoolName: String?,
    @Json(name = "teachingClassName")
    val teachingClassName: String?
){
    /**
     * Returns true only for the exact string "0". A null gender or any other text gives false.
     */
    fun isFemale(): Boolean {
        return gender == "0"
    }

    /**
     * A userId starting with "http" is returned unchanged. Otherwise it is joined to the
     * environment's xinweiUrl with "/", so "abc" becomes xinweiUrl + "/abc". A null userId makes
     * the check yield null rather than true, so it takes the else branch and is appended as text.
     */
    fun getHeadImage(): String {
        return if(userId?.startsWith("http") == true){
            userId
        } else {
            // The environment is looked up on every call rather than stored in the model.
            AppEnvManager.getEnv().xinweiUrl + "/" + userId
        }
    }
}
