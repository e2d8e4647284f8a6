/*
 * Describes one order entry whose amount and both prices are Long values; no field has a default,
 * so every value must be supplied.
 */
package com.prinelio.learning.model.params

data class SubOrder(
    val amount: Long,
    val body: String,
    val shopId: String,
    val shopPic: String,
    val shopType: Int,
    val subject: String,
    val originalPrice: Long,
    val discountedPrice: Long
)
