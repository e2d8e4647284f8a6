/*
 * Turns gesture-detector callbacks into direction events. During a scroll, it measures the total
 * displacement from the first touch to the current one and reports the dominant axis as Left,
 * Right, Up or Down. A single tap is passed to the onDown callback with its event.
 */
package app.time

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeGestureListener(
    private val onDown: (MotionEvent) -> Unit,
    private val onFling: (RotationDirection) -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * The detector calls onScroll repeatedly during one drag, so onFling can fire many times per
     * gesture.
     */
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.d(SwipeGestureListener::class.java.simpleName, "滑动中")
        val offsetX = e2.x - e1.x
        val offsetY = e2.y - e1.y
        // Ties go to the vertical axis; for example, an offset of (30, -30) reports Up.
        if (abs(offsetX) > abs(offsetY)) {
            if (offsetX > 0) {
                onFling.invoke(RotationDirection.Right)
                Log.d(SwipeGestureListener::class.java.simpleName, "右");
            } else {
                onFling.invoke(RotationDirection.Left)
                Log.d(SwipeGestureListener::class.java.simpleName, "左");
            }
        } else {
            if (offsetY > 0) {
                onFling.invoke(RotationDirection.Down)
                Log.d(SwipeGestureListener::class.java.simpleName, "下");
            } else {
                onFling.invoke(RotationDirection.Up)
                Log.d(SwipeGestureListener::class.java.simpleName, "上");
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onDown.invoke(e)
        return super.onSingleTapUp(e)
    }
}
