/*
 * A composable screen whose body emits no UI at all.
 */
package app.exam.review

import androidx.compose.runtime.Composable

@Composable
fun PlaceholderScreen() {
}
