/*
 * Draws a 16 dp card icon that, when tapped, sets the shared answer-sheet flag to true so that
 * anything reading it recomposes. It does this only when isShowConfirm is true, and otherwise
 * emits nothing. The class is itself a composable lambda, so it can be passed where a slot of type
 * @Composable () -> Unit is expected.
 */
package app.exam.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinelio.learning.R

class AnswerSheetIconContent(
    private val isShowConfirm: Boolean,
    private val isShowAnswerSheet: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (isShowConfirm) {
            Image(
                painter = painterResource(id = R.drawable.ic_card),
                contentDescription = null,
                modifier = Modifier
                    .composed {
                        // The interaction source is remembered inside composed, so each use of the
                        // modifier keeps one source across recompositions. Passing null as the
                        // indication removes the visual press feedback.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(interactionSource = interactionSource, indication = null) {
                            isShowAnswerSheet.value = true
                        }
                    }
                    .size(16.dp)
            )
        }
    }
}
