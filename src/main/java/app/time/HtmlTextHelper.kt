package app.time

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.common2.trimEndNewlines
import com.prinelio.learning.network.AppEnvManager
import image.GlideImageGetter
import image.HtmlImageGetter
import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod
import toast.ToastUtils

/**
 * Every render path parses in legacy mode, trims trailing newlines, swaps each URLSpan for a click
 * handler, and gives the TextView a link movement method only if it has none.
 */
object HtmlTextHelper {

    /**
     * 通用 HTML 渲染工具：支持图片加载、link 点击警告、样式处理等
     *
     * @param textView 用于加载图片并设置链接交互方式的 TextView
     * @param html 原始 HTML 字符串
     * @return 渲染后的 CharSequence，可直接设置给 TextView.text
     */
    fun renderHtml(textView: TextView, html: String): CharSequence {
        val imageGetter = HtmlImageGetter(
            textView,
            sourceModifier = {
                if (!it.startsWith("http")) AppEnvManager.env.xinweiUrl + it else it
            },
        )

        // 渲染 HTML
        val spanned = HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            imageGetter,
            null
        )

        // Drops newlines left at the end of the parsed text, so no blank lines trail the content.
        val trimmed = trimEndNewlines(spanned)

        // 替换 URLSpan 成警告版本
        val result = SpannableStringBuilder(trimmed)
        // getSpans returns an array snapshot, so spans can be replaced while looping; the builder
        // is a copy, so the parsed result itself is not modified.
        result.getSpans(0, trimmed.length, URLSpan::class.java).forEach { span ->
            replaceUrlSpan(result, span)
        }

        // 设置文本链接交互方式
        if (textView.movementMethod == null) textView.movementMethod = LocalLinkMovementMethod.getInstance()

        return result
    }

    /**
     * 渲染带有自定义标签处理的 HTML
     *
     * @param textView 用于设置链接交互方式的 TextView
     * @param html 原始 HTML 字符串
     * @param imageGetter 自定义图片加载器
     * @param tagHandler 自定义标签处理器
     * @return 渲染后的 CharSequence，可直接设置给 TextView.text
     */
    fun renderHtmlWithTags(
        textView: TextView,
        html: String,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: SpanTagHandler? = null
    ): CharSequence {
        
        // 先转换自定义标签为 span，然后再处理
        val convertedHtml = SpanTagConverter.convertTags(html)
        
        // 渲染 HTML
        val spanned = HtmlCompat.fromHtml(
            convertedHtml,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            imageGetter,
            tagHandler
        )

        val trimmed = trimEndNewlines(spanned)

        // 替换 URLSpan 成警告版本
        val result = SpannableStringBuilder(trimmed)
        result.getSpans(0, trimmed.length, URLSpan::class.java).forEach { span ->
            replaceUrlSpan(result, span)
        }

        // 设置文本链接交互方式
        if (textView.movementMethod == null) textView.movementMethod = LocalLinkMovementMethod.getInstance()

        return result
    }

    /**
     * 渲染带有自定义 baseUrl 的 HTML
     *
     * @param textView 用于加载图片并设置链接交互方式的 TextView
     * @param html 原始 HTML 字符串
     * @return 渲染后的 CharSequence，可直接设置给 TextView.text
     */
    fun renderHtmlWithBaseUrl(textView: TextView, html: String): CharSequence {
        // 先转换自定义标签为 span
        val convertedHtml = SpanTagConverter.convertTags(html)
        
        // 使用 HtmlImageGetter，相对地址补全为环境 baseUrl
        val imageGetter = HtmlImageGetter(
            textView,
            sourceModifier = {
                if (!it.startsWith("http")) AppEnvManager.env.xinweiUrl + it else it
            },
        )

        // 渲染 HTML，使用自定义标签处理器
        val spanned = HtmlCompat.fromHtml(
            convertedHtml,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            imageGetter,
            SpanTagHandler(textView.context)
        )

        val trimmed = trimEndNewlines(spanned)

        // 替换 URLSpan 成警告版本
        val result = SpannableStringBuilder(trimmed)
        result.getSpans(0, trimmed.length, URLSpan::class.java).forEach { span ->
            replaceUrlSpan(result, span)
        }

        // 设置文本链接交互方式
        if (textView.movementMethod == null) textView.movementMethod = LocalLinkMovementMethod.getInstance()

        return result
    }

    /**
     * 渲染带有自定义链接点击处理的 HTML
     *
     * @param textView 用于 GlideImageGetter 的 TextView
     * @param html 原始 HTML 字符串
     * @param onClick 自定义链接点击回调，为 null 时显示"请在PC端查看"提示
     * @return 渲染后的 CharSequence，可直接设置给 TextView.text
     */
    fun renderHtmlWithClickHandler(textView: TextView,
                                   html: String,
                                   urlConverter: Boolean = true,
                                   onClick: ((URLSpan) -> Unit)? = null): CharSequence {
        val imageGetter = GlideImageGetter(textView, urlConverter)

        // 使用自定义标签处理器
        val tagHandler = SpanTagHandler(textView.context)
        
        // 渲染 HTML
        val spanned = HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            imageGetter,
            tagHandler
        )

        val trimmed = trimEndNewlines(spanned)

        // 替换 URLSpan 成自定义版本
        val result = SpannableStringBuilder(trimmed)
        result.getSpans(0, trimmed.length, URLSpan::class.java).forEach { span ->
            replaceUrlSpan(result, span, onClick)
        }

        // 设置文本链接交互方式
        if (textView.movementMethod == null) textView.movementMethod = LocalLinkMovementMethod.getInstance()

        return result
    }

    /**
     * 替换 URLSpan 为自定义可点击样式
     */
    fun replaceUrlSpan(
        result: SpannableStringBuilder,
        span: URLSpan,
        onClick: ((URLSpan) -> Unit)? = null
    ) {
        // Range and flags must be read before removeSpan, because a removed span reports -1 for
        // its start and end.
        val start = result.getSpanStart(span)
        val end = result.getSpanEnd(span)
        val flags = result.getSpanFlags(span)
        // The new span reuses the old range and flags, so it covers exactly the same text.
        result.setSpan(CallbackUrlSpan(onClick, span), start, end, flags)
        result.removeSpan(span)
    }

    /**
     * A ClickableSpan rather than a URLSpan, so tapping never opens the URL and later
     * getSpans(URLSpan) calls skip it. With no callback, the tap only shows a toast.
     */
    private class CallbackUrlSpan(val callback: ((URLSpan) -> Unit)?, val urlSpan: URLSpan) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            if (callback != null) {
                callback.invoke(urlSpan)
            } else {
                ToastUtils.showToast("请在PC端查看")
            }
        }
    }
}
