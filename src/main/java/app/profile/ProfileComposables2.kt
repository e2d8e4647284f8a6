/*
 * Provides two composable lambdas for a profile screen: a full-size, vertically scrollable box
 * that shows the profile header, and a text-button label read from string resources.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.prinelio.learning.R

object ProfileComposables2 {

    /**
     * rememberScrollState keeps the scroll position across recompositions, and the content is
     * pinned to the top-start corner.
     */
    val scrollBoxContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            profileHeaderContent()
        }
    }

    /**
     * The RowScope receiver lets this be passed as a button's content slot, drawing white 12 sp
     * text.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.edit_person_info),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}
