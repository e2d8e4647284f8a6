/*
 * Supplies reusable content for a see-more button, a row-scoped composable that shows a small
 * label in the secondary text color followed by a 7 dp arrow icon.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.prinelio.learning.R

object SeeMoreButtonComposables {
    /**
     * It is typed as a RowScope extension so it can be passed directly as the content of any
     * composable whose content slot is a RowScope lambda, such as a Button. The arrow has a null
     * content description, so accessibility services read only the text.
     */
    val seeMoreContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.see_more),
            color = AppColors.textSecondary,
            fontSize = 12.sp
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_more),
            contentDescription = null,
            modifier = Modifier.size(7.dp)
        )
    }
}
