/*
 * Builds a context whose resource configuration is reset to system defaults instead of the
 * caller's current settings. It then wraps that context in this class, so callers get a
 * ContextWrapper.
 */
package app.time

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/**
 *
 * Explanation: Wrap config with default
 *
 */
class DefaultConfigContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        @SuppressLint("ObsoleteSdkInt")
        fun wrapWithDefaultConfig(context: Context): ContextWrapper {
            val resources = context.resources
            val configuration = Configuration()
            configuration.setToDefaults()
            // The returned context resolves resources against the default configuration, while the
            // original context keeps its own.
            val newContext = context.createConfigurationContext(configuration)
            return DefaultConfigContextWrapper(newContext)
        }
    }

}
