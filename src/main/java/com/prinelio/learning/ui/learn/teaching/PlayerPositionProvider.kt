package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.State
import com.prinelio.learning.player.VideoPlayerState

/**
 * Reads the player state at each call, so callers get the current playback position in
 * milliseconds rather than a value captured at construction.
 */
class PlayerPositionProvider (
    private val playerState: State<VideoPlayerState>
) : () -> Long
{
    override fun invoke(): Long
    {
        return playerState.value.currentPositionMs
    }
}
