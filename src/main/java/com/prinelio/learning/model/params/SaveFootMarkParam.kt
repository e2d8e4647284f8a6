/*
 * Bundles a JSON string with an operation id and type; tag defaults to "footprint".
 */
package com.prinelio.learning.model.params

data class SaveFootMarkParam(
    val jsonInfo: String,
    val tag: String = "footprint",
    val operationId: String,
    val operationType: String,
)
