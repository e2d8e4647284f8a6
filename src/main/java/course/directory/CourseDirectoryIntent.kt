/*
 * Declares the one user intent, which asks for a courseware's directory listing.
 */
package course.directory

import app.mvi.UiIntent

sealed interface CourseDirectoryIntent : UiIntent {
    data class CourseDirectory(val coursewareId: String) : CourseDirectoryIntent
    
}
