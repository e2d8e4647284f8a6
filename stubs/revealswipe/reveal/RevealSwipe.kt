// Stand-in for the swipe-to-reveal Compose library the study page imports as `reveal` (not served): the positions of a
// card swiped over its hidden buttons (a material SwipeableState), and the swipe back to rest.
package reveal

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

enum class RevealValue { Default, FullyRevealedEnd, FullyRevealedStart }

@OptIn(ExperimentalMaterialApi::class)
suspend fun reset(state: SwipeableState<RevealValue>) = state.animateTo(RevealValue.Default)
