package app.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/** Gives every Compose screen of an activity the one NavHostController its NavHost runs on. */
object GlobalStateProvider {
    val navControllerLocal = staticCompositionLocalOf<NavHostController> { error("No NavController provided") }

    @Composable
    fun Content(content: @Composable () -> Unit) {
        CompositionLocalProvider(navControllerLocal provides rememberNavController(), content = content)
    }
}
