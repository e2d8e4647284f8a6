package com.prinelio.learning.ui.widget

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose lines are justified to both edges (last line left).
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        if (Build.VERSION.SDK_INT >= 29) justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
    }
}
