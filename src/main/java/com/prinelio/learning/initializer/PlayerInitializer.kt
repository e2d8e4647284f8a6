/*
 * Sets the video player library to use its ExoPlayer-based play manager and cache manager. No
 * Context is needed.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import logging.Logger
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class PlayerInitializer : Initializer<Any> {

    private fun initPlayer() {
        // Classes are registered, not instances, so the factories create the managers when
        // playback needs them.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    override fun create(context: Context): Any {
        Logger.log("初始化 播放器")
        initPlayer()
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
