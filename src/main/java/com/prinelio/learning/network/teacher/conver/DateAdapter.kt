/*
 * Moshi adapter that reads and writes Date values as text in the year-month-day hour:minute:second
 * pattern.
 */
package com.prinelio.learning.network.teacher.conver

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date

class DateAdapter : JsonAdapter<Date>() {

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, so every use below locks
     * on this one instance.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        // Text that does not match the pattern makes parse throw, and runCatching turns that into
        // a null date.
        return runCatching {
            synchronized(dateFormat) {
                dateFormat.parse(reader.nextString() ?: return null)
            }
        }.getOrNull()
    }
    @ToJson override fun toJson(writer: JsonWriter, date: Date?) {
        if (date == null) {
            return
        }
        synchronized(dateFormat) {
            writer.value(dateFormat.format(date))
        }
    }
}
