/*
 * Reusable composable lambdas held as properties and passed as content slots: a hint text in the
 * theme's hint color, and a white submit label drawn inside a BoxScope.
 */
package feedback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.prinelio.learning.R

object FeedbackComposables {
    /**
     * The hint text is a fixed string, while the button label comes from string resources.
     */
    val hintContent: @Composable () -> Unit = {
        Text("请详细描述您的意见反馈", fontSize = 14.sp
            , color = AppColors.hintTextColor())
    }

    val buttonContent: @Composable BoxScope.() -> Unit = {
        Text(stringResource(R.string.submit), fontSize = 15.sp, color = Color.White)
    }
}
