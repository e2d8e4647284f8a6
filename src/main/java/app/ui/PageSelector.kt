/*
 * Remembers a starting page index and applies it to a ViewPager2 once it is attached. Page changes
 * made before attach do nothing.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2

class PageSelector(
    private val selectIndex: Int = 0,
) {
    private var viewPager: ViewPager2? = null

    fun attach(viewPager: ViewPager2) {
        this.viewPager = viewPager

        selectItem(selectIndex, smoothScroll = false)
    }

    /**
     * Reports 0 while no pager is attached.
     */
    fun getCurrentItem() = viewPager?.currentItem ?: 0

    fun getSelectedIndex() = selectIndex

    fun selectItem(index: Int, smoothScroll: Boolean = true) {
        viewPager?.setCurrentItem(index, smoothScroll)
    }
}
