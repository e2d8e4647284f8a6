package course.ui

/**
 * Creates a default CourseSelectUiState.
 */
internal object EditStateFactory : () -> CourseSelectUiState {

    /**
     * Each call returns a new instance with default property values.
     */
    override fun invoke(): CourseSelectUiState = CourseSelectUiState()
}
