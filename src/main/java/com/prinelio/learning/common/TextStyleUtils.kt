package com.prinelio.learning.common

import android.graphics.Typeface
import android.widget.TextView

/** Switches a text view between bold and regular weight, keeping its font family. */
object TextStyleUtils {
    fun setBold(textView: TextView) = textView.setTypeface(textView.typeface, Typeface.BOLD)

    fun setNormal(textView: TextView) = textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL))
}

/** A title that starts with top/essence tag spans is drawn bold. */
fun TextView.applyTagStyle() = TextStyleUtils.setBold(this)
