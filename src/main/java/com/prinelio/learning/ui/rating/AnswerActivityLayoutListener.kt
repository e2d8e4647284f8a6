/*
 * Watches each global layout of a question's title list to decide whether the activity should
 * auto-scroll, and unregisters itself once it has decided or has waited about 800 ms since
 * startTime.
 */
package com.prinelio.learning.ui.rating

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.drake.brv.utils.bindingAdapter

class AnswerActivityLayoutListener(
    private val manager: LinearLayoutManager,
    private val binding: ItemAnswerTitleIiBinding,
    private val activity: AnswerActivity,
    private val startTime: Long
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
        // True when the last fully visible index is below the final adapter index, so not every
        // item fits; for example, 5 items with index 3 as the last fully visible one sets
        // autoScroll and stops listening.
        if (lastVisibleItemPosition < binding.rvTitle.bindingAdapter.itemCount - 1) {
            activity.autoScroll = true
            binding.rvTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (startTime + 800 < System.currentTimeMillis()) {
            // 监听已存在超过800ms强制停止监听
            binding.rvTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
