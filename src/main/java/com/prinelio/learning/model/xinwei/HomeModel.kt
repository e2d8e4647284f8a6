/*
 * Immutable value holding a focus flag and a non-null list of Template entries.
 */
package com.prinelio.learning.model.xinwei

data class HomeModel(
    val isFocus: Boolean,
    val templateList: List<Template>
)
