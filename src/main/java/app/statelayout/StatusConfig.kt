/*
 * Holds mutable global defaults for state layouts: a layout resource id per status (default -1), a
 * callback per status, an on/off flag, the adapter and view ids. Each on* function writes the same
 * field as its matching block var, so the last assignment wins.
 */
package app.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 全局状态的配置菜单
 *
 * @see [StateLayout]
 */
object StatusConfig {

    var contentBlock: ((content: View, arg: Any?) -> Unit)? = null

    var loadingBlock: ((status: View, arg: Any?) -> Unit)? = null

    var emptyBlock: ((status: View, arg: Any?) -> Unit)? = null

    var errorBlock: ((status: View, arg: Any?) -> Unit)? = null

    @JvmStatic
    @LayoutRes
    var loadingLayoutId: Int = -1

    @JvmStatic
    @LayoutRes
    var emptyLayoutId: Int = -1

    @JvmStatic
    @LayoutRes
    var errorLayoutId: Int = -1

    /**
     * Starts as DefaultStatusAdapter through StatusAdapter.defaultAdapter. Assigning a new adapter
     * replaces show and hide globally.
     */
    @JvmStatic
    var adapter: StatusAdapter = StatusAdapter.defaultAdapter

    var enabled = true   //是否开启所有状态布局

    @JvmStatic
    fun setViewIds(@IdRes vararg ids: Int) {
        // Both setters overwrite the whole array, and setIds also accepts null to clear it.
        this.viewIds = ids
    }

    fun setIds(ids: IntArray?) {
        this.viewIds = ids
    }

    private var viewIds: IntArray? = null
    fun getViewIds(): IntArray? {
        return viewIds
    }

    @JvmStatic
    fun onContent(block: (content: View, arg: Any?) -> Unit) {
        contentBlock = block
    }

    @JvmStatic
    fun onLoading(block: (status: View, arg: Any?) -> Unit) {
        loadingBlock = block
    }

    @JvmStatic
    fun onEmpty(block: (status: View, arg: Any?) -> Unit) {
        emptyBlock = block
    }

    @JvmStatic
    fun onError(block: (status: View, arg: Any?) -> Unit) {
        errorBlock = block
    }
}
