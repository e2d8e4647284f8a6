package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A round check box; setChecked can be asked to animate the change.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    fun setChecked(checked: Boolean, animate: Boolean) {
        if (animate) jumpDrawablesToCurrentState()
        isChecked = checked
    }
}
