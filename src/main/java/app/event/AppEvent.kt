package app.event

import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.teacher.QuestionType
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Being sealed, every subtype must be declared in this module and package, so an exhaustive when
 * over AppEvent needs a branch for each one added here.
 */
sealed interface AppEvent {
    /**
     * Each object is a single shared instance with no payload.
     */
    object EventLoginRequired : AppEvent
    object EventBackPressed : AppEvent
    object EventSubmitAnswer : AppEvent
    object EventNetworkRetry : AppEvent
    object EventPageHidden : AppEvent
    object EventCourseFinished : AppEvent
    object EventExitRoom : AppEvent
    object EventShareClicked : AppEvent
    object EventTabSwitched : AppEvent
    object EventRetryLoad : AppEvent
    object EventSyncDone : AppEvent
    object EventEmpty : AppEvent
    object EventClosePanel : AppEvent
    object EventPlayStart : AppEvent
    object EventPageLoaded : AppEvent
    object EventDataCleared : AppEvent
    object ReachedEnd : AppEvent

    data class EventScanResult(
        val courseCode: String,
    ) : AppEvent

    // Not an AppEvent itself
    data class EventUserStateChange(
        val isLogin: Boolean
    )

    data class EventDigitalCoursewareNoteAddSuccess(
        val type: Int = 0,
        val groupId: String,
        val contentType: Int?,
    ) : AppEvent

    /**
     * Null and -1 are distinct values for position; callers that omit it get -1, not null.
     */
    data class EventCommentsRefresh(
        val commentParam: CommentParam? = null,
        val position: Int? = -1
    ) : AppEvent

    data class EventTopicListRefresh(
        val name: String
    ) : AppEvent

    data class EventSelectMainPageIndex(
        val selectIndex: Int
    ) : AppEvent

    data class EventMainLifecycle(
        val currentPageIndex: Int?,
        val isVisible: Boolean,
    ) : AppEvent

    // Not an AppEvent itself
    data class EventShowInProgressCourseTips(
        val livingList: List<LiveTipsModel>,
        val offlineList: List<DoingOfflineCourseModel>
    )

    data class WechatResultEvent(
        val baseResp: BaseResp?
    ) : AppEvent

    data class EventRefreshProfileHead(
        val headPath: String
    ) : AppEvent

    data class RemoveNoteRefreshDCEvent(
        val groupId: String,
    ) : AppEvent

    /**
     * answerModel is a var, so equals and hashCode change if it is reassigned after the event is
     * stored in a hashed collection.
     */
    data class AnswerEvent(
        var answerModel: AnswerModel?
    ) : AppEvent

    data class StudyVideo(
        val currentPosition: Long
    ) : AppEvent

    data class LearnActivityRefresh(
        val homeworkId: String
    ) : AppEvent

    /** A submission was graded or rejected: the review lists reload (the v2 preview closes). */
    object ReviewRefreshEvent : AppEvent

    /** A teacher's homework changed: with an id only that item reloads, without one the whole list. */
    data class HomeworkIdEvent(val homeworkId: String?) : AppEvent

    /** A v1 grading finished (graded or rejected): the submission preview behind it closes. */
    object RefreshEvent : AppEvent

    /** Questions were published: the selection screens behind the publish screen close. */
    object SelectFinishedEvent : AppEvent

    /** A knowledge point was picked on the question selection screen ("" for all): the lists reload. */
    data class GroupSelectedEvent(val keyword: String, val sortOrder: String) : AppEvent

    /** Questions were removed before publishing (ids of one type): the selection lists uncheck them. */
    data class QuestionsRemoved(val ids: List<String>, val questionType: QuestionType) : AppEvent

    /** A random-draw homework was saved. */
    object HomeworkChanged : AppEvent

    /** A teacher added a course on the add-course screen. */
    object CourseAdded : AppEvent
}
