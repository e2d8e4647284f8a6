/*
 * Shows and hides the view for each status inside a StateLayout. The interface's default methods
 * and DefaultStatusAdapter both delegate to StatusAdapters, so an implementation can override only
 * one method and keep stock behaviour for the other. show reuses or attaches a view. hide sets a
 * view to GONE only when its status is not the layout's current one.
 */
package app.statelayout

import android.view.View
import com.drake.statelayout.StateLayout

interface StatusAdapter {
    companion object {
        @JvmField
        val defaultAdapter: StatusAdapter = DefaultStatusAdapter
    }

    fun hide(stateLayout: StateLayout, view: View, status: Status, `object`: Any?) {
        StatusAdapters.hide(stateLayout, view, status, `object`)
    }

    fun show(stateLayout: StateLayout, view: View, status: Status, `object`: Any?) {
        StatusAdapters.show(stateLayout, view, status, `object`)
    }

    object DefaultStatusAdapter : StatusAdapter {
        override fun hide(
            stateLayout: StateLayout, view: View, status: Status,
            `object`: Any?
        ) {
            StatusAdapters.hide(stateLayout, view, status, `object`)
        }

        override fun show(
            stateLayout: StateLayout, view: View, status: Status,
            `object`: Any?
        ) {
            StatusAdapters.show(stateLayout, view, status, `object`)
        }
    }

    object StatusAdapters {
        fun show(
            stateLayout: StateLayout,
            view: View,
            status: Status,
            `object`: Any?
        ) {
            stateLayout.run {
                val index = indexOfChild(view)
                // indexOfChild returns -1 for a non-child, so a view is attached once and later
                // only toggled by visibility.
                if (index != -1) {
                    view.visibility = View.VISIBLE
                } else {
                    addView(view)
                }
            }
        }

        fun hide(
            stateLayout: StateLayout,
            view: View,
            status: Status,
            `object`: Any?
        ) {
            // This guard keeps the active status's view visible even if hide is called for that
            // same status.
            if (stateLayout.status != status) {
                view.visibility = View.GONE
            }
        }
    }
}
