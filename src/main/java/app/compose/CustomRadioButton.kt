/*
 * Draws a 16 dp radio-style icon, vertically centred in a Row, and picks its drawable from the
 * selected and multi-style flags. It becomes clickable only when a handler is given and the button
 * is enabled. Both composables share this logic. They differ only in the single-style drawable
 * pair and in whether a content description can be passed.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.time.selectByFlag
import com.prinelio.learning.R

@Composable
fun RowScope.CustomRadioButton(
    selected: Boolean,
    isMultiStyle: Boolean = false,
    enable: Boolean = true,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null
) {
    // Multi style swaps in a separate drawable pair, and selectByFlag gets two drawable ids plus
    // the flag. For example, isMultiStyle false with selected true passes ic_radio_selected first.
    val selectedIcon: Int = if (!isMultiStyle) {
        selectByFlag(R.drawable.ic_radio_selected, R.drawable.ic_radio_unselect, selected)
    } else {
        selectByFlag(R.drawable.ic_multi_radio_selected, R.drawable.ic_mul_nor, selected)
    }

    Image(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(16.dp)
            .run {
                // Clickable only when a handler is given and the button is enabled
                if (onClick != null && enable) {
                    clickable(onClick)
                } else {
                    // Returning the receiver unchanged keeps the size and alignment with no click
                    // handling added.
                    this
                }
            },
        painter = painterResource(selectedIcon),

        contentDescription = contentDescription
    )
}

@Composable
fun RowScope.CustomRadioButton2(
    selected: Boolean,
    isMultiStyle: Boolean = false,
    enable: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val selectedIcon: Int = if (!isMultiStyle) {
        // Only this pair differs from CustomRadioButton, since add_mind_mapping replaces
        // ic_radio_selected.
        selectByFlag(R.drawable.add_mind_mapping, R.drawable.ic_radio_unselect, selected)
    } else {
        selectByFlag(R.drawable.ic_multi_radio_selected, R.drawable.ic_mul_nor, selected)
    }

    // With contentDescription always null, accessibility services treat this image as decorative.
    Image(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(16.dp)
            .run {
                // Clickable only when a handler is given and the button is enabled
                if (onClick != null && enable) {
                    clickable(onClick)
                } else {
                    this
                }
            },
        painter = painterResource(selectedIcon),

        contentDescription = null
    )
}
