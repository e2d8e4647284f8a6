/*
 * Tracks the current request handle for one View. A new Deferred reuses the existing
 * LearnViewState when it arrives on the main thread after a reattach. reset, enqueue, getResult
 * and isNotCurrent are synchronized, while the delegate and attach callbacks run on the main
 * thread. reset clears the delegate in a coroutine, and enqueue cancels that coroutine if it is
 * still pending.
 */
package view.target

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.getCompletedOrNull
import util.isMainThread

internal class ViewRequestTracker(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var job: Job? = null
    private var isAttached = false

    // 当前View对应的requestDelegate
    private var requestDelegate: ViewTargetRequestDelegate? = null
    // 保存每次执行的任务disposable
    private var disposable: LearnViewState? = null

    @Synchronized
    fun reset() {
        job?.cancel()
        // Main.immediate runs the clear inline when already on the main thread; otherwise it is
        // posted, and a later enqueue can cancel it.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setRequestDelegate(null)
        }
        disposable = null
    }

    @Synchronized
    fun enqueue(job: Deferred<SelfTestUiState>): LearnViewState {
        // 尝试复用，如果成功直接返回
        val oldDisposable = disposable
        // isAttached is set only by a reattach that found a delegate, and reuse clears it, so at
        // most one enqueue per reattach reuses the old handle.
        if (oldDisposable != null && isMainThread() && isAttached) {
            isAttached = false
            oldDisposable.job = job
            return oldDisposable
        }
        // Cancel a pending reset.
        this.job?.cancel()

        this.job = null
        // 无法复用，new新的处理层
        val newDisposable = LearnViewState(view, job)
        disposable = newDisposable
        return newDisposable
    }

    @Synchronized
    fun getResult(): SelfTestUiState? = disposable?.job?.getCompletedOrNull()

    /**
     * Identity check: a handle replaced by a later enqueue or cleared by reset is no longer
     * current.
     */
    @Synchronized
    fun isNotCurrent(disposable: LearnViewState): Boolean = disposable !== this.disposable

    /**
     * Replaces the current [requestDelegate], disposing the previous one.
     */
    @MainThread
    fun setRequestDelegate(requestDelegate: ViewTargetRequestDelegate?) {
        // Dispose the existing request.
        this.requestDelegate?.dispose()
        this.requestDelegate = requestDelegate
    }

    @MainThread
    override fun onViewAttachedToWindow(view: View) {
        // Mark the view as attached.
        requestDelegate ?: return
        isAttached = true
        requestDelegate?.restart()
    }

    @MainThread
    override fun onViewDetachedFromWindow(view: View) {
        // Dispose the current request.
        requestDelegate?.dispose()
    }
}
