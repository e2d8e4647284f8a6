/*
 * Mutable holder for a single courseware identifier, which may be null.
 */
package com.prinelio.learning.model

data class Courseware(
    var coursewareId: String?,
)
