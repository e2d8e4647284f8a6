package com.prinelio.learning.business

import android.content.Context
import android.content.Intent

/** Opens the app for a tapped push notification, handing the notification's payload on as the extra "pushInfo". */
object PushPayloadRouter {
    fun route(context: Context, pushInfo: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("pushInfo", pushInfo)
        context.startActivity(intent)
    }
}
