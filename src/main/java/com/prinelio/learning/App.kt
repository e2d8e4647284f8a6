package com.prinelio.learning

import android.app.Application
import androidx.navigation.NavHostController
import app.common2.ActivityStack
import com.prinelio.learning.common.BaseComposeActivity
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

        /** The NavHostController of the resumed Compose activity, or null when none is in front. */
        val navController: NavHostController?
            get() = (ActivityStack.currentActivity as? BaseComposeActivity)?.navController
    }
}
