/*
 * Groups reusable composable lambdas for slot content: two white 15sp button labels drawn in
 * BoxScope and a 6dp spacer for lazy lists.
 */
package course.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lazyItemGap
import com.prinelio.learning.R

object GradientButtonComposables {

    /**
     * The text comes from string resources, so it follows the device locale.
     */
    val addStudyListLabel: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_study_list),
            color = Color.White,
            fontSize = 15.sp
        )
    }

    val deleteLabel: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.delete),
            color = Color.White,
            fontSize = 15.sp
        )
    }

    /**
     * Its LazyItemScope receiver means it runs as a lazy-list item's content, delegating to
     * lazyItemGap with 6dp.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        lazyItemGap(6.dp)
    }
}
