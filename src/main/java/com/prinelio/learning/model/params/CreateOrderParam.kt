package com.prinelio.learning.model.params

import app.calravex.UserSession

/**
 * ssoId is read from UserSession when the object is built, and is empty if getCurrentUser() is null.
 */
data class CreateOrderParam(
    val body: String,
    val merchantId: Int = 1,
    val ssoId: String = UserSession.getCurrentUser()?.ssoId ?: "",
    val subOrder: List<SubOrder>,
    val subject: String,
)
