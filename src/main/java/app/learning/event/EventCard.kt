/*
 * Renders one tappable event card for a KCPCenterModel: a cropped cover image on top, then the
 * event name, then a small tag showing how many times the event has been filled in. The outer
 * Column rounds only its bottom corners and the image rounds only its top corners, so together
 * they form one card with 6dp corners. A tap anywhere on the card opens the questionnaire screen
 * for this model.
 */
package app.learning.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.Image
import app.compose.columnGap
import app.theme.AppColors

import com.prinelio.learning.R
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.ui.rating.QuestionnaireInfoActivity

@Composable
fun EventCard(model: KCPCenterModel) {
    // A null cover is passed to Image as an empty string, so Image always receives a non-null
    // value.
    val thisCover = model.eventMobileCover ?: ""
    val thisName = model.eventName
    val thisNum = model.evaluationTimes
    // Read once during composition so the click lambda below can capture it. Composition locals
    // cannot be read inside a click callback.
    val context = LocalContext.current
    Column(
        Modifier
            .clip(shape = RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp))
            .background(Color.White)
            .clickable {
                // Passes the model's id with a fixed 0 as the last argument.
                QuestionnaireInfoActivity.start(context, model.id, 0)
            },
        Arrangement.Top,
        Alignment.Start
    ) {
        Image(
            Modifier
                .height(140.dp)
                .clip(shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
            data = thisCover,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        // Names longer than two lines are cut off, which keeps the tag row in place.
        Text(
            text = thisName,
            color = AppColors.titleColor(),
            fontSize = 14.sp,
            maxLines = 2,
            modifier = Modifier.padding(horizontal = 6.dp)
        )
        columnGap(3.dp)
        // Padding order matters. The 8dp horizontal and 6dp bottom padding come before the clip
        // and background, so they inset the tag from the card edges. The 6dp/3dp padding comes
        // after, so it is drawn inside the tag background as space around the icon and text.
        Row(
            Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.tagBackground())
                .padding(horizontal = 6.dp, vertical = 3.dp),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_hot),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )
            // Only the count between pushStyle and pop takes the highlight color. The text before
            // and after it falls back to the Text's 40% alpha black.
            val str = buildAnnotatedString {
                append(stringResource(R.string.filled_in))
                pushStyle(SpanStyle(color = AppColors.highlightColor()))
                append(thisNum)
                pop()
                append(stringResource(R.string.times))
            }
            Text(
                str,
                fontSize = 12.sp,
                color = Color.Black.copy(alpha = 0.4f),
                modifier = Modifier.padding(horizontal = 5.dp)
            )
        }
    }
}
