/*
 * Immutable record of four required strings, compared and copied by value.
 */
package com.prinelio.learning.model.xinwei

data class CopyrightInfo(
    val owner: String,
    val provider: String,
    val providerGov: String,
    val providerGovNum: String
)
