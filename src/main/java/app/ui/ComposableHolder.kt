package app.ui

import androidx.compose.runtime.Composable

/**
 * Holds a shared composable lambda that takes an Int and renders nothing.
 */
object ComposableHolder {
    val lambdaContent: @Composable (Int) -> Unit = { }
}
