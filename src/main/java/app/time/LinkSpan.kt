/*
 * A ClickableSpan that draws its text underlined, with an optional colour and typeface, and
 * forwards clicks to an optional callback. The secondary constructors turn a colour string or a
 * colour resource into a colour int and delegate to the primary one; Color.parseColor throws on an
 * unparseable string.
 */
package app.time

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class LinkSpan @JvmOverloads constructor(
    @ColorInt val color: Int? = null,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {
    @JvmOverloads
    constructor(color: String, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null) :
            this(Color.parseColor(color), typeface, onClick)

    @JvmOverloads
    constructor(context: Context, @ColorRes colorRes: Int, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null) :
            this(ContextCompat.getColor(context, colorRes), typeface, onClick)

    override fun updateDrawState(ds: TextPaint) {
        // A null colour or typeface leaves the paint's current value in place.
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
