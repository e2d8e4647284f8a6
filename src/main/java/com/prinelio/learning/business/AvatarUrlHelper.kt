package com.prinelio.learning.business

import app.calravex.UserSession
import com.google.gson.Gson
import com.prinelio.learning.model.teacher.UserModel2
import toast.ToastUtils

/**
 * The signed-in user as the teacher-side code reads it (the stored session parsed as the teacher
 * UserModel2), avatar URLs, and the session actions that code calls; all of it rests on
 * app.calravex.UserSession.
 */
object AvatarUrlHelper {
    private val gson = Gson()

    fun getAvatarUrl(userId: String?): String = UserSession.getAvatarUrl(userId)

    fun currentUser(): UserModel2? =
        UserSession.getSavedUserJson()?.let { runCatching { gson.fromJson(it, UserModel2::class.java) }.getOrNull() }

    fun isLoggedIn() = UserSession.isLoggedIn()

    /** Ends the session (an expired or refused login) and returns to the main page. */
    fun logout() = UserSession.navigateAfterLogout()

    fun showToast(message: String?) = ToastUtils.showToast(message)
}
