/*
 * Holds one event record that Gson fills from the keys given in its SerializedName annotations.
 * Three helpers turn raw fields into display values: a View visibility flag, a time-limit check
 * and a per-user attempt label.
 */
package com.prinelio.learning.model

import android.view.View
import com.google.gson.annotations.SerializedName

data class KCPInfoModel(
    @SerializedName("answerPageNew") val answerPageNew: Int, @SerializedName("answerPageReport") val answerPageReport: Int,
    @SerializedName("answerPageView") val answerPageView: Int, @SerializedName("createUserName") val createUserName: String,
    @SerializedName("durationLimit") val durationLimit: Int, @SerializedName("evaluationTimes") val evaluationTimes: String?,
    @SerializedName("eventCover") val eventCover: String?, @SerializedName("eventMobileCover") val eventMobileCover: String?,
    @SerializedName("eventExplain") val eventExplain: String, @SerializedName("eventName") val eventName: String,
    @SerializedName("eventType") val eventType: Int, @SerializedName("expirationTime") val expirationTime: String,
    @SerializedName("introduction") val introduction: String, @SerializedName("numLimit") val numLimit: String,
    @SerializedName("planTime") val planTime: String, @SerializedName("pushEvent") val pushEvent: Int,
    @SerializedName("questionNum") val questionNum: String, @SerializedName("salePrice") val salePrice: String,
    @SerializedName("showType") val showType: Int, @SerializedName("specialPrice") val specialPrice: String,
    @SerializedName("startTime") val startTime: String, @SerializedName("tips") val tips: String,
    @SerializedName("userLimitTimes") val userLimitTimes: String, @SerializedName("userLimitType") val userLimitType: Int,
    @SerializedName("id") val id: String?){

    /**
     * Returns View.GONE when evaluationTimes is null or exactly "0", and View.VISIBLE otherwise,
     * so a value such as "00" is still shown.
     */
    fun showEvaluationTimes():Int{
        return if (evaluationTimes!=null&&evaluationTimes!="0") View.VISIBLE else View.GONE
    }

    /**
     * Any positive durationLimit counts as time-limited, while zero or a negative value does not.
     */
    fun isLimitTime():Boolean{
        return this.durationLimit>0
    }

    /**
     * For userLimitType 0 to 5, returns userLimitTimes followed by that type's period suffix; for
     * example, type 1 with "3" gives "3次/每小时". Type -1 gives the fixed no-limit text, and any
     * other type gives an empty string.
     */
    fun canUserTimes():String{
        return when(userLimitType){
            0 -> "${userLimitTimes}次/人"
            1 -> "${userLimitTimes}次/每小时"
            2 -> "${userLimitTimes}次/每自然周"
            3 -> "${userLimitTimes}次/每7天"
            4 -> "${userLimitTimes}次/每自然月"
            5 -> "${userLimitTimes}次/每30天"
            -1 -> "无限制"
            else -> ""
        }
    }


}
