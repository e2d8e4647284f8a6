/*
 * Holds a user's push-notification settings as decoded from JSON. Each flag arrives as a nullable
 * string and is exposed as a Boolean.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi codegen builds the adapter. A JSON object missing createBy, id
 * or registrationId fails to decode, because those fields are non-null.
 */
@JsonClass(generateAdapter = true)
data class PushModel(
        @Json(name = "createBy")
        val createBy: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "isAcceptForumPush")
        val isAcceptForumPush: String?,
        @Json(name = "isAcceptHomeworkPush")
        val isAcceptHomeworkPush: String?,
        @Json(name = "isAcceptQuestionairePush")
        val isAcceptQuestionairePush: String?,
        @Json(name = "isPush")
        val isPush: String?,
        @Json(name = "registrationId")
        val registrationId: String
){
        /**
         * Only the exact string "1" yields true: "0", null or "true" all give false. Each getter
         * reads its own field and does not consult isAllOpen.
         */
        val isAllOpen: Boolean
                get() = isPush == "1"

        val isBbsOpen: Boolean
                get() = isAcceptForumPush == "1"

        val isHomeworkOpen: Boolean
                get() = isAcceptHomeworkPush == "1"

        val isQuestionnaireOpen: Boolean
                get() = isAcceptQuestionairePush == "1"
}
