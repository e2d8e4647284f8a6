// Stand-in for ycuwq DatePicker's DatePicker (com.ycuwq.datepicker:datepicker): year, month and
// day wheels that only offer real dates within the min and max dates; the listener hears each
// picked date (month 1 to 12).
package com.ycuwq.datepicker.date

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.ycuwq.datepicker.OnWheelChangeListener
import com.ycuwq.datepicker.WheelPicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

fun interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}

class DatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val yearPicker = WheelPicker<Int>(context)
    private val monthPicker = WheelPicker<Int>(context)
    private val dayPicker = WheelPicker<Int>(context)
    private var minDate = LocalDate.of(1900, 1, 1)
    private var maxDate = LocalDate.of(2100, 12, 31)
    private var date = LocalDate.now()
    private var listener: OnDateSelectedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnWheelChangeListener(OnWheelChangeListener { _, _ ->
                setDate(yearPicker.value(), monthPicker.value(), dayPicker.value(), true)
            })
        }
        refresh()
    }

    /** The value a wheel shows now; each wheel's list starts at its first allowed value. */
    private fun WheelPicker<Int>.value() = currentPosition + when (this) {
        yearPicker -> minDate.year
        monthPicker -> firstMonth()
        else -> firstDay()
    }

    private fun firstMonth() = if (date.year == minDate.year) minDate.monthValue else 1
    private fun lastMonth() = if (date.year == maxDate.year) maxDate.monthValue else 12
    private fun firstDay() = if (date.year == minDate.year && date.monthValue == minDate.monthValue) minDate.dayOfMonth else 1
    private fun lastDay() = if (date.year == maxDate.year && date.monthValue == maxDate.monthValue) maxDate.dayOfMonth else date.lengthOfMonth()

    /** Units shown after the selected year, month and day. */
    fun setIndicatorText(year: String, month: String, day: String) {
        yearPicker.indicatorText = year
        monthPicker.indicatorText = month
        dayPicker.indicatorText = day
        refresh()
    }

    fun setDate(year: Int, month: Int, day: Int) = setDate(year, month, day, false)

    private fun setDate(year: Int, month: Int, day: Int, notify: Boolean) {
        val first = LocalDate.of(year, month.coerceIn(1, 12), 1)
        date = first.withDayOfMonth(day.coerceIn(1, first.lengthOfMonth())).coerceIn(minDate, maxDate)
        refresh()
        if (notify) listener?.onDateSelected(date.year, date.monthValue, date.dayOfMonth)
    }

    fun setMinDate(millis: Long) {
        minDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        setDate(date.year, date.monthValue, date.dayOfMonth)
    }

    fun setMaxDate(millis: Long) {
        maxDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        setDate(date.year, date.monthValue, date.dayOfMonth)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    private fun refresh() {
        yearPicker.setDataList((minDate.year..maxDate.year).toList())
        yearPicker.currentPosition = date.year - minDate.year
        monthPicker.setDataList((firstMonth()..lastMonth()).toList())
        monthPicker.currentPosition = date.monthValue - firstMonth()
        dayPicker.setDataList((firstDay()..lastDay()).toList())
        dayPicker.currentPosition = date.dayOfMonth - firstDay()
    }
}
