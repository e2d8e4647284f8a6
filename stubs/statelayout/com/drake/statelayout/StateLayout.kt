// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout, not served), written from this app's callers:
// a FrameLayout switching between its content and the loading / empty / error layouts that app.statelayout.StatusConfig
// names (or this layout's own), showing and hiding them through StatusConfig.adapter; a click on a StatusConfig view id
// in the empty or error layout shows loading again, which runs the onRefresh block.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.statelayout.Status
import app.statelayout.StatusConfig

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var status = Status.CONTENT
        private set

    @LayoutRes var loadingLayout = -1
        set(value) { field = value; drop(Status.LOADING) }
    @LayoutRes var emptyLayout = -1
        set(value) { field = value; drop(Status.EMPTY) }
    @LayoutRes var errorLayout = -1
        set(value) { field = value; drop(Status.ERROR) }

    private val statusViews = HashMap<Status, View>()
    private val blocks = HashMap<Status, View.(Any?) -> Unit>()
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { refreshBlock = block }
    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { blocks[Status.LOADING] = block }
    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { blocks[Status.EMPTY] = block }
    fun onError(block: View.(tag: Any?) -> Unit) = apply { blocks[Status.ERROR] = block }
    fun onContent(block: View.(tag: Any?) -> Unit) = apply { blocks[Status.CONTENT] = block }

    /** Shows the loading layout (unless [silent]) and, with [refresh], runs the onRefresh block. */
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Runs the onRefresh block again behind the loading layout. */
    fun refresh() = showLoading()

    /** Forgets a status view made from a layout that was replaced since. */
    private fun drop(status: Status) = statusViews.remove(status)?.let(::removeView)

    private fun viewOf(status: Status): View? = statusViews[status] ?: run {
        val layout = when (status) {
            Status.LOADING -> loadingLayout.takeIf { it != -1 } ?: StatusConfig.loadingLayoutId
            Status.EMPTY -> emptyLayout.takeIf { it != -1 } ?: StatusConfig.emptyLayoutId
            Status.ERROR -> errorLayout.takeIf { it != -1 } ?: StatusConfig.errorLayoutId
            Status.CONTENT -> return null
        }
        if (layout == -1) return null
        LayoutInflater.from(context).inflate(layout, this, false).also { view ->
            if (status != Status.LOADING) StatusConfig.getViewIds()?.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
            statusViews[status] = view
        }
    }

    private fun show(status: Status, tag: Any?) {
        if (statusViews[Status.CONTENT] == null && childCount > 0) statusViews[Status.CONTENT] = getChildAt(0)
        val view = viewOf(status) ?: return
        this.status = status
        for ((other, otherView) in statusViews) if (other != status) StatusConfig.adapter.hide(this, otherView, other, tag)
        StatusConfig.adapter.show(this, view, status, tag)
        val global = when (status) {
            Status.LOADING -> StatusConfig.loadingBlock
            Status.EMPTY -> StatusConfig.emptyBlock
            Status.ERROR -> StatusConfig.errorBlock
            Status.CONTENT -> StatusConfig.contentBlock
        }
        global?.invoke(view, tag)
        blocks[status]?.invoke(view, tag)
    }
}
