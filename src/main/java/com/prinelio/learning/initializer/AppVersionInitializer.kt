/*
 * Schedules an update check on the IO dispatcher three seconds after startup and returns at once,
 * so app start does not wait on the network check.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import app.time.UpdateChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class AppVersionInitializer : Initializer<Any>, CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext get() = scope.coroutineContext

    override fun create(context: Context): Any {
        Logger.log("初始化 检查版本")
        launch(Dispatchers.IO) {
            // runCatching swallows any exception from the delay or the check, so a failed check
            // only skips the update prompt.
            kotlin.runCatching {
                delay(3000L)
                UpdateChecker.checkForUpdate(true)
            }
        }
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
