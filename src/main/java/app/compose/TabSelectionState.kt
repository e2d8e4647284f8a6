/*
 * Keeps a tab index and forwards selections to a DslTabLayout once attach supplies one.
 */
package app.compose

import com.angcyo.tablayout.DslTabLayout

class TabSelectionState(
    var currentIndex: Int = 0
) {
    private var tabLayout: DslTabLayout? = null

    fun attach(dslTabLayout: DslTabLayout) {
        tabLayout = dslTabLayout
        selectTab(currentIndex)
    }

    fun selectTab(index: Int, smooth: Boolean = true, force: Boolean = false) {
        // Before attach this does nothing, and it never updates currentIndex.
        tabLayout?.setCurrentItem(
            index,
            smooth,
            force
        )
    }
}
