package com.prinelio.learning

import android.app.Application
import app.common2.ActivityStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application: the process-wide instance and coroutine scope, and the NavHostController of the
 * Compose screen in front. Start-up work runs in the androidx.startup initializers (BaseInitializer).
 */
class App : Application() {

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityStack.lifecycleCallbacks)
    }

    companion object {
        lateinit var instance: App
            private set

        /** Lives as long as the process: work that must outlast a screen. */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
