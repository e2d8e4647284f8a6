/*
 * Provides one shared composable lambda that draws nothing on screen.
 */
package app.compose

import androidx.compose.runtime.Composable

object FallbackContentHolder {

    val fallbackContent: @Composable () -> Unit =
        {

        }
}
