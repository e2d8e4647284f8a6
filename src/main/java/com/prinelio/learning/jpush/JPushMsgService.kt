/*
 * Handles the user opening a push notification. It logs the message and its extras, reads one
 * string from the extras JSON under the key held in `test`, and hands that string to
 * `PushPayloadRouter` on the main dispatcher through the shared `AppContextHolder.scope`. Parse
 * failures are logged and swallowed, and `super` is called in every case.
 */
package com.prinelio.learning.jpush

import logging.AppLogger

import android.content.Context

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.prinelio.learning.business.PushPayloadRouter
import app.common2.AppContextHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class JPushMsgService : JPushMessageService() {
    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage?
    ) {
        val logger = AppLogger
        logger.info("点击极光推送 \n${message}")
        val extras: String? = message?.notificationExtras
        logger.info("点击极光推送 \n${extras}")
        // Null or empty extras skip parsing and routing entirely.
        if (extras?.isNotEmpty()==true) {
            runCatching {
                val test="androidNotification extras key"
                // `getString` throws if the extras are not a JSON object or lack the key, and
                // `onFailure` logs that.
                val pushInfo =JSONObject(extras).getString(test)
                logger.info("点击极光推送 解析 \n${pushInfo}")
                // `launch` returns at once, so errors thrown later inside `route` are not caught
                // by the surrounding `runCatching`.
                AppContextHolder.scope.launch(Dispatchers.Main) {
                    PushPayloadRouter.route(context.applicationContext, pushInfo)
                }
            }.onFailure {
                AppLogger.error(it, "点击极光推送出错${extras}")
            }
        }
        super.onNotifyMessageOpened(context, message)
    }
}
