/*
 * Draws each laid-out line itself rather than letting the text view draw it, so the layout's line
 * breaks stay and only the spacing of characters changes. onDraw walks the lines in order and
 * places each at its baseline plus the top padding, starting at the left compound padding.
 */
package com.prinelio.learning.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that justifies its text: every line but the last of a paragraph is stretched to
 * the full width by spreading the spare room between its characters.
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        // Before the first layout there are no lines to walk, so drawing falls back to the plain
        // text view.
        val layout = layout ?: return super.onDraw(canvas)
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val text = layout.text
        val width = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat()
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val line = text.subSequence(start, end).toString()
            val y = (layout.getLineBaseline(i) + extendedPaddingTop).toFloat()
            var x = compoundPaddingLeft.toFloat()
            val body = line.trimEnd('\n')
            val lastOfParagraph = i == layout.lineCount - 1 || line.endsWith("\n")
            if (lastOfParagraph || body.length < 2) {
                canvas.drawText(body, x, y, paint)
                continue
            }
            // Spare width is split over the gaps between characters: a 5-character body 80px short
            // of the width gets 4 gaps of 20px each.
            val gap = (width - paint.measureText(body)) / (body.length - 1)
            for (c in body) {
                val s = c.toString()
                canvas.drawText(s, x, y, paint)
                x += paint.measureText(s) + gap
            }
        }
    }
}
