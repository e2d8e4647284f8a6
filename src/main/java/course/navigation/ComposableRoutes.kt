/*
 * Holds composable bodies for navigation destinations, each reading string arguments from a back
 * stack entry and rendering a note detail or an explanation screen.
 */
package course.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.note.detail.NoteDetailRoute
import explain.ExplainScreen

object ComposableRoutes {
    val courseNodeScreen = @Composable { navBackStackEntry: NavBackStackEntry ->
        val courseId = navBackStackEntry.arguments?.getString("courseId")
        val nodeId = navBackStackEntry.arguments?.getString("nodeId")
        // The `!!` on both values means that a missing courseId or nodeId argument throws instead
        // of rendering.
        NoteDetailRoute(courseId = courseId!!, nodeId = nodeId!!)
    }

    val courseQuestionScreen = @Composable { navBackStackEntry: NavBackStackEntry ->
        val courseId = navBackStackEntry.arguments?.getString("courseId")
        val questionId = navBackStackEntry.arguments?.getString("questionId")
        // The same rule applies here: an absent courseId or questionId crashes the composition.
        ExplainScreen(courseId = courseId!!, questionId = questionId!!)
    }
}
