package study.ui

import androidx.compose.runtime.Composable

/**
 * The body is empty, so calling this composable emits no UI.
 */
@Composable
fun StudyPage() {}
