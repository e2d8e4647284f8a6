/*
 * Draws a full-width header whose title sits under a fixed spacer in a ConstraintLayout, below the
 * status bar.
 */
@file:JvmName("TitleBar")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppColors

/**
 * showBackgroundColor defaults to true, so leaving it out gives the gradient header.
 */
@Composable
fun TitleBar(title: String, showBackgroundColor: Boolean = true) {
    // The background comes before the paddings, so the gradient also fills the side, bottom and
    // status bar space; with showBackgroundColor false, both stops are Transparent.
    ConstraintLayout(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    listOf(
                        if (showBackgroundColor) AppColors.headerGradientStart else Color.Transparent,
                        if (showBackgroundColor) AppColors.headerGradientEnd else Color.Transparent
                    )
                )
            )
            .fillMaxWidth()
            .padding(horizontal = 7.dp)
            .padding(bottom = 10.dp)
            .statusBarsPadding()
    ) {
        // Prep View references.
        val (titleTV, topSpacer) = createRefs()

        // A spacer to put some space between the top of the header and the top of the title.
        Spacer(modifier = Modifier
            .height(12.dp)
            .constrainAs(topSpacer) {
                // Pinned to the parent top, which statusBarsPadding already pushes below the
                // status bar.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )

        Text(
            text = title,
            fontSize = 18.sp,
            color = Color.White,
            modifier = Modifier.constrainAs(titleTV) {
                // Hanging the title from the spacer bottom gives a 12dp gap, and the bottom link
                // lets the title set the layout's height.
                top.linkTo(topSpacer.bottom)
                linkStartEndToParent()
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
