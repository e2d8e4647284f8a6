package com.prinelio.learning.business

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.prinelio.learning.model.MsgParameter
import com.prinelio.learning.ui.learn.learning.LearnActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.message.MessageDetailActivity

/**
 * Opens the page a tapped push notification names. Its payload is a message's parameter (JSON), routed by its
 * type as MessageFragment routes a message of that type; a type that names no page opens the app.
 */
object PushPayloadRouter {
    fun route(context: Context, pushInfo: String) {
        val p = Gson().fromJson(pushInfo, MsgParameter::class.java)
        when (p.type) {
            50 -> MessageDetailActivity.start(context, p.title ?: "", p.courseName ?: "", p.content ?: "", pushInfo)
            60 -> LiveIntroActivity.start(context, p.courseId ?: "", p.itemId ?: "")
            10, 11, 20, 21, 30, 31, 40, 51, 52 -> LearnActivity.start(context, p.teachingClassId ?: "", p.itemId)
            else -> {
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
