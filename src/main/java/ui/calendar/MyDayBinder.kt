/*
 * Draws each day cell of the calendar with Compose. create wraps a cell view in a DayContainer,
 * and bind fills that container's ComposeView for one day. The cell shows the day number, muted
 * for days outside the month, a filled circle for today, and a small dot when the date is in
 * tagDates. CalendarMonth replaces tagDates and then calls notifyCalendarChanged, so cells are
 * bound again with the new list.
 */
package ui.calendar

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.LocalDate

class MyDayBinder : DayBinder<DayContainer> {
    /**
     * Read at bind time, so a new list shows only after cells are rebound. Each bind checks it
     * with a linear contains call.
     */
    var tagDates: List<LocalDate> = emptyList()
    
    override fun create(view: View): DayContainer {
        return DayContainer(view)
    }
    
    override fun bind(container: DayContainer, day: CalendarDay) {
        // Days that belong to the previous or next month, filling the first and last week rows,
        // get the muted color.
        val textColor = when (day.owner == DayOwner.THIS_MONTH) {
            true -> AppColors.textPrimary()
            false -> AppColors.textMuted()
        }
        // Compared with the clock when the cell is bound, so the highlight moves only after a
        // rebind.
        val isToday = LocalDate.now().isEqual(day.date)
        // setContent replaces the cell's earlier composition, so a reused cell drops whatever the
        // previously bound day drew.
        container.composeView.setContent {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        when (isToday) {
                            true -> AppColors.todayBackground()
                            false -> Color.Transparent
                        }
                    ),
            ) {
                Text(
                    text = day.date.dayOfMonth.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                
                // 添加小点
                val hasTag = tagDates.contains(day.date)
                when (hasTag) {
                    true -> {
                        // Drawn after the number, so it sits on top where they overlap. A bias of
                        // 0.8 on the -1 to 1 scale places it centred horizontally, most of the way
                        // toward the bottom edge.
                        Box(
                            modifier = Modifier
                                .size(5.dp)
                                .clip(CircleShape)
                                .background(AppColors.eventDot())
                                .align(BiasAlignment(0f, 0.8f))
                        )
                    }
                    false -> {
                        // 不显示小点
                    }
                }
            }
        }
    }
}
