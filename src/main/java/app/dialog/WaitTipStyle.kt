package app.dialog

import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.style.MaterialStyle

/**
 * Material style, except the wait tip resources come from an IOSStyle instance.
 */
class WaitTipStyle : MaterialStyle() {
    val iosStyle=IOSStyle()

    override fun overrideWaitTipRes(): DialogXStyle.WaitTipRes {
        return iosStyle.overrideWaitTipRes()
    }
}
