// Stand-ins for ShapeView's (com.github.getActivity:ShapeView) layouts: platform layouts whose
// background is drawn by shapeDrawableBuilder. Callers set the shape in code (no XML attributes).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

/**
 * ShapeView's layouts read shape attributes from XML and draw them when built. These draw no shape
 * until intoBackground is called.
 */
open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

open class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

open class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
