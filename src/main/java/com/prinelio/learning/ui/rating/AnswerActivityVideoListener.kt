package com.prinelio.learning.ui.rating

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import video.VideoCallback

class AnswerActivityVideoListener(private val player: StandardGSYVideoPlayer) : VideoCallback() {
    override fun onEnterFullscreen(url: String, vararg objects: Any) {
        super.onEnterFullscreen(url, *objects)
        // The first extra argument must be a String. It becomes the fullscreen player's title.
        player.currentPlayer.titleTextView.text = objects[0] as String
    }

    override fun onPrepared(url: String, vararg objects: Any) {
        super.onPrepared(url, *objects)
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any) {
        super.onQuitFullscreen(url, *objects)
    }
}
