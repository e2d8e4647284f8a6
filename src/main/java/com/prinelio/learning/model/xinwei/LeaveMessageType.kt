/*
 * Immutable value of three non-null strings; equality and hashCode compare code, id and name
 * together.
 */
package com.prinelio.learning.model.xinwei

data class LeaveMessageType(
    val code: String,
    val id: String,
    val name: String
)
