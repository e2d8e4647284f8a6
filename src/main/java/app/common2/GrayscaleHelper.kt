package app.common2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 置灰工具类，利用ColorMatrix一键对View置灰
 * 使用 {@link #enableGrayscale()} 开启置灰，使用 {@link #disableGrayscale()} 取消置灰
 */
object GrayscaleHelper {
    /**
     * 开启置灰
     *
     * @param view 需要置灰的view (一般为decorView)
     */
    fun enableGrayscale(view: View) {
        // 创建Paint
        val paint = Paint()
        val cm = ColorMatrix()
        // 设置饱和度
        cm.setSaturation(0f)
        // Zero saturation in the layer paint turns the view and all its children gray.
        paint.setColorFilter(ColorMatrixColorFilter(cm))
        // 通过硬件层设置此视图的绘制方式
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 关闭置灰
     */
    fun disableGrayscale(view: View) {
        // A null paint removes the filter; the layer stays hardware.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
