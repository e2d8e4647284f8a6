package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.compose.BadgeSpan
import com.prinelio.learning.R
import com.prinelio.learning.ui.dialog.showScrollContentDialog

/** Title line of a homework or exam paper: an "AI" badge when AI marks it, and a tap that shows its configuration. */
object ExamTitleHelper {
    fun bindTitle(context: Context, textView: TextView, title: String, ai: Boolean, onClick: () -> Unit) {
        val text = SpannableStringBuilder()
        if (ai) {
            text.append("AI", BadgeSpan(context, R.color.bg_yellow, R.color.text_yellow, "AI"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text.append(title)
        textView.setOnClickListener { onClick() }
    }

    /** Nothing shows until the configuration has loaded. */
    fun showConfig(config: ConfigHomeworkDto?) {
        config ?: return
        showScrollContentDialog(config.configName ?: "作业配置", config.configContent.orEmpty()) {}
    }
}
