/*
 * Shows Compose content in its own full-screen translucent panel window, layered over the window
 * that composeView belongs to. The view copies composeView's lifecycle, ViewModel store and
 * saved-state owners, so the content shares the host's state. It does not compose until setContent
 * has stored a parent CompositionContext and content, and then only when the view is attached. The
 * expected order is setContent, then show to add the view to the WindowManager, then dismiss to
 * dispose the composition and remove the view.
 */
package app.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.R
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

@SuppressLint("ViewConstructor")
internal class FloatingComposeView(
    private val composeView: View,
    uniqueId: UUID,
) : AbstractComposeView(
    context = composeView.context,
) {

    /**
     * Stays false until setContent runs, so attaching earlier does not start a composition over
     * the fallback content.
     */
    private var contentSet = false
    private val windowManager: WindowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Built during construction, so the window token is read from composeView at that moment and
     * is null if composeView is not yet attached.
     */
    private val layoutParams = createLayoutParams()

    init {
        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Gives this view's saveable state a key built from uniqueId, so that several floating
        // views under the same owner keep separate saved values.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
    }

    private val contentState: MutableState<@Composable () -> Unit> =
        mutableStateOf(FallbackContentHolder.fallbackContent)

    fun createLayoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams().apply {
            // A panel window is placed above the application window named by the token, so a valid
            // token is needed for addView to succeed.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            token = composeView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet

    @Composable
    override fun Content() {
        content.invoke()
    }

    fun show() {
        windowManager.addView(this, layoutParams)
    }

    fun dismiss() {
        // Disposes the composition and clears the lifecycle owner before removing the view
        // synchronously.
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }

    var content: @Composable () -> Unit
        get() = contentState.value
        set(value) {
            contentState.value = value
        }


    /**
     * Sets the parent context first so the content picks up the caller's CompositionLocals, then
     * marks the content as set so that attaching creates the composition.
     */
    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        contentSet = true
    }
}
