/*
 * Holds one review entry and derives display values from its raw fields: a like flag backed by a
 * "1"/"0" string, single-line text, an absolute avatar URL and a relative time.
 */
package com.prinelio.learning.model

import app.common2.DateUtils
import com.prinelio.learning.network.AppEnvManager

//热门点评或全部点评
data class RatingItemModel(
    val content: String?, //评论内容
    val createDate: String?,
    var curUserThumbsUp: String?,//1:已点赞, 0:未点赞
    val evaluationNumber: Int?,
    val headImgUrl: String?,
    val id: String?,
    val nickName: String?,
    val score: Float?,
    var thumbsUp: Int?, //点赞数量
    val trueName: String?,
    val wechatInfo: String?,
) {
    /**
     * Only the exact string "1" reads as liked; setting it rewrites curUserThumbsUp but leaves
     * thumbsUp unchanged.
     */
    var isLiked: Boolean
        get() = curUserThumbsUp == "1"
        set(value) {
            curUserThumbsUp = if (value) "1" else "0"
        }

    /**
     * Newlines become spaces, then whitespace runs collapse to one space, so "a\n\nb" gives "a b";
     * null content gives "".
     */
    fun getFormatContent(): String {
        val buffer = StringBuffer(content ?: "")
        val singleLine = Regex("(\\n)").replace(buffer, " ")
        return Regex("\\s{2,}").replace(singleLine, " ")
    }

    fun getHeadUrl(): String {
        if (headImgUrl == null) {
            return ""
        }
        // Relative paths get the current environment's xinweiUrl as a prefix.
        if (headImgUrl.startsWith("http")) {
            return headImgUrl
        }
        return AppEnvManager.getEnv().xinweiUrl + headImgUrl
    }

    fun getTimeStr(): String {
        return try {
            // A null date or any thrown error gives "".
            createDate?.let { DateUtils.formatRelativeTime(it) } ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
}
