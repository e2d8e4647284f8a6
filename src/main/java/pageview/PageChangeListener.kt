/*
 * Gets the current page and total page count on each page change.
 */
package pageview

interface PageChangeListener {
    fun onPageChanged(currentPage: Int, totalPages: Int)
}
