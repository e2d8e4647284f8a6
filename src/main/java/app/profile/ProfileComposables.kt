/*
 * Shared composable lambdas for profile rows: an empty content slot, an empty row slot, and a row
 * tail that draws a gap and then a small edit icon.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.rowGap
import com.prinelio.learning.R

internal object ProfileComposables {
    val placeholderLambda: @Composable () -> Unit = {}
    /**
     * Draws an 8 dp gap before a 14 dp edit icon; the null content description marks the icon as
     * decorative for accessibility.
     */
    val editIconRowLambda: @Composable RowScope.() -> Unit = {
        rowGap(8.dp)
        Image(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
        )
    }
    val spacerRowLambda: @Composable RowScope.() -> Unit = {}
}
