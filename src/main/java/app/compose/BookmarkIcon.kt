/*
 * Draws a 24dp bookmark image and adds a 6dp dot at its top end, but only while the session
 * reports a login and the shared badgeCount is above zero. A tap without ripple decides what to
 * open at the moment of the click. If no user is logged in, it starts the login flow. Otherwise it
 * launches SelectCourseComposeActivity. Because badgeCount is top-level state, any write to it
 * recomposes every BookmarkIcon that reads it.
 */
package app.compose

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common2.ActivityLauncher
import app.calravex.UserSession
import app.theme.AppColors
import app.time.GlobalStateProvider
import com.prinelio.learning.R
import com.prinelio.learning.ui.course.select.SelectCourseComposeActivity
import app.profile.startLoginActivityContent

/**
 * Process-wide counter shared by every icon instance; a value of zero or below hides the dot.
 */
val badgeCount = mutableStateOf(0)

private fun readFlag(flagState: MutableState<Boolean>): Boolean = flagState.value

/**
 * 选课入口图标, 登录且数量大于0时带红点
 */
@Composable
fun BookmarkIcon(
) {

    // remember keeps a reference to the same global state object, so writes made elsewhere still
    // reach this composable and recompose it.
    val countState = remember { badgeCount }

    val loggedInState = UserSession.getLoginState()

    val currentNavController = GlobalStateProvider.navControllerLocal.current

    val _clickModifier = Modifier.composed {

        val interactionSource = remember { MutableInteractionSource() }

        clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            // Login is checked again at click time instead of reusing loggedInState, so a tap
            // follows the session as it is at that moment.
            if (!UserSession.isLoggedIn()) {
                startLoginActivityContent(
                    currentNavController.context,
                )
            } else {
                val context = currentNavController.context
                val intent = Intent(context, SelectCourseComposeActivity::class.java)
                // Called with an empty vararg, so no extra pairs are supplied to the course
                // screen.
                ActivityLauncher.putExtras(intent, *emptyArray<Pair<String, Any?>>())
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

    }

    Box(
        modifier = _clickModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // 书签图标
        Image(
            painter = painterResource(id = R.drawable.ic_bookmark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )

        // Both conditions must hold; for example, a count of 3 while logged out shows no dot.
        if (readFlag(loggedInState) && countState.value > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(6.dp) // 红点大小
                    .clip(CircleShape)
                    .background(AppColors.instance.badgeColor()),
            )
        }
    }
}
