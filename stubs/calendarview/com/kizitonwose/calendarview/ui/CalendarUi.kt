// Stand-ins for CalendarView 1.x's cell binding (com.github.kizitonwose:CalendarView): a holder for
// one day cell's view, and the binder that makes and fills them.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
