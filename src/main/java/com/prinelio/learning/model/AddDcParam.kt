/*
 * Request parameter that holds one courseware id, which cannot be null.
 */
package com.prinelio.learning.model

data class AddDcParam(
    //课件id
    val coursewareId: String
)
