/*
 * Shows a centered placeholder for signed-out users: an illustration, a prompt saying the user is
 * not logged in, and a gradient button labeled to go log in. The Android context is captured from
 * composition once and used by the button's click handler to start the login flow.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.compose.GradientContentButton
import app.compose.columnGap
import app.theme.AppColors
import com.prinelio.learning.R
import app.profile.startLoginActivityContent

@Composable
fun NotLoggedInScreen(navController: NavController) {
    // Read here because composition locals are only readable in composable scope, and onClick runs
    // outside composition.
    val context = LocalContext.current
    // The Box sets no size, so the Column's fillMaxSize stretches it to the parent's maximum
    // constraints, centering content in that area.
    Box(
        modifier = Modifier
    ) {
        // 居中内容
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Width fixed at 188dp with FillWidth, so height follows the drawable's aspect ratio;
            // null description marks it decorative.
            Image(
                painter = painterResource(R.drawable.ic_no_login),
                contentDescription = null,
                modifier = Modifier.width(188.dp),
                contentScale = ContentScale.FillWidth
            )
            // Gaps of 14dp and 17dp separate the image, prompt and button.
            columnGap(14.dp)
            Text(text = "您还未登录", color = AppColors.textPrimary, fontSize = 16.sp)
            columnGap(17.dp)
            // A tap opens the login screen using the context captured above, not navController.
            GradientContentButton(
                gradient = Brush.horizontalGradient(
                    colors = listOf(
                        AppColors.gradientStart,
                        AppColors.gradientEnd
                    )
                ),
                modifier = Modifier
                    .width(110.dp)
                    .height(36.dp),
                onClick = {
                    startLoginActivityContent(context)
                }
            ) {
                // Label is 14sp, smaller than the 16sp prompt.
                Text(text = "去登录", fontSize = 14.sp)
            }
        }
    }
}
