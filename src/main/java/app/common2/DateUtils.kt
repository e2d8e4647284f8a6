/*
 * Converts between date text, Date objects and epoch milliseconds. The pattern strings feed a new
 * SimpleDateFormat on each call, so no instance of that mutable class is shared, while the
 * java.time formatters are shared fields, which that API allows because they are immutable.
 * Parsing uses the device's default time zone, and the millisecond constants drive the
 * relative-time wording.
 */
package app.common2

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The span constants are approximate: a month is 31 days and a year is 12 such months (372 days),
 * so they suit only coarse comparisons.
 */
@SuppressLint("SimpleDateFormat")
object DateUtils {
    /**
     * 一分钟的毫秒值，用于长度计算
     */
    const val ONE_MINUTE_MILLIS: Long = (60 * 1000).toLong()
    /**
     * 半分钟的毫秒值，用于长度计算
     */
    const val HALF_MINUTE_MILLIS: Long = (30 * 1000).toLong()

    /**
     * 一小时的毫秒值，用于长度计算
     */
    const val ONE_HOUR_MILLIS: Long = 60 * ONE_MINUTE_MILLIS

    /**
     * 一天的毫秒值，用于长度计算
     */
    const val ONE_DAY_MILLIS: Long = 24 * ONE_HOUR_MILLIS

    /**
     * 一月的毫秒值，用于长度计算
     */
    const val ONE_MONTH_MILLIS: Long = 31 * ONE_DAY_MILLIS

    /**
     * 一年的毫秒值，用于长度计算
     */
    const val ONE_YEAR_MILLIS: Long = 12 * ONE_MONTH_MILLIS


    /**
     * Fixed-width shape: ISO date, a space, then two-digit hour, minute and second, matching
     * DATE_TIME_PATTERN.
     */
    val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
        .append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral(' ')
        .appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2).appendLiteral(':')
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2).toFormatter()

    val TIME_FORMATTER: DateTimeFormatter =
        DateTimeFormatterBuilder().appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .appendLiteral(':').appendValue(ChronoField.SECOND_OF_MINUTE, 2).toFormatter()

    val timeHm: DateTimeFormatter =
        DateTimeFormatterBuilder().appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2).toFormatter()

    /**
     * Accepts one or two digits for month, day, hour, minute and second and 4 to 10 year digits,
     * so "yyyy-M-d H:m:s" text parses as well as the padded form; seconds are still required.
     */
    val LENIENT_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
        .appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 1, 2, SignStyle.NOT_NEGATIVE)
        .appendLiteral('-').appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NOT_NEGATIVE)
        .appendLiteral(' ').appendValue(ChronoField.HOUR_OF_DAY, 1, 2, SignStyle.NOT_NEGATIVE)
        .appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, 1, 2, SignStyle.NOT_NEGATIVE)
        .appendLiteral(':').appendValue(ChronoField.SECOND_OF_MINUTE, 1, 2, SignStyle.NOT_NEGATIVE)
        .toFormatter()

    val timeFormatYMD: DateTimeFormatter =
        DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE).toFormatter()

    val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    val DATE_TIME_MINUTE_PATTERN = "yyyy-MM-dd HH:mm"
    val DATE_PATTERN = "yyyy-MM-dd"
    val TIME_PATTERN = "HH:mm:ss"
    val HOUR_MINUTE_PATTERN = "HH:mm"
    val ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    const val GMT_OFFSET_HOURS = 8


    /**
     * Empty text gives 0 instead of an exception; other text not matching the pattern throws
     * ParseException, and the result is read in the default zone.
     */
    fun toMillis(dateStr: String): Long {
        if (dateStr.isEmpty()) return 0
        return SimpleDateFormat(DATE_TIME_PATTERN).parse(dateStr).time
    }

    @Throws(ParseException::class)
    fun parseDateMillis(dateStr: String): Long {
        // Date only, so the result is local midnight of that day.
        if (dateStr.isEmpty()) return 0
        return SimpleDateFormat(DATE_PATTERN).parse(dateStr).time
    }

    fun formatWithPattern(date: Date?, pattern: String): String {
        return date?.let { SimpleDateFormat(pattern).format(it) } ?: ""
    }

    /**
     * Lenient parse, then HH:mm output, so hour 9 and minute 5 come out as "09:05"; unmatched text
     * throws DateTimeParseException.
     */
    fun formatToHourMinute(dateStr: String): String {
        return LocalDateTime.parse(dateStr, LENIENT_DATE_TIME_FORMATTER)
            .format(timeHm)
    }

    fun formatHourMinute(date: Date?): String {
        return date?.let { SimpleDateFormat(HOUR_MINUTE_PATTERN).format(it) } ?: ""
    }

    fun formatTime(date: Date?): String {
        return date?.let { SimpleDateFormat(TIME_PATTERN).format(it) } ?: ""
    }

    fun formatIsoDateTime(date: Date?): String {
        return date?.let { SimpleDateFormat(ISO_DATE_TIME_PATTERN).format(it) } ?: ""
    }

    /**
     * Same lenient parse, keeping only the zero-padded date.
     */
    fun formatToDate(dateStr: String): String {
        return LocalDateTime.parse(dateStr, LENIENT_DATE_TIME_FORMATTER)
            .format(timeFormatYMD)
    }

    fun formatDate(date: Date?): String {
        return date?.let { SimpleDateFormat(DATE_PATTERN).format(it) } ?: ""
    }

    fun formatDateTime(date: Date?): String {
        return date?.let { SimpleDateFormat(DATE_TIME_PATTERN).format(date) } ?: ""
    }

    /**
     * Output is identical to formatDateTime.
     */
    fun formatDateTimeLong(date: Date?): String {
        return date?.let { SimpleDateFormat(DATE_TIME_PATTERN).format(date) } ?: ""
    }

    fun greeting(): String {
        // Hours 6 to 12 count the noon hour as morning, 13 to 18 are afternoon, and every other
        // hour, including 0 to 5, is evening.
        return when (LocalDateTime.now().hour) {
            in 6..12 -> "早上好"
            in 13..18 -> "下午好"
            else -> "晚上好"
        }
    }

    /**
     * 如：00:05
     */
    fun formatMinuteSecond(time: Long): String {
        // time is in seconds: 65 gives "01:05"; minutes are not capped at 59, so 6000 gives
        // "100:00".
        val minute = time / 60
        val second = time % 60
        val df = DecimalFormat("00")
        return df.format(minute) + ":" + df.format(second)
    }

    /**
     * 如：18分30秒
     */
    fun formatMinuteSecondChinese(time: Long): String {
        // Same split with Chinese units: 1110 seconds gives "18分30秒".
        val minute = time / 60
        val second = time % 60
        val df = DecimalFormat("00")
        return df.format(minute) + "分" + df.format(second) + "秒"
    }

    /**
     * 与当前时间相差一天以内时显示相对时间，如：5分钟前，否则原样返回
     */
    fun formatRelativeTime(time: String): String {
        if (time.isEmpty()) return ""
        val now = Date()
        // Parsed in the default zone; malformed text throws ParseException.
        val gmtDate = SimpleDateFormat(DATE_TIME_PATTERN).parse(time)
        val gmtTime  = gmtDate!!.time
        // Absolute difference, so future times get the same wording as past ones.
        val span = Math.abs(now.time - gmtTime)
        return when {
            // Any span over one day returns the input text unchanged.
            span > ONE_YEAR_MILLIS -> time
            span > ONE_MONTH_MILLIS -> time
            span > ONE_DAY_MILLIS -> time
            // Integer division truncates: a 90-minute span (5,400,000 ms) gives "1小时前", 45 seconds
            // gives "45秒前", and 30 seconds or less gives "刚刚".
            span > ONE_HOUR_MILLIS -> (span / ONE_HOUR_MILLIS).toString() + "小时前"
            span > ONE_MINUTE_MILLIS -> (span / ONE_MINUTE_MILLIS).toString() + "分钟前"
            span > HALF_MINUTE_MILLIS -> (span / 1000).toString() + "秒前"
            else -> "刚刚"
        }
    }

    fun getChineseWeekday(dateString: String): String {
        // Any parse failure yields an empty string; a parsed date maps Calendar's DAY_OF_WEEK to
        // its Chinese weekday name.
        return runCatching {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date ?: Date()
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            when (dayOfWeek) {
                Calendar.SUNDAY -> "星期日"
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                else -> "未知"
            }
        }.getOrDefault("")
    }
}
