/*
 * Builds the Compose parts of a single-month calendar screen. A header shows today's date and
 * weekday, and a row of seven Sunday-first weekday labels sits above a month grid. The grid is the
 * view-based calendar made by CalendarViewFactory, embedded through AndroidView. Its update block
 * writes the current tag dates into the grid's MyDayBinder and asks the grid to redraw.
 */
package ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors
import java.time.LocalDate

@Composable
fun DateHeader(modifier: Modifier = Modifier) {
    // The date is read only when this composable runs, so the text changes only on recomposition.
    // For example, 5 March with dayOfWeek value 3 gives "3月5日" and "星期三 / " plus the year.
    val today = LocalDate.now()
    val weekText = formatWeekday(today.dayOfWeek.value)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "${today.monthValue}月${today.dayOfMonth}日",
            color = AppColors.textPrimary(),
            fontSize = 16.sp
        )
        Text(
            text = "$weekText / ${today.year}年",
            color = AppColors.textPrimary(),
            fontSize = 16.sp
        )
    }
}

@Composable
fun WeekdayRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Index 0 is Sunday, so the columns follow the Sunday-first week that CalendarViewFactory
        // passes to setup.
        repeat(7) { i ->
            val day = when (i) {
                0 -> "日"
                1 -> "一"
                2 -> "二"
                3 -> "三"
                4 -> "四"
                5 -> "五"
                6 -> "六"
                else -> ""
            }
            // weight(1f) on every label splits the row width into seven equal columns.
            Text(
                text = day,
                modifier = Modifier.weight(1f),
                color = AppColors.textSecondary(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun CalendarMonth(
    modifier: Modifier = Modifier,
    tagDates: List<LocalDate> = emptyList()
) {
    // The factory builds the view once. Update runs on every recomposition and pushes the current
    // tagDates into the binder before notifyCalendarChanged().
    AndroidView(
        factory = CalendarViewFactory,
        modifier = modifier,
        update = { view ->
            (view.dayBinder as MyDayBinder).tagDates = tagDates
            view.notifyCalendarChanged()
        }
    )
}

/**
 * Takes a java.time DayOfWeek value, where 1 is Monday and 7 is Sunday, and returns the prefix
 * plus one character. Any value outside 1..7 leaves only the prefix.
 */
fun formatWeekday(value: Int): String {
    val dayText = when (value) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "日"
        else -> ""
    }
    return "星期$dayText"
}
