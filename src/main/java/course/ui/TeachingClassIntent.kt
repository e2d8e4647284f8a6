/*
 * Teaching-class actions: add one by id along with the login status, or reset.
 */
package course.ui

import app.mvi.UiAction

sealed class TeachingClassIntent : UiAction {
    data class Add(val isLogin: Boolean, val teachingClassId: String) :
        TeachingClassIntent()

    object ResetIntent : TeachingClassIntent()
}
