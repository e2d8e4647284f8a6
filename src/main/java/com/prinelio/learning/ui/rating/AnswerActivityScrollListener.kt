/*
 * Records the first and last visible positions of a list on each scroll. If the item playing a
 * video tagged "videoItem" leaves that range while the player is not fullscreen, it releases all
 * videos and rebinds that item.
 */
package com.prinelio.learning.ui.rating

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.drake.brv.utils.bindingAdapter

class AnswerActivityScrollListener(
    private val view: RecyclerView,
    private val activity: AnswerActivity
) : RecyclerView.OnScrollListener() {
    var firstVisiblePosition = 0
    var lastVisiblePosition = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = view.layoutManager as LinearLayoutManager
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // A stored play position below -1 skips the check; -1 itself passes and maps to position
        // 0.
        if (GSYVideoManager.instance().playPosition < -1) return
        // The stored play position is shifted by one to get the adapter position, so a stored 2
        // checks item 3.
        val playPosition = GSYVideoManager.instance().playPosition + 1
        if (GSYVideoManager.instance().playTag == "videoItem") {
            if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition) && !GSYVideoManager.isFullState(
                    activity
                )
            ) {
                GSYVideoManager.releaseAllVideos()
                view.bindingAdapter.notifyItemChanged(playPosition)
            }
        }
    }
}
