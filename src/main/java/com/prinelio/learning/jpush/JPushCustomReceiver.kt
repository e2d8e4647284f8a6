/*
 * Handles JPush callbacks. Custom messages are only logged as JSON. For a tapped notification, the
 * extras string is parsed as a JSON object and one key is read from it. The value goes to
 * PushPayloadRouter, which is launched on the main thread from the app-wide scope. Parse failures
 * are caught and logged.
 */
package com.prinelio.learning.jpush

import android.content.Context
import app.common2.AppContextHolder
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.prinelio.learning.business.PushPayloadRouter as MessageRouter
import timber.log.Timber

/**
 * 自定义的MessageReceiver，接收JPushMessageReceiver中的消息. 如：onMessage, onNotifyMessageOpened等
 */
class JPushCustomReceiver : JPushMessageReceiver() {
    /**
     * 收到的是自定义消息，后台的推送消息分两种，一种是通知，一种是自定义消息
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        val toJson = Gson().toJson(customMessage)
        Timber.d("jiguang :\n$toJson")
    }

    /**
     * 点击通知
     */
    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage?
    ) {
        super.onNotifyMessageOpened(context, message)
        Timber.d("点击极光推送 \n$message")
        val notificationExtras: String? = message?.notificationExtras
        Timber.d("点击极光推送 \n$notificationExtras")
        // With null or empty extras there is nothing to route, so the tap is only logged.
        if(!notificationExtras.isNullOrEmpty()){
            runCatching {
                //解析key androidNotification
                val needKey = "androidNotification extras key"
                // getString throws if the key is absent, and runCatching turns that into the
                // onFailure log below.
                val messageExtra = JSONObject(notificationExtras).getString(needKey)
                Timber.d("点击极光推送 解析 \n$messageExtra")
                // Routing runs in a coroutine, so this callback returns at once; the application
                // context is passed in place of the receiver's context.
                AppContextHolder.scope.launch(Dispatchers.Main) {
                    MessageRouter.route(context.applicationContext, messageExtra)
                }
            }.onFailure {
                Timber.e(it,"点击极光推送出错${notificationExtras}")
            }
        }
    }
}
