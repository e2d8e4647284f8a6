/*
 * Holds one order record as read from JSON through Gson field names. Every field is nullable, so a
 * missing key leaves null. The class adds two computed display values: a course-type label chosen
 * from shopType, and a two-decimal price string taken from the amount in cents.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The price property turns the amount text into a BigDecimal, divides it by 100 and sets scale 2.
 * For example, an amount of "12345" gives "123.45", and a null amount falls back to "0" and gives
 * "0.00".
 */
data class OrderInfoModel(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("createUserName")
    val createUserName: String?,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("deleted")
    val deleted: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("merchantOrderId")
    val merchantOrderId: String?,
    @SerializedName("refundAmount")
    val refundAmount: String?,
    @SerializedName("refundStatus")
    val refundStatus: Int?,
    @SerializedName("refundTimes")
    val refundTimes: Int?,
    @SerializedName("shopId")
    val shopId: String?,
    @SerializedName("shopOrderId")
    val shopOrderId: String?,
    @SerializedName("shopPic")
    val shopPic: String?,
    @SerializedName("shopType")
    val shopType: Int?,
    @SerializedName("ssoId")
    val ssoId: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("successTime")
    val successTime: Any?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("updateUserName")
    val updateUserName: Any?,
    @SerializedName("updater")
    val updater: String?,
    @SerializedName("courseId")
    val courseId: String?,
    @SerializedName("cancelCourse")
    val cancelCourse: Boolean?
) {
    /**
     * This value is recomputed on every read. A shopType of 0 or 1 picks the first or second
     * label, and null or any other value, such as 2, gives the third.
     */
    val courseType: String
        get() = if (shopType == 0) "录播课" else if (shopType == 1) "直播课" else "数字课件"

    // amount is in cents
    val price: String
        get() = BigDecimal(this.amount ?: "0").divide(BigDecimal(100)).setScale(2).toString()
}
