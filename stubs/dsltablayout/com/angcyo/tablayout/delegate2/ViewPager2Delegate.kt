// Stand-in for DslTabLayout's ViewPager2Delegate (com.github.angcyo.DslTablayout:ViewPager2Delegate):
// keeps a ViewPager2 and a DslTabLayout on the same page both ways.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

open class ViewPager2Delegate @JvmOverloads constructor(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?,
    /** null scrolls smoothly only to a neighbouring page. */
    val forceSmoothScroll: Boolean? = null
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.setupViewPager(this)
    }

    override fun onGetCurrentItem() = viewPager.currentItem

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (toIndex != viewPager.currentItem) viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
    }

    override fun onPageScrollStateChanged(state: Int) {
        dslTabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        dslTabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        dslTabLayout?.onPageSelected(position)
    }
}
