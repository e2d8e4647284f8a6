/*
 * Wraps a single order id that is allowed to be null.
 */
package com.prinelio.learning.model.xinwei

data class OrderModel(
    val orderId: String?,
)
