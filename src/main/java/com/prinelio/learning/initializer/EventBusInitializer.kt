/*
 * Hands the Application to the app's EventBus during startup.
 */
package com.prinelio.learning.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.eventbus.EventBus
import logging.Logger

class EventBusInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        Logger.log("初始化EventBus")
        // The cast holds because an app's application context is its Application instance.
        EventBus.init(context.applicationContext as Application)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
