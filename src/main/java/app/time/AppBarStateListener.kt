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
    enum class State2 {
        EXPANDED,
        COLLAPSED,
        IDLE;
    }

    /**
     * Starts as IDLE, so a first offset in the middle range reports nothing.
     */
    private var mCurrentState = State2.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State2)

    /**
     * Reports only transitions. Offset 0 is EXPANDED; an offset whose magnitude reaches
     * totalScrollRange is COLLAPSED; anything in between is IDLE.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != State2.EXPANDED) {
                onStateChanged(appBarLayout, State2.EXPANDED)
            }
            mCurrentState = State2.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State2.COLLAPSED) {
                onStateChanged(appBarLayout, State2.COLLAPSED)
            }
            mCurrentState = State2.COLLAPSED
        } else {
            if (mCurrentState != State2.IDLE) {
                onStateChanged(appBarLayout, State2.IDLE)
            }
            mCurrentState = State2.IDLE
        }
    }

}
