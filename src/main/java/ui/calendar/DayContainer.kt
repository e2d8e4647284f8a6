/*
 * Holds the ComposeView from each day cell's layout so MyDayBinder can draw into it.
 */
package ui.calendar

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.prinelio.learning.R
import com.kizitonwose.calendarview.ui.ViewContainer

class DayContainer(view: View) : ViewContainer(view) {
    val composeView: ComposeView = view.findViewById(R.id.compose_view)
}
