/*
 * Declares download manager intents; the only one is a default course-detail request.
 */
package course

import app.mvi.UiIntent

sealed interface DownloadManagerIntent : UiIntent {
    object CourseDetailDefault : DownloadManagerIntent
}
