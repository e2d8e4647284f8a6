package app.common2

import org.sufficientlysecure.htmltextview.OnClickATagListener
import toast.ToastUtils

object HtmlTextUtils {
    /** Links in posted HTML are not opened in the app: a tap shows the view-on-PC hint, as HtmlTextHelper's links do. */
    val linkClickListener = OnClickATagListener { _, _, _ ->
        ToastUtils.showToast("请在PC端查看")
        true
    }
}
