/*
 * Draws a full-width top bar on a vertical gradient that holds a rounded, tappable search box and
 * then BookmarkIcon at the right edge. The only behaviour here is the search box's tap, which
 * navigates through the NavController the caller passes in.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.AppColors
import app.theme.Dimens
import com.prinelio.learning.R

/** Header of the Home and Course tabs: the search field (opens the "search" route) and the course-selection icon. */
@Composable
fun HomeHeader(navController: NavController) {
    // The background comes before statusBarsPadding and padding, so the gradient also fills the
    // status-bar inset and the padded area rather than only the content.
    Row(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(AppColors.headerGradientStart(), AppColors.gradientEnd())))
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = Dimens.screenPadding, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the search box take all the width that the spacer and the icon leave
        // free. clickable comes before the inner padding, so the whole 34dp box, padding included,
        // responds to taps.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(34.dp)
                .background(Color(0x10FFFFFF), RoundedCornerShape(6.dp))
                .clickable { navController.navigate("search") }
                .padding(horizontal = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes screen readers skip the icon, since the hint text
            // beside it already says what the box is for.
            Image(painterResource(R.drawable.ic_nav_search), null, Modifier.size(14.dp))
            Spacer(Modifier.width(5.dp))
            // This is static hint text, not an editable field, so the box as a whole acts as a
            // button.
            Text(stringResource(R.string.hint_keyword), color = Color.White, fontSize = 14.sp)
        }
        // This gap keeps the search box from touching the icon at the right end of the row.
        Spacer(Modifier.width(12.dp))
        BookmarkIcon()
    }
}
