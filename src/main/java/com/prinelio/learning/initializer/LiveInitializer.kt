/*
 * Initializes the Polyv live-streaming SDK with the Application, with debug logging on and HttpDNS
 * off.
 */
package com.prinelio.learning.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig
import logging.Logger

class LiveInitializer : Initializer<Any> {

    private fun initLive(context: Context) {
        // Both options are set on the Parameter builder before init, so they apply from the SDK's
        // first use.
        PLVLiveSDKConfig.init(
            PLVLiveSDKConfig.Parameter(context.applicationContext as Application)
            // 设置是否打开调试日志
                .isOpenDebugLog(true)
                // 设置是否使用HttpDNS服务
                .isEnableHttpDns(false)
        )
    }

    override fun create(context: Context): Any {
        Logger.log("初始化保利威直播sdk")
        initLive(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
