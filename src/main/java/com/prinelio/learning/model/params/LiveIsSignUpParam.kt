/*
 * Pairs one class id with one user id in a single request.
 */
package com.prinelio.learning.model.params

data class LiveIsSignUpParam(
    val classId: String,
    val userId: String
)
