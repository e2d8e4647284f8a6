/*
 * Carries one required password string, with no default, so every caller must supply it.
 */
package com.prinelio.learning.model.params

data class CancellationParam(
    val pwd: String,
)
