package com.prinelio.learning.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a PlayerController keeps across views and configuration changes. A position of -1 means none
 * was recorded yet.
 */
@Parcelize
data class VideoPlayerState(
    val isAutoPlay: Boolean = true,
    val currentPositionMs: Long = -1L,
    val progressBarEnable: Boolean = true,
    val gesturesEnabled: Boolean = true,
) : Parcelable
