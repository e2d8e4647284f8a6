/*
 * Declares the callbacks a connection hands stream events to: request headers, response headers,
 * received data and stream resets, each keyed by stream id. DEFAULT answers true to every
 * callback, ignores resets and consumes and discards all received data.
 */
package app.http2

import java.io.IOException
import stream.ByteSource

interface Http2Listener {
  fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

  fun onResponseHeaders(
    streamId: Int,
    responseHeaders: List<Header>,
    inFinished: Boolean
  ): Boolean

  @Throws(IOException::class)
  fun onData(streamId: Int, source: ByteSource, byteCount: Int, inFinished: Boolean): Boolean

  fun onRstStream(streamId: Int, errorCode: ErrorCode)

  companion object {
    /** Returns true for every call and skips all received data. */
    @JvmField val DEFAULT: Http2Listener = object : Http2Listener {
      override fun onResponseHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        inFinished: Boolean
      ): Boolean {
        return true
      }

      @Throws(IOException::class)
      override fun onData(
        streamId: Int,
        source: ByteSource,
        byteCount: Int,
        inFinished: Boolean
      ): Boolean {
        // The payload is consumed without being read, so the source moves past all byteCount bytes
        // of this data even though nothing is kept.
        source.skip(byteCount.toLong())
        return true
      }

      override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
      }

      override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
      }
    }
  }
}
