/*
 * Project screen actions: one load request that takes optional project and major strings.
 */
package app.project.action

import app.mvi.UiAction

sealed class ProjectAction : UiAction {
    data class ProjectLoadAction(val project: String = "", val major: String = "") :
        ProjectAction()
}
