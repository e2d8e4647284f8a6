/*
 * Describes where a video comes from; Network carries url, headers and title.
 */
package app.player

sealed class VideoSource {
    data class Network(val url: String, val headers: Map<String, String> = emptyMap(), val title:String="") : VideoSource()
}
