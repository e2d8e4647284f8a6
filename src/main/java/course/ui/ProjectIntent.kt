/*
 * Action requesting that a project be loaded, identified by project and major ids.
 */
package course.ui

import app.mvi.UiAction

sealed class ProjectIntent : UiAction {
    data class LoadProjectIntent(val projectId: String = "", val majorId: String = "") :
        ProjectIntent()

}
