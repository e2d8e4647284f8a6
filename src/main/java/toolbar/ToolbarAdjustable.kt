package toolbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A page under a collapsing toolbar that says whether its content can scroll (e.g. content shown,
 * not an empty or error state).
 */
interface ToolbarAdjustable {
    fun isCanScroll(): Boolean
}

/**
 * Lets the toolbar collapse with [scrollFlags] only while [page] can scroll; otherwise it stays put.
 */
fun adjustCollapsingToolbar(toolbar: CollapsingToolbarLayout, page: ToolbarAdjustable, scrollFlags: Int) {
    val params = toolbar.layoutParams as AppBarLayout.LayoutParams
    params.scrollFlags = if (page.isCanScroll()) scrollFlags else 0
    toolbar.layoutParams = params
}
