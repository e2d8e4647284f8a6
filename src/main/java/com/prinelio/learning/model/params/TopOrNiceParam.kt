/*
 * Targets a record by id; both flags default to null, so either may be omitted.
 */
package com.prinelio.learning.model.params

data class TopOrNiceParam(
    val id: String,
    val topFlag: Int? = null,
    val niceFlag: Int? = null,
)
