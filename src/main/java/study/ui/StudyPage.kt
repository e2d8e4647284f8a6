package study.ui

import androidx.compose.runtime.Composable

/** The Study tab: its title bar, then my courses once signed in, else the sign-in prompt. */
@Composable
fun StudyPage() = StudyPageComposables.studyPageContent()
