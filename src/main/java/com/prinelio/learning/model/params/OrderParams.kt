/*
 * Paged order query with an optional status filter and 15 rows per page by default.
 */
package com.prinelio.learning.model.params

import app.calravex.UserSession

data class OrderParams(
    val pageNo: Int,
    val pageSize: Int = 15,
    val ssoId: String = UserSession.getCurrentUser()?.ssoId?:"",
    val status: Int?
)
