/*
 * Styles linked text by overriding only the paint attributes it was given, and passes clicks to an
 * optional callback; the secondary constructors turn a color string or color resource into a color
 * int before delegating.
 */
package app.time

import android.graphics.Color
import android.graphics.Typeface
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class StyledClickableSpan @JvmOverloads constructor(
    @ColorInt val color: Int? = null,
    val textSize: Float? = null,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    /**
     * Color.parseColor throws IllegalArgumentException when the string cannot be parsed.
     */
    @JvmOverloads
    constructor(color: String, textSize: Float? = null, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null)
            : this(Color.parseColor(color), textSize, typeface, onClick)

    @JvmOverloads
    constructor(context: Context, @ColorRes colorRes: Int, textSize: Float? = null, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null)
            : this(ContextCompat.getColor(context, colorRes), textSize, typeface, onClick)

    /**
     * Because super is not called, the default link color and underline are not applied, and null
     * fields leave the paint unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        // 设置颜色
        color?.let { ds.color = it }

        // 设置字体（如"粗体" "斜体"等）
        typeface?.let { ds.typeface = it }

        // 设置文字大小（单位：px）
        textSize?.let { ds.textSize = it }
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
