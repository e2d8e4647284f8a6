/*
 * Shows a centered popup that outside taps do not close, with a QR image encoding url and each
 * character of code in its own rounded cell. The QR bitmap is built only after the image view has
 * been laid out and is kept in qrBitmap. In onDestroy that bitmap is recycled and the stored
 * binding is cleared.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.time.BarcodeBitmaps
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopCourseCodeBinding
import com.hjq.shape.view.ShapeTextView
import razerdp.basepopup.BasePopupWindow

class CourseCodeWindow(
    context: Context,
    val code: String,
    val url: String,
) : BasePopupWindow(context) {
    var qrBitmap: Bitmap? = null
    var binding: PopCourseCodeBinding? = null

    init {
        setContentView(R.layout.pop_course_code)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
    }

    private fun loadQrImage(viewBinding: PopCourseCodeBinding) {
        // Sized to the image view's measured width and height, which are only known after layout.
        qrBitmap = BarcodeBitmaps.createQrCode(
            url, viewBinding.ivQrCode.width, viewBinding.ivQrCode.height, 1,
        )
        viewBinding.ivQrCode.setImageBitmap(qrBitmap)
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // qrBitmap is still null if the popup is destroyed before the posted load has run, hence
        // the null check.
        qrBitmap?.recycle()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val viewBinding = PopCourseCodeBinding.bind(contentView).apply { binding = this }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Posted so it runs after layout; if called straight away, the view's width and height
        // would still be 0.
        viewBinding.ivQrCode.post { loadQrImage(viewBinding) }

        // one rounded cell per character of the code
        for (char in code) {
            val child = ShapeTextView(context).apply {
                setPadding(dpToPx(7), dpToPx(2), dpToPx(7), dpToPx(2))
                text = char.toString()
                setTextColor(ContextCompat.getColor(context, R.color.white))
                textSize = 16f
                shapeDrawableBuilder.setSolidColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_80d8d8d8
                    )
                ).setRadius(12f).intoBackground()
            }
            // Cells are added in the order of code, so the characters read left to right as in the
            // string.
            viewBinding.llCode.addView(child)
        }
    }
}
