package app.project.action

import app.mvi.UiAction

sealed class ProjectAction : UiAction {
    /**
     * Both ids default to empty strings, so Load() compiles with neither given.
     */
    data class Load(val projectId: String = "", val majorId: String = "") :
        ProjectAction()
}
