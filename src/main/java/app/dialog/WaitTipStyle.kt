package app.dialog

import android.content.Context
import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.interfaces.ProgressViewInterface
import com.kongzue.dialogx.style.MaterialStyle

/**
 * Material style, except the wait tip: a rounded box with the default colours and no blurred
 * background (the iOS style that gave these resources is not on the class path).
 */
class WaitTipStyle : MaterialStyle() {

    override fun overrideWaitTipRes(): DialogXStyle.WaitTipRes {
        return object : DialogXStyle.WaitTipRes() {
            override fun overrideWaitLayout(light: Boolean) = 0
            override fun overrideRadiusPx() = 45
            override fun blurBackground() = false
            override fun overrideBackgroundColorRes(light: Boolean) = 0
            override fun overrideTextColorRes(light: Boolean) = 0
            override fun overrideWaitView(context: Context?, light: Boolean): ProgressViewInterface? = null
        }
    }
}
