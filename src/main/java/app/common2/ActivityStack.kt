/*
 * Tracks live activities and the most recently resumed one, fed by lifecycleCallbacks, which must
 * be registered with the Application before anything is recorded. Creation adds an activity to the
 * strongly held list and destruction removes it. The finish methods also call finish() and drop
 * the entries themselves.
 */
package app.common2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
object ActivityStack {
    // 用弱引用，避免内存泄露
    private var currentActivityRef: WeakReference<Activity>? = null

    private val activities = mutableListOf<Activity>()

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                setCurrentActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        }
    }

    fun finishActivity(activity: Activity) {
        if (activities.isEmpty()) return
        activities.remove(activity)
        activity.finish()
    }

    fun finishAll() {
        activities.forEach {
            it.finish()
        }
        // finish() only schedules destruction, so the later onActivityDestroyed removals find
        // nothing left in the list.
        activities.clear()
    }

    /**
     * 除某个界面，结束所有Activity
     */
    fun finishAllExcept(cls: Class<out Activity>) {
        // Removing through the iterator avoids a ConcurrentModificationException. Matching is on
        // the exact class, so subclasses of cls are finished too.
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass == cls) {
                continue
            } else {
                activity.finish()
                iterator.remove()
            }
        }
    }

    /**
     * Null before any activity has resumed, or once the last resumed activity has been garbage
     * collected. Pausing or destroying that activity does not clear it.
     */
    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    fun setCurrentActivity(activity: Activity) {

        currentActivityRef = WeakReference(activity)
    }
}
