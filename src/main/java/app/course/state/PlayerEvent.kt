/*
 * Defines the player intents: load, select a video by item id, save a playback position, stop, and
 * an idle state whose playback is undetermined. By default, Load refreshes everything and scrolls
 * the catalog.
 */
package app.course.state

import app.mvi.UiIntent

sealed interface PlayerEvent : UiIntent {
    /**
     * 加载数据
     */
    data class Load(
        // 是否只刷新签到状态
        val isOnlyRefreshSignStatus: Boolean = false,
        // 是否需要滚动目录
        val isNeedScrollCatalog: Boolean = true
    ) : PlayerEvent

    /**
     * 选择视频
     */
    data class SelectVideo(val itemId: String) : PlayerEvent

    /**
     * 保存视频播放的位置
     */
    data class SaveVideoPosition(val videoPosition: Long) : PlayerEvent

    /**
     *
     * 停止播放
     */
    object PlayerStop : PlayerEvent

    /**
     * 播放状态未确定
     */
    object PlayerIdle : PlayerEvent
}
