/*
 * Turns AppBarLayout offset callbacks into three coarse states and calls the subclass's
 * onStateChanged only when the state differs from the last one recorded. An offset of zero means
 * expanded, an absolute offset at or beyond totalScrollRange means collapsed, and anything in
 * between is idle.
 */
package app.time

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Inherit class to observe the [AppBarLayout] states.
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * AppBarStateListener states
     */
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE;
    }

    /**
     * Starts as IDLE, so a first callback with a partial offset reports nothing.
     */
    private var mCurrentState = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            mCurrentState = State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            mCurrentState = State.COLLAPSED
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            mCurrentState = State.IDLE
        }
    }

}
