/*
 * Does no work of its own. Its dependency list makes App Startup create every listed initializer,
 * each only once, before its create runs, so registering this one class triggers the whole startup
 * chain.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import logging.Logger

class BaseInitializer : Initializer<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Dependencies are initialized in list order. The shown initializers declare no
        // dependencies of their own, so any ordering among them rests on this list.
        return listOf(
            GlobalDelegateInitializer::class.java,
            MMKVInitializer::class.java,
            BaiduInitializer::class.java,
            TimberInitializer::class.java,
            LiveInitializer::class.java,
            RetrofitInitializer::class.java,
            CaptchaInitializer::class.java,
            CoilInitializer::class.java,
            WechatInitializer::class.java,
            DialogXInitializer::class.java,
            PlayerInitializer::class.java,
            AppVersionInitializer::class.java,
            EventBusInitializer::class.java,
            RefreshListInitializer::class.java,
        )
    }

    override fun create(context: Context): Any {
        Logger.log("初始化 BaseInitializer")
        return ""
    }
}
