/*
 * Colors the parts of a TextView's text that match a regular expression. setColorRegex stores the
 * pattern and color, and each later setText call passes the text through setTextStyle.
 * setTextStyle wraps every match in a TextViewClickSpan, which paints it with the stored color.
 * Text set before setColorRegex is not restyled.
 */
package com.prinelio.captcha.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * 自定义TextView
 */
class DiyStyleTextView : AppCompatTextView {
    /**
     * Parallel lists: entry i holds the start offset of match i, and strArr holds its matched
     * text.
     */
    private val indexArr = ArrayList<Int>()
    private val strArr = ArrayList<String>()
    private var colorRegex = ""
    private var color = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns this so calls can be chained. LinkMovementMethod lets the view pass touches to the
     * ClickableSpans.
     */
    fun setColorRegex(colorRegex: String, color: Int): DiyStyleTextView {
        this.movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    //按正则表达式为匹配的文字设置颜色
    fun setTextStyle(text: CharSequence, isSetText: Boolean): CharSequence? {
        // Empty text gets no spans and is returned unchanged.
        if (TextUtils.isEmpty(text)) {
            if (isSetText) {
                super.setText(text)
            }
            return text
        }
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 设置颜色
        if (!TextUtils.isEmpty(colorRegex)) {
            // The lists are cleared on each pass, so spans come only from the current text.
            indexArr.clear()
            strArr.clear()
            val colorRegex = colorRegex
            val pattern = Pattern.compile(colorRegex)
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                strArr.add(matcher.group())
                indexArr.add(matcher.start())
            }
            for (i in indexArr.indices) {
                val index = indexArr[i]
                val s = strArr[i]
                // For example, the pattern \d+ on "code 42 ok" marks offsets 5 to 7.
                spannableStringBuilder.setSpan(
                    TextViewClickSpan(s),
                    index,
                    index + s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (isSetText) {
            super.setText(spannableStringBuilder)
        }
        return spannableStringBuilder
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // This passes false so that setTextStyle does not call setText a second time.
        super.setText(setTextStyle(text, false), type)
    }

    inner class TextViewClickSpan(private val clickText: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            TODO("not implemented")
        }

        /**
         * Because this does not call super, the default link color and underline are not applied.
         * Only the stored color is used.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }

    }
}
