// Stand-in for VerificationCodeView (com.github.JackTuoTuo:VerificationCodeView): a row of boxes,
// one per character of a 5-character code, typed into one hidden EditText.
package com.tuo.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The box count is fixed at five in this stub. The library takes it from an XML attribute,
     * which this stub never reads.
     */
    private val count = 5
    private val boxes = LinearLayout(context)
    val editText = EditText(context)

    /** What has been typed so far. */
    val inputContent: String get() = editText.text.toString()

    init {
        val size = (44 * resources.displayMetrics.density).toInt()
        repeat(count) {
            boxes.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                background = GradientDrawable().apply { setStroke(2, Color.GRAY); cornerRadius = size / 8f }
            }, LinearLayout.LayoutParams(size, size, 1f).apply { setMargins(size / 8, 0, size / 8, 0) })
        }
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.apply {
            id = com.prinelio.learning.R.id.et // found by id, as the start command types into views
            filters = arrayOf(InputFilter.LengthFilter(count))
            setTextColor(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            isCursorVisible = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    for (i in 0 until boxes.childCount) (boxes.getChildAt(i) as TextView).text = s.getOrNull(i)?.toString() ?: ""
                }
            })
        }
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun clearInputContent() = editText.setText("")
}
