/*
 * Composable wrapper over Coil's AsyncImage that takes any model Coil accepts and scales it with
 * Fit by default.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun Image(
    modifier: Modifier = Modifier,
    data: Any,
    contentScale: ContentScale = ContentScale.Fit
) {
    // A null description marks the image as decorative for accessibility.
    AsyncImage(
        model = data,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
