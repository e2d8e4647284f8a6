/*
 * At startup, creates the WeChat API object with the build's APP_ID, stores it in WxApiHolder for
 * later use, and registers the app with that same id.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.prinelio.learning.BuildConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.WxApiHolder

/**
 * 微信注册
 */
class WechatInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        registerWechat(context)
        return "init wechat"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun registerWechat(context: Context) {
        // The final true asks the SDK to check the app signature.
        val wxApi = WXAPIFactory.createWXAPI(context, BuildConfig.APP_ID, true)
        WxApiHolder.wxApi = wxApi
        WxApiHolder.wxApi.registerApp(BuildConfig.APP_ID)
    }
}
