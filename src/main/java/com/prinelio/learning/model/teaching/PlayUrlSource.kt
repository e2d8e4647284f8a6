/*
 * Pairs two non-null lists of Video entries, split by stream format.
 */
package com.prinelio.learning.model.teaching

data class PlayUrlSource(
    val m3u8: List<Video>,
    val mp4: List<Video>
)
