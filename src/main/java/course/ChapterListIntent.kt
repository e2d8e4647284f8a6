package course

import app.mvi.UiIntent

/**
 * This is a UiIntent, and ChaptersByCourse carries only the course id.
 */
sealed interface ChapterListIntent: UiIntent {
    data class ChaptersByCourse(val courseId: String): ChapterListIntent
}
