/*
 * Draws a white, rounded, clickable course card. The card shows a cropped cover image with an
 * optional class-type label at the top right and a "selected" badge at the bottom right, followed
 * by a title of at most two lines. A tap opens either the course detail screen or the live intro
 * screen, depending on whether the course is live. The login state is read as a MutableState
 * during composition, so the badge follows changes to that state.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.time.GlobalStateProvider.navControllerLocal
import app.theme.AppColors
import app.calravex.UserSession
import com.prinelio.learning.model.xinwei.Course
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.live.LiveIntroActivity

@Composable
fun CourseCard(data: Course) {
    val navController = navControllerLocal.current
    val loginState = UserSession.getLoginState()

    // The context is captured here because the click lambda runs outside composition and cannot
    // read LocalContext.current itself.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .clickable {
                // Non-live courses open the detail activity, and live courses open the live intro
                // activity, both keyed by the course id.
                if (data.isLive.not()) {
                    CourseDetailActivity.start(context,data.id)
                }else{
                    LiveIntroActivity.start(context, data.id, "")
                }
            },
    ) {
        //图片
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                data = data.imageUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(140.dp)
                    .clip(shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
            )
            // The label is drawn only when getClassType returns text that is neither null nor
            // blank, and the !! below depends on this check.
            if (data.getClassType().isNullOrBlank()
                .not()
            ) {
                Text(
                    data.getClassType()!!,
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.4f))
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
            // The badge needs both a true login state and isPurchase exactly equal to true, so a
            // null isPurchase hides it just as false does.
            if (loginState.toValue() && data.isPurchase == true) {
                Text("已选课",
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(AppColors.selectedBadgeColor())
                    .padding(horizontal = 4.dp, vertical = 2.dp))
            }
        }
        Spacer(modifier = Modifier.height(9.dp))
        // A fixed 40dp height together with maxLines 2 gives every card the same title block
        // height whether the name takes one line or two.
        Text(
            data.name,
            color = AppColors.titleColor(),
            fontSize = 14.sp,
            maxLines = 2,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .height(40.dp),
        )
        columnGap(8.dp)
    }

}

/**
 * Calling this during composition reads the state's value as a snapshot read, so the calling
 * composable recomposes when the value changes.
 */
fun MutableState<Boolean>.toValue(): Boolean {
    return value
}
