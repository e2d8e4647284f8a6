/*
 * Holds optional HomeData together with an integer index and a string type.
 */
package com.prinelio.learning.model.xinwei

data class Template(
    val data: HomeData?,
    val index: Int,
    val type: String
)
