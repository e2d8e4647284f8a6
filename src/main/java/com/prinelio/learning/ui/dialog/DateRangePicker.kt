package com.prinelio.learning.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import java.time.LocalDate
import java.time.ZoneId

/**
 * Asks for a start date (opening at [start]) and then an end date not before it, and hands both
 * to [onPicked]; cancelling either step picks nothing.
 */
fun Context.showDateRangePicker(start: LocalDate, onPicked: (LocalDate, LocalDate) -> Unit) {
    DatePickerDialog(this, { _, y, m, d ->
        val from = LocalDate.of(y, m + 1, d)
        DatePickerDialog(this, { _, y2, m2, d2 -> onPicked(from, LocalDate.of(y2, m2 + 1, d2)) }, y, m, d).apply {
            datePicker.minDate = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }.show()
    }, start.year, start.monthValue - 1, start.dayOfMonth).show()
}
