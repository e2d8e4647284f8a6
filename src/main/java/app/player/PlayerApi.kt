/*
 * Declares the playback contract a screen drives: a source, seeking, play and pause, touch,
 * configuration and lifecycle hooks.
 */
package app.player

import android.app.Activity
import android.content.res.Configuration
import com.prinelio.learning.player.VideoPlayerState
import kotlinx.coroutines.flow.StateFlow

/** The playback controls a screen uses, with the state they leave behind. */
interface PlayerApi {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest
     * VideoPlayerState at once.
     */
    val state: StateFlow<VideoPlayerState>
    fun setSource(source: VideoSource)
    fun onConfigurationChanged(activity: Activity, newConfig: Configuration)
    fun seekOnStart(position: Long)
    fun setTouchEnabled(enabled: Boolean)
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun reset()
    fun seekTo(position: Long)
    fun setPlaying(playing: Boolean)
    fun updatePosition(position: Long)
    fun isPlaying(): Boolean
}
