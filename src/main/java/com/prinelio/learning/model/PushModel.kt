/*
 * Push notification settings, each switch kept as a nullable string flag; the check methods treat
 * only "1" as on, so null or any other value counts as off.
 */
package com.prinelio.learning.model

data class PushModel(val createBy: String?,
                     val id: String?,
                     val isAcceptForumPush: String?,
                     val isAcceptHomeworkPush: String?,
                     val isAcceptQuestionairePush: String?,
                     val isPush: String?,
                     val registrationId: String?) {
    // 总开关
    fun isAllOpen(): Boolean {
        // Putting the literal first keeps the comparison null-safe, so a null isPush returns
        // false.
        return "1" == isPush
    }

    // 问卷
    fun isQuestionnaireOpen(): Boolean {
        return "1" == isAcceptQuestionairePush
    }

    // 作业
    fun isHomeworkOpen(): Boolean {
        return "1" == isAcceptHomeworkPush
    }

    // 论坛
    fun isBbsOpen(): Boolean {
        return "1" == isAcceptForumPush
    }
}
