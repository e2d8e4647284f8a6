/*
 * Draws a 16 dp card icon only while the value from showAnswerSheetLocal is true. Tapping it sets
 * the passed showAnswerSheet state to true, with no ripple or other press feedback.
 */
package homework.ui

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

@Composable
fun AnswerSheetIconContent( showAnswerSheet: MutableState<Boolean>){

    // The visibility check reads the composition-local state, not the showAnswerSheet parameter,
    // so whatever state the nearest provider supplies decides whether the icon appears.
    if (showAnswerSheetLocal.current.value){
        Image(
            painter = painterResource(id = R.drawable.ic_card),
            contentDescription = null,
            modifier = Modifier
                .composed {
                    // Calling remember inside composed keeps one interaction source for each use
                    // of this modifier across recompositions; it is passed to clickable along with
                    // indication = null.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        showAnswerSheet.value = true
                    }
                }
                .size(16.dp)
        )
    }
}
