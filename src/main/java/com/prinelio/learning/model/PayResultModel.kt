/*
 * Carries a merchant order id with its status text; both may be null.
 */
package com.prinelio.learning.model

data class PayResultModel(
    val merchantOrderId: String?,
    val orderStatus: String?)
