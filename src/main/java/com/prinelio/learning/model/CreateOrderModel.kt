/*
 * Gson-mapped order data: amount and leave minutes as strings, plus three order identifiers.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * Only merchantOrderId and shopOrderId lack defaults, so Kotlin callers must pass them.
 */
data class CreateOrderModel(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("leaveMinutes") val leaveMinutes: String? = null,
    @SerializedName("merchantOrderId") val merchantOrderId: String?,
    @SerializedName("payOrderId") val payOrderId: String? = null,
    @SerializedName("shopOrderId") val shopOrderId: String?
)
