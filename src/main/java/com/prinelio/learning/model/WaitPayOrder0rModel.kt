/*
 * Pairs an existence flag with a nullable shopOrderId.
 */
package com.prinelio.learning.model

data class WaitPayOrder0rModel(
    val isExist: Boolean,
    val shopOrderId: String?
)
