package app.eventbus

import android.app.Application

/**
 * The app-wide event bus set-up, run once at start: keeps the Application whose lifetime the
 * bus's application-scoped view models share.
 */
object EventBus {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
