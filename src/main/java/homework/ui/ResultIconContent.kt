/*
 * Draws a result icon at the end of a row for objective questions and emits nothing for subjective
 * ones. The caller supplies the row scope, the drawable id and the size in dp at construction,
 * then invokes the instance like a function.
 */
package homework.ui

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
import com.prinelio.learning.model.teaching.DoHomeworkModel

class ResultIconContent(
    private val item: DoHomeworkModel.QuestionObj.Question,
    private val rowScope: RowScope,
    private val size: Int,
    private val image: Int,
) {
    @Composable
    operator fun invoke(it: String) {
        if (!item.isSubjective) {
            with(rowScope) {
                // weight(1f) makes the box take all the remaining row width, and CenterEnd places
                // the icon at its right edge, 8 dp in. ContentScale.None draws the drawable at its
                // intrinsic size, without scaling it to the box.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Image(
                        painter = painterResource(id = image),
                        contentDescription = null,
                        modifier = Modifier.size(size.dp),
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}
