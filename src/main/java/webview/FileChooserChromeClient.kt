package webview

import android.view.View
import android.webkit.WebChromeClient

/** A WebChromeClient that shows a page's full-screen view through [chooser] and hides it again. */
open class FileChooserChromeClient(private val chooser: FileChooser) : WebChromeClient() {
    override fun onShowCustomView(view: View, callback: CustomViewCallback) = chooser.show(view, callback)

    override fun onHideCustomView() = chooser.hide()
}
