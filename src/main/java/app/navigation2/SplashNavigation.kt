/*
 * Shows a full-screen splash box, then after two seconds navigates to the main route and removes
 * the splash route from the back stack.
 */
package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(navController: NavController) {
    val visible = remember {
        mutableStateOf(true)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        visible.value
    }
    // The key true never changes, so the delay-and-navigate block runs once while this screen
    // stays composed.
    LaunchedEffect(key1 = true,
        block = {

            delay(2000)
            visible.value = false
            navController.navigate("main") {
                launchSingleTop = true
                // An inclusive pop removes splash itself, so pressing back from main does not
                // return here.
                popUpTo("splash") {
                    inclusive = true
                }
            }
        }
    )
}
