/*
 * On entering fullscreen, sets the fullscreen player's title from the first extra callback
 * argument; the prepared and quit-fullscreen callbacks only call the base behavior.
 */
package com.prinelio.learning.ui.rating

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class AnswerActivityVideoListener(private val player: StandardGSYVideoPlayer) : GSYSampleCallBack() {
    override fun onEnterFullscreen(url: String, vararg objects: Any) {
        super.onEnterFullscreen(url, *objects)
        // The first extra argument must exist and be a String, or the cast throws.
        player.currentPlayer.titleTextView.text = objects[0] as String
    }

    override fun onPrepared(url: String, vararg objects: Any) {
        super.onPrepared(url, *objects)
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any) {
        super.onQuitFullscreen(url, *objects)
    }
}
