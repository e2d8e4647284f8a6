/*
 * Starts the Baidu mobile statistics SDK, passing the stored privacy-consent flag before
 * statistics and automatic tracing are switched on.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import app.data.AppServices
import app.settings.isPrivacyAuthorized
import com.baidu.mobstat.StatService

class BaiduInitializer : Initializer<Any> {

    companion object {
        /**
         * Shared through the companion; authorized is rewritten on each create, while channel is
         * not assigned in this class.
         */
        var channel: String? = null
        var authorized: Boolean = false
    }

    private fun initStatistics(context: Context) {
        // Consent is read before setOn, so the SDK already knows the authorization state when
        // statistics start.
        authorized = AppServices.PreferenceStore.isPrivacyAuthorized()
        StatService.setAuthorizedState(context, authorized)
        // 设置调试模式
        StatService.setDebugOn(false)
        // 启动百度移动统计
        StatService.setOn(context, 1)
        StatService.autoTrace(context)
    }

    override fun create(context: Context): Any {
        initStatistics(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
