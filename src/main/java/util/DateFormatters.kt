package util

import app.common2.DateUtils

/**
 * Date and duration texts of the course and class models, over DateUtils' formats.
 */
object DateFormatters {
    /** "2024-3-1 8:00:00" gives "2024-03-01"; a text that is no date-time comes back as it is. */
    fun format(dateTime: String?): String =
        runCatching { DateUtils.formatToDate(dateTime.orEmpty()) }.getOrDefault(dateTime.orEmpty())

    fun formatDate(dateTime: String?): String = format(dateTime)

    /** Seconds as minutes and seconds, e.g. 65 gives "01:05". */
    fun formatDuration(seconds: Int): String = DateUtils.formatMinuteSecond(seconds.toLong())

    /** Class dates as the class hubs show, parse and send them, e.g. "2024-03-01". */
    fun dateFormatter(): java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
