/*
 * Every toast call, whether object method, alias or top-level function, ends in one show(text)
 * that drops null, empty or filtered text. It then posts to the main looper, where any previous
 * toast is cancelled first.
 */
package toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The app's toast helper: shows a short android.widget.Toast on the main thread, from any thread.
 * A text the filter set at start-up returns true for is not shown.
 */
object ToastUtils {
    /**
     * init must run before any show or resource lookup; until then, touching this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private var filter: (CharSequence) -> Boolean = { false }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var current: Toast? = null

    fun init(application: Application) {
        this.application = application
    }

    fun setFilter(filter: (CharSequence) -> Boolean) {
        this.filter = filter
    }

    fun show(text: CharSequence?) {
        // The filter runs on the caller's thread, and only after null and empty texts have already
        // been dropped.
        if (text.isNullOrEmpty() || filter(text)) return
        mainHandler.post {
            // Cancelling the previous toast before showing the new one means only the newest text
            // stays on screen.
            current?.cancel()
            current = Toast.makeText(application, text, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    /**
     * getString runs on the caller's thread and needs init to have been called.
     */
    fun show(@StringRes id: Int) = show(application.getString(id))

    fun showToast(text: CharSequence?) = show(text)

    fun showToast(@StringRes id: Int) = show(id)

    fun showText(text: CharSequence?) = show(text)

    fun toast(text: CharSequence?) = show(text)

    fun showRes(@StringRes id: Int) = show(id)

    fun showTextRes(@StringRes id: Int) = show(id)

    fun showToastRes(@StringRes id: Int) = show(id)

    fun cancel() {
        mainHandler.post { current?.cancel() }
    }
}

/**
 * Each top-level helper forwards to ToastUtils.show, so all of them share the filter and
 * main-thread posting.
 */
fun showToast(text: CharSequence?) = ToastUtils.show(text)

fun showToast(@StringRes id: Int) = ToastUtils.show(id)

@JvmName("showToastOf")
fun CharSequence?.showToast() = ToastUtils.show(this)

fun toast(text: CharSequence?) = ToastUtils.show(text)
