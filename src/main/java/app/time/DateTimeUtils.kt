/*
 * Formats countdowns and dates, and checks times against the current clock, using java.time.
 * Helpers taking a LocalDateTime read the clock in the Asia/Shanghai zone, while helpers taking
 * epoch milliseconds convert through the system default zone and compare with LocalDateTime.now(),
 * so callers must pass values in the matching zone. Countdowns peel off whole days, hours and
 * minutes in turn. After each unit a temporary time is advanced, so the next unit counts only the
 * remainder.
 */
package app.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object DateTimeUtils {
    /**
     * Uses 24-hour HH and two-digit month, day, minute and second fields, so parseDateTime rejects
     * text with a single-digit month or day.
     */
    val DATE_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * 将一个日期时间格式化为倒计时格式（天、时、分、秒）
     *
     * @param toDateTime 目标日期时间
     * @return 倒计时字符串，格式为：x天x时x分x秒
     */
    fun formatRemaining(toDateTime: LocalDateTime): String {
        val now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"))
        val currentTemp = LocalDateTime.from(now)

        // until truncates toward zero, so a target 1 day 3 hours ahead yields 1, and hours are
        // then measured from now plus one day.
        val days = currentTemp.until(toDateTime, ChronoUnit.DAYS)
        val currentTemp2 = currentTemp.plusDays(days)

        val hours = currentTemp2.until(toDateTime, ChronoUnit.HOURS)
        val currentTemp3 = currentTemp2.plusHours(hours)

        val minutes = currentTemp3.until(toDateTime, ChronoUnit.MINUTES)
        val currentTemp4 = currentTemp3.plusMinutes(minutes)

        val seconds = currentTemp4.until(toDateTime, ChronoUnit.SECONDS)

        // Leading zero units are dropped: 0 days, 0 hours, 5 minutes and 7 seconds gives "5分7秒",
        // but 1 day and 0 hours keeps "0时". A past target gives negative parts.
        return if (days == 0L && hours == 0L && minutes == 0L) {
            "${seconds}秒"
        } else if (days == 0L && hours == 0L) {
            "${minutes}分${seconds}秒"
        } else if (days == 0L) {
            "${hours}时${minutes}分${seconds}秒"
        } else {
            "${days}天${hours}时${minutes}分${seconds}秒"
        }
    }

    /**
     * 将一个日期时间格式化为倒计时格式（分、秒）
     *
     * @param toDateTime 目标日期时间
     * @return 倒计时字符串，格式为：x分x秒
     */
    fun formatRemainingMinutes(toDateTime: LocalDateTime): String {
        val now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"))
        val currentTemp = LocalDateTime.from(now)

        // Minutes are not capped at 60, so 1 hour 2 minutes 3 seconds ahead yields "62分3秒".
        val minutes = currentTemp.until(toDateTime, ChronoUnit.MINUTES)
        val currentTemp2 = currentTemp.plusMinutes(minutes)

        val seconds = currentTemp2.until(toDateTime, ChronoUnit.SECONDS)

        return "${minutes}分${seconds}秒"
    }

    fun formatDate(time: Long?): String {
        // Null yields an empty string; month and day are not zero-padded, so March 5 prints as
        // year-3-5.
        if (time == null) return ""
        val createTime = Instant.ofEpochMilli(time)
            .atZone(ZoneId.systemDefault()).toLocalDate()
        return "${createTime.year}-${createTime.monthValue}-${createTime.dayOfMonth}"
    }

    /**
     * 判断给定的到期时间[expireTime]是否已经过期
     *
     * @param expireTime 到期时间的时间戳，表示自1970年1月1日UTC以来的毫秒数
     * @return 如果到期时间早于当前时间，则返回true，表示已经过期；否则返回false
     */
    fun isPast(expireTime: Long): Boolean {
        // 将到期时间的时间戳转换为LocalDateTime对象
        val expireDateTime = Instant.ofEpochMilli(expireTime)
            .atZone(ZoneId.systemDefault()).toLocalDateTime()

        // 获取当前时间
        val nowDateTime = LocalDateTime.now()

        // 比较到期时间和当前时间，如果到期时间早于当前时间，则返回true，表示已经过期；否则返回false
        return nowDateTime.isAfter(expireDateTime)
    }

    /**
     * 判断指定的过期时间是否不在当前时间之后
     *
     * @param expireDateTime 需要判断的过期时间
     * @return 如果过期时间不在当前时间之后，则返回true；否则返回false
     */
    fun isNotAfterNow(expireDateTime: LocalDateTime): Boolean {
        // 获取当前时间
        val now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"))
        // 计算过期时间距离当前时间的秒数差
        val seconds = now.until(expireDateTime, ChronoUnit.SECONDS)
        // 判断秒数差是否小于等于0，即过期时间是否不在当前时间之后
        return seconds <= 0
    }

    /**
     * 比较一个日期时间戳与当前时间的大小关系
     *
     * @param dateStamp 日期时间戳，表示自1970年1月1日UTC以来的毫秒数
     * @return 如果日期时间戳等于当前时间，则返回0；如果在当前时间之后，返回1；如果在当前时间之前，返回-1
     */
    fun compareToNow(dateStamp: Long): Int {
        // 将时间戳转换为LocalDateTime对象
        val date = Instant.ofEpochMilli(dateStamp)
            .atZone(ZoneId.systemDefault()).toLocalDateTime()
        // 获取当前时间
        val current = LocalDateTime.now()
        // 比较时间戳与当前时间的大小关系
        return if (current.isEqual(date)) {
            // Equality is at the clock's full precision, so only an identical instant returns 0.
            0
        } else if (current.isBefore(date)) {
            1
        } else {
            -1
        }
    }

    /**
     * 计算当前时间加上指定秒数后的时间
     *
     * @param seconds 指定的秒数
     * @return 当前时间加上指定秒数后的时间
     */
    fun nowPlusSeconds(seconds: Long): LocalDateTime =
        LocalDateTime.now(ZoneId.of("Asia/Shanghai")).plusSeconds(seconds)

    /**
     * Throws DateTimeParseException when the text does not match DATE_TIME_FORMAT exactly; the
     * result carries no zone.
     */
    fun parseDateTime(date: String): LocalDateTime = LocalDateTime.parse(date, DATE_TIME_FORMAT)
}
