/*
 * Class viewing duration; ssoId defaults, when constructed, to the current user's or empty.
 */
package com.prinelio.learning.model.params

import app.calravex.UserSession

data class RecordViewingTimeParams(
    val classId: String,
    val duration: Int,
    val ssoId: String = UserSession.getCurrentUser()?.ssoId ?: ""
)
