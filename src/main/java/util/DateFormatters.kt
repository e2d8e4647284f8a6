package util

import java.time.format.DateTimeFormatter
import app.common2.DateUtils

/**
 * Date and duration texts of the course and class models, over DateUtils' formats.
 */
object DateFormatters {
    /** Date-times as the teaching API sends and takes them, e.g. "2024-03-01 08:00:00". */
    val serverFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Date-times as the teacher screens show them, e.g. "2024-03-01 08:00". */
    val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /** "2024-3-1 8:00:00" gives "2024-03-01"; a text that is no date-time comes back as it is. */
    fun format(dateTime: String?): String =
        runCatching { DateUtils.formatToDate(dateTime.orEmpty()) }.getOrDefault(dateTime.orEmpty())

    fun formatDate(dateTime: String?): String = format(dateTime)

    /** Seconds as minutes and seconds, e.g. 65 gives "01:05". */
    fun formatDuration(seconds: Int): String = DateUtils.formatMinuteSecond(seconds.toLong())

    /** Class dates as the class hubs show, parse and send them, e.g. "2024-03-01". */
    fun dateFormatter(): java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
