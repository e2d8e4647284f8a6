/*
 * Holds an event entry that Gson fills from JSON keys matching each field. Its one method turns
 * the expiration fields into an Android View visibility constant for a caller-supplied type.
 */
package com.prinelio.learning.model

import android.view.View
import com.google.gson.annotations.SerializedName

data class KCPCenterModel(
    @SerializedName("evaluationTimes") val  evaluationTimes: String,

    @SerializedName("eventCover") val eventCover: String?,

    @SerializedName("eventMobileCover") val eventMobileCover: String?,

    @SerializedName("eventName") val eventName: String,

    @SerializedName("eventType") val eventType: Int,

    @SerializedName("id") val id: String,

    @SerializedName("entranceType") val entranceType: Int?,

    @SerializedName("eventId") val eventId: String?,

    @SerializedName("expirationTime") val expirationTime: String?,

    @SerializedName("expireFlag") val expireFlag: Boolean?,

    @SerializedName("pushResource") val pushResource: Int?,

    @SerializedName("startTime") val startTime: String?,

    @SerializedName("fillTime") val fillTime: String?,

    @SerializedName("fillDuration") val fillDuration: String?,

    @SerializedName("eventShowType") val eventShowType: Int?,

    @SerializedName("leftTimes") val leftTimes: Int?,

    @SerializedName("reportFlag") val reportFlag: Boolean,

    @SerializedName("eventExplain") val eventExplain: String
){
    // Visibility of the expiration time for the given type
    fun isExpirationTime(type: Int): Int {
        // Any type other than 1, or a null or empty expirationTime, hides the time before the
        // other fields are checked.
        return if (expirationTime.isNullOrEmpty() || type != 1) {
            View.GONE
        } else {
            // An eventShowType of 0 shows the time whatever expireFlag holds.
            if (eventShowType != null && eventShowType == 0) {
                View.VISIBLE
            } else {
                // A null expireFlag counts as false. For example, type 1 with an expirationTime
                // set, eventShowType 2 and expireFlag null gives GONE.
                when (expireFlag) {
                    true -> {
                        View.VISIBLE
                    }
                    else -> View.GONE
                }
            }
        }
    }
}
