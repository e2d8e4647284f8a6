/*
 * Holds one posted item as immutable values: author fields, integer flags and a nested list of
 * Reply records.
 */
package com.prinelio.learning.model.teaching

/**
 * No range is enforced on the Int flags, and nothing ties replayCount to replyList's size.
 */
data class ExplainModel(
    val content: String,
    val flagClose: Int,
    val flagRecommend: Int,
    val flagReply: Int,
    val id: String,
    val isCollect: Int,
    val publishDate: String,
    val replayCount: Int,
    val replyList: List<Reply>,
    val title: String,
    val userId: String,
    val userName: String,
    val userPhoto: String,
    val userType: String
) {
     /**
      * Being nested but not inner, Reply holds no reference to its enclosing ExplainModel.
      */
     data class Reply(
        val answerId: String,
        val content: String,
        val fkSeqId: String,
        val id: String,
        val publishDate: String,
        val questionId: String,
        val reUserId: String,
        val reUserName: String,
        val reUserType: String,
        val userPhoto: String
    )
}
