/*
 * Holds a DslTabLayout given later and forwards pager binding and tab selection to it.
 * setTabLayout must be called first, because both other methods do nothing while no layout is set.
 */
package app.compose

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

class TabLayoutBinder {
    private var tabLayout: DslTabLayout? = null
    //绑定 ViewPager2
    fun bindViewPager(viewPager2: ViewPager2) {
        tabLayout?.let { ViewPager2Delegate(viewPager2, it) }
    }

    // 设置 DslTabLayout
    fun setTabLayout(dslTabLayout: DslTabLayout) {
        tabLayout = dslTabLayout
    }

    // 选中指定 Tab
    fun selectTab(index: Int, updateIndicator: Boolean = true, instant: Boolean = false) {
        // updateIndicator and instant are passed through unchanged.
        tabLayout?.setCurrentItem(index, updateIndicator, instant)
    }
}
