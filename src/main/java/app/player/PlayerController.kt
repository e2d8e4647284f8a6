/*
 * Wraps a GSY video player view behind PlayerApi and keeps playback settings and the last position
 * in a StateFlow, so they outlive a view that gets replaced. setSource records the source and
 * either prepares at once or sets waitingToPrepare until attachPlayer supplies a view.
 * attachPlayer reapplies the saved position, progress bar and gesture settings, routes progress
 * callbacks into the state, then prepares if needed. Lifecycle and seek calls forward to the
 * current player and do nothing while no view is attached.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import com.prinelio.learning.player.CustomPlayer
import com.prinelio.learning.player.VideoPlayerState
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import logging.Logger

class PlayerController(
    private val context: Context,
    private val scope: CoroutineScope,
    initialState: VideoPlayerState
)  : PlayerApi {
    private var player: StandardGSYVideoPlayer? = null
    var orientationUtils: OrientationUtils? = null
        private set
    private var source: VideoSource? = null
    /**
     * Set when a source arrives before any view exists; attachPlayer clears it atomically so the
     * deferred prepare runs once.
     */
    private val waitingToPrepare = AtomicBoolean(false)
    val playerManager by lazy { GSYVideoManager.instance() }
    private val stateFlow: MutableStateFlow<VideoPlayerState> = MutableStateFlow(initialState)
    override val state: StateFlow<VideoPlayerState>
        get() = stateFlow.asStateFlow()

    override fun setSource(source: VideoSource) {
        Logger.info("setSource")
        // An equal source is ignored; for Network that means the same url, headers and title, so
        // the same video is not set up again.
        if (this.source == source) return
        this.source = source
        if (player == null) {
            waitingToPrepare.set(true)
        } else {
            prepareAndPlay()
        }
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        Logger.info("onConfigurationChanged")
        // After the library handles the rotation, the progress bar setting is reapplied to
        // currentPlayer, which can differ from the attached view.
        player?.onConfigurationChanged(activity, newConfig, orientationUtils,true,true)
        if (player?.currentPlayer is CustomPlayer) {
            (player?.currentPlayer as CustomPlayer).setProgressBarEnable(state.value.progressBarEnable)
        }
    }

    override fun seekOnStart(position: Long) {
        Logger.info("seekOnStart" + position)
        player?.currentPlayer?.setSeekOnStart(position)
    }

    override fun setTouchEnabled(enabled: Boolean) {
        player?.setIsTouchWiget(enabled)
        player?.setIsTouchWigetFull(enabled)
        if (player is CustomPlayer) {
            (player as CustomPlayer).setProgressBarEnable(enabled)
        }
        // Both settings are stored so attachPlayer can reapply them to a later view.
        stateFlow.value = state.value.copy(
            progressBarEnable = enabled,
            gesturesEnabled = enabled
        )
    }


    fun attachPlayer(player: StandardGSYVideoPlayer, orientationUtils: OrientationUtils) {
        Logger.info("playerViewAvailable")
        val previousPlayer = this.player
        this.player = player
        this.orientationUtils = orientationUtils
        // -1 means no saved position; any other value, for example 42000, makes the new view seek
        // there when playback starts.
        if (state.value.currentPositionMs != -1L)  {
            Logger.info("状态恢复 ${stateFlow.value.currentPositionMs}")
            player.currentPlayer.setSeekOnStart(stateFlow.value.currentPositionMs)
        }
        if (player is CustomPlayer) {
            (player as CustomPlayer).setProgressBarEnable(stateFlow.value.progressBarEnable)
        }
        player.setIsTouchWiget(stateFlow.value.gesturesEnabled)
        player.setIsTouchWigetFull(stateFlow.value.gesturesEnabled)

        // Progress callbacks write currentPositionMs into state, which attachPlayer reads back
        // when a new view is attached.
        player.setGSYVideoProgressListener(::onProgressUpdate)
        // Prepares when a source was waiting, or when a source exists and a different view
        // instance replaced the old one; reattaching the same instance skips setup.
        if (waitingToPrepare.compareAndSet(true, false) || (source != null && previousPlayer !== player)) {
            Logger.info("waitPlayerViewToPrepare.compareAndSet(true, false)")
            prepareAndPlay()
        }
    }
    private fun prepareAndPlay() {
        Logger.info("prepare")
        val source = source
        if (source is VideoSource.Network) {
            // Hands the url, headers and title to the view, with false and null for the other two
            // arguments.
            player?.setUp(
                source.url, false,null, source.headers, source.title
            )
        }
        // isAutoPlay comes from setPlaying; when it is false the source is set up but playback is
        // not started.
        if (stateFlow.value.isAutoPlay) {
            Logger.info("startPlayLogic")
            Logger.info("player " + player?.currentPlayer)
            player?.startPlayLogic()
        }
    }

    fun setRedoClickListener(onClick: () -> Unit) {
        try {
            // Casts the attached view itself, while setRedoVisible casts currentPlayer; a null
            // view or a failed cast is caught and logged.
            val player = player as CustomPlayer
            player.setRedoClickListener(onClick)
        } catch (e: Throwable) {
            Logger.error(e, "设置按钮点击监听错误")
        }
    }

    /** 显示/隐藏重做按钮 */
    fun setRedoVisible(visible: Boolean) {
        try {
            val player = player!!.currentPlayer as CustomPlayer
            player.setRedoVisible(visible)
        } catch (e: Throwable) {
            Logger.error(e, "显示/隐藏重做按钮错误")
        }
    }

    override fun onDestroy() {
        Logger.info("onDestroy")
        if (player is CustomPlayer) {
            (player as CustomPlayer).setRedoClickListener {}
        }
        player?.release()
        orientationUtils?.releaseListener()
    }
    override fun onPause() {
        Logger.info("onpause")
        player?.currentPlayer?.onVideoPause()
    }
    override fun onResume() {
        Logger.info("onResume")
        player?.currentPlayer?.onVideoResume()
    }
    override fun reset() {
        Logger.info("reset")
        player?.currentPlayer?.onVideoReset()
    }
    override fun seekTo(position: Long) {
        Logger.info("seekTo" + position)
        player?.currentPlayer?.seekTo(position)
    }

    private fun onProgressUpdate(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        // Only the position is kept; progress, secondary progress and duration are dropped.
        stateFlow.value = state.value.copy(currentPositionMs = currentPosition)
    }
    override fun setPlaying(playing: Boolean) {
        stateFlow.value = state.value.copy(isAutoPlay = playing)
    }

    override fun updatePosition(position: Long) {
        stateFlow.value = state.value.copy(currentPositionMs = position)
    }

    override fun isPlaying(): Boolean {
        // Returns false when no view is attached.
        return player?.isInPlayingState == true
    }
}
