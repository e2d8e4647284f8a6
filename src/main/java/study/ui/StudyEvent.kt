/*
 * Sealed study-screen UiEvents: a chosen filter, which may be null, or a scan result with course
 * code, class id and arrival flag.
 */
package study.ui

import app.mvi.UiEvent
import menu.MenuItem2

sealed interface StudyEvent : UiEvent {

    data class StudyFilterEvent(
        val studyFilterModel: MenuItem2?
    ) : StudyEvent

    data class StudentScanEvent(
        val courseCode: String,
        val classId: String,
        val isArrive: Boolean
    ) : StudyEvent
}
