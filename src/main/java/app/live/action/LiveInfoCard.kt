/*
 * Draws one clickable card for a live course from a LiveInfoModel. Each text field falls back to
 * an empty string when it is null. A ConstraintLayout puts the cover image on the left, with the
 * class-type tag over its top-right corner, and a status badge at the card's top-right. The title
 * is pinned near the cover's top. The time and teacher row build upward from the cover's bottom,
 * all to the right of the cover.
 */
package app.live.action

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.prinelio.learning.model.LiveInfoModel

import app.theme.AppColors
import app.theme.Dimens

import coil.compose.AsyncImage

import app.time.StringUtils

import app.time.modifyIf

@Composable
fun LiveInfoCard(
    liveData: LiveInfoModel,
    onClick: () -> Unit = {}
) {
    val title = liveData.name ?: ""
    val cover = liveData.coverImgLink
    val isLiveNow = liveData.isLiving()
    val time = liveData.courseStartTime ?: ""
    // Names longer than six characters keep their first seven, so at most seven characters show. A
    // null name stays null here and becomes an empty string where it is shown.
    val teacher = liveData.teacherName?.takeIf { it.length > 6 }?.substring(0, 7) ?: liveData.teacherName
    val liveType = liveData.flagClassTypeName ?: ""
    val teacherLabel = liveData.teacherLabel ?: ""
    // getStatusStr gives a string resource id, which is resolved here. A null id gives an empty
    // badge.
    val statusText = liveData.getStatusStr()?.let { stringResource(it) } ?: ""

    // Padding comes before clip and background, so the screen-edge and 8dp bottom gaps stay
    // outside the white rounded card. Clickable comes after clip, so the touch area follows the
    // rounded shape.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .clickable { onClick() }
    ) {
        val (coverRef, titleRef, timeRef, teacherRef, typeTagRef, statusRef) = createRefs()

        AsyncImage(
            model = cover,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(coverRef) {
                    // The cover is linked to both the top and the bottom with 13dp margins at a
                    // fixed 112dp height. This makes the card about 138dp tall, unless another
                    // child needs more.
                    top.linkTo(parent.top, margin = 13.dp)
                    start.linkTo(parent.start, margin = 13.dp)
                    bottom.linkTo(parent.bottom, margin = 13.dp)
                }
                .size(width = 120.dp, height = 112.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )

        // The tag is declared after the cover and tied to the cover's top and end, so it is drawn
        // over the image's top-right corner.
        Text(
            text = liveType,
            modifier = Modifier
                .constrainAs(typeTagRef) {
                    top.linkTo(coverRef.top)
                    end.linkTo(coverRef.end)
                }
                .clip(RoundedCornerShape(4.dp))
                .background(Color.Black.copy(alpha = 0.4f))
                .padding(horizontal = 10.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 12.sp
        )

        // The badge sits flush with the card's top-right corner. It uses the accent color only
        // while isLiving() is true and the muted color otherwise.
        Text(
            text = statusText,
            modifier = Modifier
                .constrainAs(statusRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(6.dp))
                .background(if (isLiveNow) AppColors.accent else AppColors.muted)
                .padding(horizontal = 10.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 12.sp
        )

        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef) {
                    // The title's width stretches between its two horizontal links, so long titles
                    // wrap and then end in an ellipsis after two lines.
                    width = Dimension.fillToConstraints
                    top.linkTo(coverRef.top, margin = 17.dp)
                    start.linkTo(coverRef.end, margin = 15.dp)
                    end.linkTo(parent.end, margin = 13.dp)
                },
            color = AppColors.titleText,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Row(
            modifier = Modifier
                .constrainAs(teacherRef) {
                    width = Dimension.fillToConstraints
                    // The row's start follows the time text, which starts 15dp past the cover. Its
                    // bottom is pinned to the cover's bottom, so the time line can then be stacked
                    // above it.
                    start.linkTo(timeRef.start)
                    bottom.linkTo(coverRef.bottom)
                    end.linkTo(parent.end, margin = 9.dp)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = teacher ?: "",
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = 9.dp),
                color = AppColors.bodyText,
                fontSize = 13.sp,
                maxLines = 1
            )
            Text(
                text = teacherLabel,
                modifier = Modifier
                    .modifyIf(!StringUtils.isEmpty(teacherLabel)) {
                        border(width = 1.dp, color = AppColors.accent.copy(alpha = 0.3f), shape = RoundedCornerShape(6.dp))
                    }
                    .padding(horizontal = 11.dp, vertical = 2.dp),
                color = AppColors.captionText,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Text(
            text = time,
            modifier = Modifier
                .constrainAs(timeRef) {
                    width = Dimension.fillToConstraints
                    start.linkTo(coverRef.end, margin = 15.dp)
                    // The time is placed 4dp above the teacher row's top rather than below the
                    // title. This keeps it next to the row at the cover's bottom.
                    bottom.linkTo(teacherRef.top, margin = 4.dp)
                    end.linkTo(parent.end)
                },
            color = AppColors.bodyText,
            fontSize = 13.sp
        )
    }
}
