/*
 * Shows the course selection notice screen as a top bar above an HtmlTextView that renders the
 * given HTML text. Images in that HTML go through an HtmlImageGetter, which is given
 * ResolveSourceUrl as its sourceModifier so relative sources get the environment's base URL
 * prepended.
 */
package course.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.AppTopBar
import com.prinelio.learning.network.AppEnvManager
import image.HtmlImageGetter
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import org.sufficientlysecure.htmltextview.HtmlTextView

@Composable
fun NoticeContent(text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTopBar(
            navController = LocalNavController.current,
            title = "选课须知",
        )
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            update = {
                it.setHtml(text, HtmlImageGetter(it, sourceModifier = ResolveSourceUrl))
            },
            factory = HtmlTextViewFactory
        )
    }
}

/**
 * One shared object is used as the factory, so the same function instance is passed on every
 * recomposition.
 */
private object HtmlTextViewFactory: Function1<Context, HtmlTextView> {
    override fun invoke(ctx: Context): HtmlTextView {
        return HtmlTextView(ctx)
    }
}

/**
 * 非 http 开头的图片地址补全为完整地址
 */
private object ResolveSourceUrl: (String)-> String {
    override fun invoke(source: String): String {
        // Any source not starting with "http" gets xinweiUrl prepended, so img/a.png becomes
        // xinweiUrl followed by img/a.png. Sources starting with https are also left unchanged.
        return if (source.startsWith("http").not()) {
            AppEnvManager.env.xinweiUrl + source
        } else {
            source
        }
    }
}
