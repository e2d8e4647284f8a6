// Stand-ins for CalendarView 1.x's model (com.github.kizitonwose:CalendarView): a day cell and
// which month it belongs to, and how the calendar scrolls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)
