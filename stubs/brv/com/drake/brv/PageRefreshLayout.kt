// Stand-in for BRV's PageRefreshLayout (com.github.liangjingkanji:BRV, not served), written from this app's callers:
// the served SmartRefreshLayout whose content is wrapped in a StateLayout; pull-down and the loading state run the
// onRefresh block, pull-up runs onLoadMore, and showContent / showEmpty / showError finish the refresh or load.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.statelayout.Status
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    var stateLayout: StateLayout? = null
        private set

    /** Id of the list inside the content, the one whose pages this layout loads. */
    var recyclerViewId = View.NO_ID

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { refreshBlock?.invoke(this) }
        setOnLoadMoreListener { loadMoreBlock?.invoke(this) ?: finishLoadMore() }
    }

    override fun onFinishInflate() {
        // The content child (not a header or footer) goes into a StateLayout put in its place.
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent && it !is StateLayout }?.let { content ->
            val index = indexOfChild(content)
            removeViewAt(index)
            stateLayout = StateLayout(context).apply {
                addView(content)
                onRefresh { refreshBlock?.invoke(this@PageRefreshLayout) }
            }
            addView(stateLayout, index, content.layoutParams)
        } ?: run { stateLayout = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is StateLayout } as StateLayout? }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { refreshBlock = block }
    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { loadMoreBlock = block; setEnableLoadMore(true) }

    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { stateLayout?.onLoading(block) }
    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { stateLayout?.onEmpty(block) }
    fun onError(block: View.(tag: Any?) -> Unit) = apply { stateLayout?.onError(block) }
    fun onContent(block: View.(tag: Any?) -> Unit) = apply { stateLayout?.onContent(block) }

    /** Shows the loading layout and, with [refresh], runs the onRefresh block; without a state layout, pulls down. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val layout = stateLayout
        if (layout != null) layout.showLoading(tag, refresh = refresh) else if (refresh) autoRefresh()
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout?.showContent(tag)
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
    }

    /** Shows the error layout unless content is on show, where only the refresh or load ends (unless [force]). */
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        if (force || stateLayout?.status != Status.CONTENT) stateLayout?.showError(tag)
    }

    /** Ends a running refresh or load; without [hasMore] the footer says there is no more data. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> if (hasMore) finishRefresh(success) else finishRefreshWithNoMoreData()
            RefreshState.Loading -> if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
            else -> setNoMoreData(!hasMore)
        }
    }

    /** Runs the onRefresh block again: without the pull-down (so also where pulling is off) when content is on show,
     *  else behind the loading layout. */
    fun refresh() {
        if (stateLayout == null || stateLayout?.status == Status.CONTENT) refreshBlock?.invoke(this) else showLoading()
    }
}
