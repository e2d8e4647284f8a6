/*
 * Draws one clickable course card: a cropped cover image with an optional badge in one corner,
 * then a single-line title. All three shown values come from the DigitalCourseModel, and nulls
 * become empty strings first. The whole card is clipped to 6dp rounded corners on a white
 * background.
 */
package courseware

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.columnGap
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import coil.compose.AsyncImage

@Composable
fun CourseCard(data: DigitalCourseModel, click: () -> Unit) {
    // Null cover URL and name become empty strings, so AsyncImage and Text always receive non-null
    // values.
    val coursewareCover: String = data.appUrl ?: ""
    val coursewareName: String = data.coursewareName ?: ""
    val hasRedDot = data.inventedRedNum ?: ""
    // The clip comes before the background, so the white fill stays inside the rounded shape.
    // Clickable comes last, so its ripple is clipped too.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .clickable(onClick = click),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            contentAlignment = Alignment.TopStart
        ) {

            // Only the top corners are rounded, matching the card's outer 6dp clip. The error
            // painter replaces the image when loading fails.
            AsyncImage(
                model = coursewareCover,
                contentDescription = null,
                modifier = Modifier
                    .height(140.dp)
                    .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
                error = painterResource(id = R.drawable.ic_dc_default_hor),
                contentScale = ContentScale.Crop
            )
            // The badge shows only for a non-empty value other than the exact string "0". For
            // example, "3" shows it, "" (from null) and "0" hide it, and "00" would still show it.
            if (hasRedDot != "0" && hasRedDot.isNotEmpty()) {
                // The badge sits at the box's bottom-end corner over the image, with only its
                // top-start corner rounded and a translucent black fill.
                Text(
                    text = stringResource(id = R.string.red_num, hasRedDot),
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .clip(
                            RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .background(color = Color.Black.copy(alpha = 0.34f))
                        .padding(start = 10.dp, top = 3.dp, end = 3.dp, bottom = 3.dp)
                )
            }

        }

        Spacer(modifier = Modifier.height(8.dp))

        // A long title is cut to one line with an ellipsis, and the horizontal padding keeps it
        // off the card edges.
        Text(
            text = coursewareName,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = AppColors.titleColor(),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        columnGap(8.dp)

    }
}
