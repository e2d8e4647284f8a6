package com.prinelio.learning.ui.teacher.add

import java.io.File

/** Adding a course: its name and cover picture are uploaded. */
sealed class OfflineClassAction {
    data class LoadPageAction(val coursePicFile: File, val courseName: String) : OfflineClassAction()
}

sealed class OfflineClassViewState {
    /** The course was added. */
    object ClassListLoading : OfflineClassViewState()
}
