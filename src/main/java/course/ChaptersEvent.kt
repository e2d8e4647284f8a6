package course

import app.mvi.UiIntent

/**
 * This is a UiIntent, and Chapters carries only the course id.
 */
sealed interface ChaptersEvent: UiIntent {
    data class Chapters(val courseId: String): ChaptersEvent
}
