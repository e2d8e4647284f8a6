package ui.calendar

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinelio.learning.R
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.ScrollMode
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * This is a stateless singleton, so the same object can be passed as the AndroidView factory.
 */
object CalendarViewFactory : (Context) -> CalendarView {
    override fun invoke(context: Context): CalendarView {
        val calendarView = CalendarView(context)
        calendarView.dayViewResource = R.layout.view_calendar_day
        calendarView.orientation = RecyclerView.HORIZONTAL
        calendarView.scrollMode = ScrollMode.PAGED
        calendarView.overScrollMode = View.OVER_SCROLL_NEVER
        calendarView.dayBinder = MyDayBinder()
        val yearMonth = YearMonth.now()
        // The start and end months are the same, so only the current month exists to page through.
        // The first day of the week is Sunday, matching the weekday header row.
        calendarView.setup(
            yearMonth,
            yearMonth,
            DayOfWeek.SUNDAY
        )
        calendarView.scrollToMonth(yearMonth)
        return calendarView
    }
}
