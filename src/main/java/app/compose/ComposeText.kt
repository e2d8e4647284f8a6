/*
 * Bridges Android views into Compose. styledText builds a TextView once with the given size and
 * color, then re-renders the HTML text into it on every update. htmlContent loads content built
 * from the text and color into a WebView with scrolling effects turned off. It hands each link
 * click to another app through the current activity.
 */
package app.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import app.common2.ActivityStack
import app.common2.WebContentBuilder
import app.time.HtmlTextHelper
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/**
 * 用 TextView 按指定字号和颜色显示文本
 */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color
) {
    // Set only from the posted callback below, after the TextView has been laid out with its new
    // text.
    var viewHeight by remember { mutableStateOf(0) }
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // 设置文本大小
                textSize = fontSize.value
                // Size and color are applied only here, when the view is first created, so later
                // changes to fontSize or color don't reach an existing view; only the text is
                // re-applied in update. The raw number of the TextUnit is used as sp, so 16.sp
                // becomes 16f.
                setTextColor(color.toArgb())
            }
        },
        modifier = modifier,
        update = { textView ->
            // 设置文本，布局完成后记录高度
            textView.text = HtmlTextHelper.renderHtml(textView, text)
            textView.post {
                // Posting waits for the layout pass, so the height reflects the new text rather
                // than the previous or zero height.
                viewHeight = textView.height
            }
        }
    )
}

/**
 * 用 WebView 显示带文字颜色的内容，点击链接时交给系统打开
 */
@Composable
fun htmlContent(modifier: Modifier = Modifier, text: String, colorString: String? = "#ffffff") {
    // colorString defaults to "#ffffff" and is passed to the builder together with the text.
    val state = rememberWebViewState(WebContentBuilder.build(text, colorString))
    WebView(
        state = state,
        modifier = modifier,
        onCreated = { webView ->
            // 配置WebView
            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.isVerticalScrollBarEnabled = false
        },
        client = object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // 处理链接跳转
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(request?.url)
                try {
                    // With no current activity, the call is skipped. If no app can handle the
                    // link, the exception is caught and nothing opens.
                    ActivityStack.currentActivity?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // 没有可处理该链接的应用
                }
                // Returning true stops the WebView from following the link itself, whether or not
                // an app was started.
                return true
            }
        },
        chromeClient = object : AccompanistWebChromeClient() {
        }
    )
}
