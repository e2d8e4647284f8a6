package webview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Holds the full-screen view a page asks for (a playing video) over the activity while the page's
 * WebView is hidden; hide() puts the page back and tells the page the view is gone.
 */
class FileChooser(private val activity: Activity, private val webView: WebView?) {
    private var customView: View? = null
    private var callback: WebChromeClient.CustomViewCallback? = null

    fun isShowing() = customView != null

    fun show(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        this.callback = callback
        (activity.window.decorView as ViewGroup).addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView?.visibility = View.INVISIBLE
    }

    fun hide() {
        val view = customView ?: return
        customView = null
        (activity.window.decorView as ViewGroup).removeView(view)
        webView?.visibility = View.VISIBLE
        callback?.also { callback = null }?.onCustomViewHidden()
    }
}
