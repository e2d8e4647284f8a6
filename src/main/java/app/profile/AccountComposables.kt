/*
 * Holds one shared composable lambda that draws nothing, for reuse as empty content.
 */
package app.profile

import androidx.compose.runtime.Composable

internal object AccountComposables {
    val emptyLambda: @Composable () -> Unit = {}
}
