/*
 * Builds a click modifier for a digital course card. It keeps one MutableInteractionSource in the
 * composition and attaches a clickable with no visual indication. A click opens the course
 * catalogue through OpenCatalogAction.
 */
package study.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.ui.study.StudyViewModel

class ClickableCourseModifier(
    private val context: Context,
    private val model: DigitalCourseModel,
    private val viewModel: StudyViewModel,
    private val id: String
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(thisComposed: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-614010830)
        // the interaction source is remembered in the composition so it survives recompositions
        composer.startReplaceableGroup(-492369756)
        // On the first pass rememberedValue yields Composer.Empty, so a new source is created and
        // stored. Every later pass reads back that stored instance instead of allocating another.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // indication = null turns off press feedback such as a ripple. The click handler receives
        // the same context, model, view model and id that this class was built with.
        val modifier = thisComposed.clickable(
            interactionSource as MutableInteractionSource,
            indication = null,
            onClick = OpenCatalogAction(context, model, viewModel, id),
        )
        // Each startReplaceableGroup needs a matching endReplaceableGroup, inner before outer. A
        // missing or reordered end leaves the composer's group structure unbalanced.
        composer.endReplaceableGroup()
        return modifier
    }
}
