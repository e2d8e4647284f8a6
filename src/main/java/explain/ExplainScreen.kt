package explain

import androidx.compose.runtime.Composable

@Composable
fun ExplainScreen(courseId: String, questionId: String) {
}
