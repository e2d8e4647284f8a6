/*
 * Intents that join or load an offline course, each keyed by its course code.
 */
package app.course.state2

import app.mvi.UiIntent

sealed class OfflineCourseEvent: UiIntent{
    data class JoinClass(val offlineCourseCode: String): OfflineCourseEvent()
    data class LoadInfo(val offlineCourseCode: String): OfflineCourseEvent()
}
