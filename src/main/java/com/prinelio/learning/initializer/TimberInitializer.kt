/*
 * Plants a CrashReportingTree at startup, so every later Timber call reaches it; the returned
 * string is only the initializer result.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import app.time.CrashReportingTree
import timber.log.Timber

class TimberInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        Timber.plant(CrashReportingTree())
        return "timber初始化"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
