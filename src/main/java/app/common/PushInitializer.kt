/*
 * Initializes the push SDK in three steps: turn off debug mode, grant collection authorization on
 * the application context, then call init.
 */
package app.common

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

/**
 * 极光推送初始化
 */
object PushInitializer {

    fun initPush(context: Context) {
        JPushInterface.setDebugMode(false)
        JCollectionAuth.setAuth(context.applicationContext, true)
        JPushInterface.init(context)
    }
}
