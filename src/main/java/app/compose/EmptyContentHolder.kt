/*
 * Provides one shared composable lambda that emits no UI at all.
 */
package app.compose

import androidx.compose.runtime.Composable

object EmptyContentHolder {

    val emptyContent: @Composable () -> Unit =
        {

        }
}
