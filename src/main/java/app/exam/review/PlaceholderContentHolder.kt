/*
 * Holds an empty composable lambda for slots that need content but should draw nothing.
 */
package app.exam.review

import androidx.compose.runtime.Composable

object PlaceholderContentHolder {
    val placeholderContent: @Composable () -> Unit = {}
}
