/*
 * Walks the ContextWrapper chain to find the hosting ComponentActivity.
 */
package app.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findComponentActivity(): ComponentActivity? {
    // Order matters: an activity is itself a ContextWrapper, so it is matched first; otherwise
    // recurses into baseContext, ending in null.
    return when (this) {
        is ComponentActivity -> {
            this
        }
        is ContextWrapper -> {
            this.baseContext.findComponentActivity()
        }
        else -> {
            null
        }
    }
}
