/*
 * Holds one order as read by Gson from the JSON keys named in the SerializedName annotations, and
 * turns its raw fields into values for the view. The integer status drives four parallel lookups
 * that return a string, background drawable or text color resource id, and the same code must map
 * consistently across all of them. Any status outside the six handled codes, including null,
 * yields 0 from each lookup. The amount string is read as hundredths and formatted to two
 * decimals, and the first entry of shopBizOrderList decides whether a refund marker is shown.
 * status is the only mutable field, so changing it changes what all four lookups return.
 */
package com.prinelio.learning.model

import android.view.View
import com.prinelio.learning.R
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MyOrderModel(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("expireTime")
    val expireTime: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("merchantOrderId")
    val merchantOrderId: String?,
    @SerializedName("shopBizOrderList")
    val shopBizOrderList: List<OrderInfoModel>?,
    @SerializedName("shopBizOrderResqVoList")
    val shopBizOrderResqVoList: List<OrderInfoModel>?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("channelCode")
    val channelCode: Any?,
    @SerializedName("channelId")
    val channelId: Any?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("createUserName")
    val createUserName: String?,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("deleted")
    val deleted: Boolean?,
    @SerializedName("refundAmount")
    val refundAmount: String?,
    @SerializedName("refundStatus")
    val refundStatus: Int?,
    @SerializedName("refundSuccessTime")
    val refundSuccessTime: Any?,
    @SerializedName("refundTimes")
    val refundTimes: Int?,
    @SerializedName("successTime")
    val successTime: String?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("updateUserName")
    val updateUserName: Any?,
    @SerializedName("updater")
    val updater: String?
) {
    // Maps status to the longer order status text; 10 and -20 both give the completed string, and
    // null or any unlisted code returns 0, which is not a valid resource id.
    fun getOrderStatusRes(): Int {
        return when (status) {
            0 -> {
                R.string.order_to_be_paid
            }
            10 -> {
                R.string.order_completed
            }
            -10 -> {
                R.string.order_cancelled
            }
            20 -> {
                R.string.order_expired
            }
            30 -> {
                R.string.order_invalid
            }
            -20 -> {
                R.string.order_completed
            }
            else -> {
                0
            }
        }
    }

    // Background shape for the status badge: -10, 20 and 30 share the grey shape, while -20 shares
    // the shape used for 10.
    fun getStatusBackgroundRes(): Int {
        return when (status) {
            0 -> {
                R.drawable.radius4_solid_e2f7e1_stroke_81de7e_shape
            }
            10 -> {
                R.drawable.radius4_solid_1f3d5cff_stroke_663d5cff_shape
            }
            -10 -> {
                R.drawable.radius4_solid_0a000000_stroke_d9d9d9_shape
            }
            20 -> {
                R.drawable.radius4_solid_0a000000_stroke_d9d9d9_shape
            }
            30 -> {
                R.drawable.radius4_solid_0a000000_stroke_d9d9d9_shape
            }
            -20 -> {
                R.drawable.radius4_solid_1f3d5cff_stroke_663d5cff_shape
            }
            else -> {
                0
            }
        }
    }

    // Text color matches getStatusBackgroundRes case by case, so a badge's color and background
    // stay paired; the same three codes share the grey color.
    fun getStatusColorRes(): Int {
        return when (status) {
            0 -> {
                R.color.color_1ec41a
            }
            10 -> {
                R.color.color_3d5cff
            }
            -10 -> {
                R.color.color_aaaaaa
            }
            20 -> {
                R.color.color_aaaaaa
            }
            30 -> {
                R.color.color_aaaaaa
            }
            -20 -> {
                R.color.color_3d5cff
            }
            else -> {
                0
            }
        }
    }

    // Short status label, keyed on the same codes as getOrderStatusRes; -20 again reads as
    // finished.
    fun getStatusRes(): Int {
        return when (status) {
            0 -> {
                R.string.to_be_paid
            }
            10 -> {
                R.string.finished
            }
            -10 -> {
                R.string.cancelled
            }
            20 -> {
                R.string.expired
            }
            30 -> {
                R.string.invalid
            }
            -20 -> {
                R.string.finished
            }
            else -> {
                0
            }
        }
    }

    // Only the first entry of shopBizOrderList is checked; a null or empty list, or a cancelCourse
    // that is false or null, gives View.GONE.
    fun showRefundStatus(): Int {
        return if(shopBizOrderList?.firstOrNull()?.cancelCourse == true) View.VISIBLE else View.GONE
    }

    // amount holds hundredths: "12345" divides to 123.45 and prints as "123.45", "1000" becomes
    // "10.00", and a null amount becomes "0.00".
    fun getPrice(): String {
        return BigDecimal(amount ?: "0").divide(BigDecimal(100)).setScale(2).toString()
    }
    // Counts entries in shopBizOrderList, not shopBizOrderResqVoList; a null list counts as 0.
    fun getQuantity()=shopBizOrderList?.size?:0
}
