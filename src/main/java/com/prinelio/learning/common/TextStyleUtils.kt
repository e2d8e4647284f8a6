package com.prinelio.learning.common

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

/** Switches a text view between bold and regular weight, keeping its font family. */
object TextStyleUtils {
    fun setBold(textView: TextView) = textView.setTypeface(textView.typeface, Typeface.BOLD)

    fun setNormal(textView: TextView) = textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))

    /** Title weight: medium bold, drawn by stroking the glyphs (between regular and bold). */
    fun applyTitleStyle(textView: TextView) {
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 0.8f
        textView.invalidate()
    }
}

/** A title that starts with top/essence tag spans is drawn bold. */
fun TextView.applyTagStyle() = TextStyleUtils.setBold(this)
