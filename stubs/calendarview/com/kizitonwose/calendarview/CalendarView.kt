// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView): a RecyclerView of months
// from setup()'s start to end month, each a grid of week rows of day cells (dayViewResource,
// filled by dayBinder), days of the neighbouring months filling the first and last week.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var dayViewResource = 0
    var dayBinder: DayBinder<*>? = null
    var orientation = HORIZONTAL
        set(value) {
            field = value
            (layoutManager as? LinearLayoutManager)?.orientation = value
        }
    var scrollMode = ScrollMode.CONTINUOUS
        set(value) {
            field = value
            snapHelper.attachToRecyclerView(if (value == ScrollMode.PAGED) this else null)
        }
    private val snapHelper = PagerSnapHelper()
    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek = DayOfWeek.MONDAY

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        months = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { it <= endMonth }.toList()
        layoutManager = LinearLayoutManager(context, orientation, false)
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOf(month)
        if (index >= 0) scrollToPosition(index)
    }

    /** Binds every shown day again. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** The days of [month]'s weeks, each week a row of seven. */
    private fun weeks(month: YearMonth): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val start = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        return generateSequence(start) { it.plusDays(7) }.takeWhile { !it.isAfter(month.atEndOfMonth()) }.map { weekStart ->
            (0L..6L).map { weekStart.plusDays(it) }.map { date ->
                CalendarDay(date, when (YearMonth.from(date).compareTo(month).coerceIn(-1, 1)) {
                    -1 -> DayOwner.PREVIOUS_MONTH
                    0 -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                })
            }
        }.toList()
    }

    private inner class MonthAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }) {}

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val monthView = holder.itemView as LinearLayout
            // Months get no header or footer view in this stub, unlike the real 1.x view, which
            // can add them through monthHeaderResource and monthHeaderBinder.
            monthView.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            for (week in weeks(months[position])) {
                val row = LinearLayout(context)
                for (day in week) {
                    val cell = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    // create is called again for every cell each time a month is bound, because
                    // new cell views are inflated on every bind; the real CalendarView calls
                    // create only when a new container is needed and reuses it afterwards.
                    binder.bind(binder.create(cell), day)
                    row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams.height, 1f))
                }
                monthView.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
