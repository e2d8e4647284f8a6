/*
 * Holds one learning item's playback settings and learning record, and adds helpers that read the
 * resume position, the start time and the completion state from that record. It also merges the
 * popup question groups into a single list ordered by showTime.
 */
package com.prinelio.learning.model.teaching

data class LearningNodeModel(
    val itemObj: ItemObj
) {
    data class ItemObj(
        val alwaysShowClarity: Boolean,
        val canDragger: Boolean,
        val captionList: List<Any>,
        val danmakuConfig: DanmakuConfig,
        val detailTitle: String,
        val learnRecordObj: LearnRecordObj,
        val marqueeConfig: MarqueeConfig,
        val playUrlSource: PlayUrlSource,
        val popupQuestionObj: PopupQuestionObj,
        val previewImageUrl: String,
        val showLearnTrack: Boolean,
        val showPlaybackRate: Boolean,
        val verifaceConfig: Any,
        val videoUrl: String?,
        val wareType: String
    )


    /**
     * Builds a new list: the groups in hasDoTopicGroupList come first, then those in
     * topicGroupList, and a null list is skipped. When both are null or empty, the result is an
     * empty list.
     */
    fun getQuestionGroupList(): List<QuestionGroup> = with(itemObj.popupQuestionObj) {
        arrayListOf<QuestionGroup>().apply {
            hasDoTopicGroupList?.apply {
                addAll(this)
            }
            topicGroupList?.apply {
                addAll(this)
            }
        }.apply {
            // The sort runs only when there are two or more groups. sortBy is stable, so groups
            // with the same showTime keep their merged order.
            if (!isNullOrEmpty() && size > 1) {
                sortBy { it.showTime }
            }
        }
    }

    private fun getCompleteStatus() = itemObj.learnRecordObj.completeStatus
    /**
     * Multiplies satisfied by 1000 and truncates the result to Long, so 12 becomes 12000.
     */
    fun getLastVideoPosition() = (itemObj.learnRecordObj.satisfied * 1000).toLong()
    fun getStartTime() = itemObj.learnRecordObj.satisfied
    fun getVideoUrl() = itemObj.videoUrl
    /**
     * Only the exact string "2" counts as complete. Any other status, including null, returns
     * false.
     */
    fun isComplete() = "2" == getCompleteStatus()
}
