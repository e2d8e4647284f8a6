/*
 * Draws a fixed image at the trailing end of a row cell for objective questions, and nothing for
 * subjective ones. The RowScope is captured in the constructor, not taken from invoke, so weight
 * can be applied even though the lambda's own parameter is a String. That String argument is never
 * read. The constructor also supplies the drawable resource id and the image's side length in dp.
 */
package app.question.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinelio.learning.model.teaching.IQuestion

class ItemImageContent(private val item: IQuestion, private val rowScope: RowScope, private val size: Int, private val image: Int) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(p1: String) {
        // For a subjective question nothing is emitted, so the row reserves no space for this
        // cell.
        if (!item.isSubjective) {
            rowScope.let {
                with(it) {
                    // weight(1f) gives the box its share of the row's leftover width. CenterEnd
                    // places the image against the box's right side, 8 dp in from the end because
                    // of the padding.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // ContentScale.None keeps the drawable at its intrinsic size inside a size
                        // × size dp box, without scaling it to fit. For example, size = 20 gives a
                        // 20 × 20 dp box whatever the drawable's own dimensions.
                        Image(
                            painter = painterResource(image),
                            contentDescription = null,
                            modifier = Modifier.size(size.dp),
                            contentScale = ContentScale.None,
                        )
                    }
                }
            }
        }
    }
}
