package app.http2

/** Settings describe characteristics of the sending peer, which is either the client or server. */
class Settings {
  /** Bitfield of which flags that values contains. */
  private var set = 0
  private val values = IntArray(COUNT)

  /** Clears this and resets all values to zero. */
  internal fun clear() {
    // Clearing the bitfield alone would make every id unset; the array is zeroed too so get
    // returns 0.
    set = 0
    values.fill(0)
  }

  /** Writes `other` into this. */
  internal fun merge(other: Settings) {
    for (i in 0 until COUNT) {
      // Only ids set in other overwrite; ids unset there keep their current value here.
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  internal operator fun set(id: Int, value: Int): Settings {
    // Ids outside 0 until COUNT are dropped silently rather than throwing.
    if (id in values.indices) {
      // The bitfield records presence, so an explicit zero can be told apart from an unset id.
      set = set or (1 shl id)
      values[id] = value
    }
    return this
  }

  /**
   * Returns 0 for an unset id; use isSet to tell that from an explicit zero.
   */
  internal operator fun get(id: Int): Int = values[id]

  /** Returns the header table size, or -1 if unset. */
  internal val headerTableSize: Int
    get() = if (set and (1 shl HEADER_TABLE_SIZE) != 0) {
      values[HEADER_TABLE_SIZE]
    } else {
      -1
    }

  /** Returns whether push is enabled, or `defaultValue` if unset. */
  internal fun getEnablePush(defaultValue: Boolean): Boolean =
    if (set and (1 shl ENABLE_PUSH) != 0) values[ENABLE_PUSH] == 1 else defaultValue

  /** Returns the max concurrent streams, or `Int.MAX_VALUE` if unset. */
  internal val maxConcurrentStreams: Int
    get() = if (set and (1 shl MAX_CONCURRENT_STREAMS) != 0) {
      values[MAX_CONCURRENT_STREAMS]
    } else {
      // Unset means no limit on concurrent streams.
      Integer.MAX_VALUE
    }

  /** Returns the max frame size, or `defaultValue` if unset. */
  internal fun getMaxFrameSize(defaultValue: Int): Int =
    if (set and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue

  /** Returns the maximum size of a protocol header, or `defaultValue` if unset. */
  internal fun getMaxHeaderListSize(defaultValue: Int): Int =
    if (set and (1 shl MAX_HEADER_LIST_SIZE) != 0) values[MAX_HEADER_LIST_SIZE] else defaultValue

  /** Returns the initial flow control window, or default if unset. */
  internal fun getInitialWindowSize(): Int =
    if (set and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

  internal fun isSet(id: Int): Boolean = set and (1 shl id) != 0

  /**
   * Counts settings present, not COUNT; for example, setting only header table size and max frame
   * size gives 2.
   */
  internal fun size(): Int = Integer.bitCount(set)

  companion object {
    internal const val HEADER_TABLE_SIZE = 1
    internal const val ENABLE_PUSH = 2
    internal const val MAX_CONCURRENT_STREAMS = 4

    internal const val MAX_FRAME_SIZE = 5

    /** Total number of settings. */
    internal const val COUNT = 10

    internal const val MAX_HEADER_LIST_SIZE = 6

    internal const val INITIAL_WINDOW_SIZE = 7

    /** Flow control window A connection begins flow control with a 64 KiB window.  */
    internal const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
  }
}
