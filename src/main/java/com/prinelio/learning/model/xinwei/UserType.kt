/*
 * Pairs a user type code string with a name string.
 */
package com.prinelio.learning.model.xinwei

data class UserType(
    val code: String,
    val name: String
)
