/*
 * Declares the request and answer types of the forum screens, a separate pair for each: post
 * lists, post detail, comments, reply lists, posting and @-student picking. PostActionListener is
 * the callback a post list fragment uses to hand row taps and paging to its host.
 */
package com.prinelio.learning.ui.teacher.bbs

import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.teacher.AtStudentModel
import com.prinelio.learning.model.teacher.BBSModel
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.teacher.PostTopicParam
import com.prinelio.learning.model.teacher.UploadImageIIModel
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.model.params.CommentParam
import java.io.File

/** What a forum list screen asks of BBSViewModel. */
sealed class BBSAction {
    /** type 0 loads posts (isAll: everyone's, else the user's), any other type the collection. */
    data class LoadBbsListIntent(
        val type: Int = 0, val isRefresh: Boolean, val isAll: Boolean = false, val keyword: String = "",
        val teachingLabelId: String = "", val nid: Int = 0, val learningCode: String = "", val isChangeCollectState: Boolean = false
    ) : BBSAction()
    data class SetTopOrNiceIntent(val param: TopOrNiceParam) : BBSAction()
    data class DeleteBbsIntent(val id: String) : BBSAction()
    /**
     * position lets the list update just that row when BBSToggleCollectEvent comes back with the
     * same position.
     */
    data class CollectTopicIntent(val topicId: String, val position: Int) : BBSAction()
    data class LoadLabelListIntent(val learningCode: String) : BBSAction()
}

/** BBSViewModel's answers to a forum list screen. */
sealed class BBSEvent {
    /**
     * Carries one page of posts together with the paging flags the receiving list uses to replace
     * or append it and to stop loading more.
     */
    data class BBSListLoadedEvent(
        val bbsList: List<BBSModel>, val isRefresh: Boolean, val isLastPage: Boolean, val type: Int, val isChangeCollectState: Boolean = false
    ) : BBSEvent()
    /** A list load failed. */
    data class BBSCollectStateEvent(val type: Int, val isRefresh: Boolean) : BBSEvent()
    object BBSRefreshEvent : BBSEvent()
    /** The collect toggle of the post at position went through. */
    data class BBSToggleCollectEvent(val position: Int) : BBSEvent()
    data class BBSLabelsLoadedEvent(val labels: List<LabelModel>) : BBSEvent()
}

/** The host of a PostListFragment: its rows' actions and paging go here; index is the list's tab. */
interface PostActionListener {
    fun openPost(id: String, position: Int)
    fun topOrNice(param: TopOrNiceParam)
    fun deletePost(id: String)
    fun toggleCollect(id: String, position: Int)
    /**
     * refresh and loadMore take the tab index, so one host can serve the fragments of several
     * tabs.
     */
    fun refresh(index: Int)
    fun loadMore(index: Int)
}

/**
 * Every intent here carries a learningCode except Collect, SetTopOrEssence and DeletePost.
 */
sealed class PostDetailIntent {
    /**
     * Loaded has a matching isFirstLoad flag.
     */
    data class LoadPost(val topicId: String, val isFirstLoad: Boolean, val learningCode: String) : PostDetailIntent()
    data class LoadComments(val topicId: String, val refresh: Boolean, val learningCode: String) : PostDetailIntent()
    data class SendComment(val topicId: String, val content: String, val learningCode: String) : PostDetailIntent()
    /** A reply to the comment postId, addressed to acceptUserId. */
    data class SendReply(val postId: String, val acceptUserId: String, val content: String, val learningCode: String) : PostDetailIntent()
    data class Collect(val topicId: String) : PostDetailIntent()
    data class SetTopOrEssence(val param: TopOrNiceParam) : PostDetailIntent()
    data class DeletePost(val bbsId: String) : PostDetailIntent()
}

sealed class PostDetailViewState {
    /**
     * The post is com.prinelio.learning.model.BBSModel, a different class from the
     * model.teacher.BBSModel imported for the list events, hence the full name.
     */
    data class Loaded(val post: com.prinelio.learning.model.BBSModel, val isFirstLoad: Boolean) : PostDetailViewState()
    /** Pin or essence changed: the post reloads. */
    object Refreshing : PostDetailViewState()
    data class ListLoaded(val list: List<CommentModel>, val isRefresh: Boolean, val isLastPage: Boolean) : PostDetailViewState()
    object Commented : PostDetailViewState()
    /** Comments failed to load. */
    object RefreshFinished : PostDetailViewState()
    object Deleted : PostDetailViewState()
    object Collected : PostDetailViewState()
}

/**
 * Images and the comment are sent as separate intents. PublishSucceeded carries a CommentParam,
 * the same type SubmitIntent sends.
 */
sealed class CommentIntent {
    data class SubmitIntent(val param: CommentParam, val learningCode: String) : CommentIntent()
    data class AddImagesIntent(val files: List<File>) : CommentIntent()
}

sealed class CommentUiState {
    data class PublishSucceeded(val param: CommentParam) : CommentUiState()
    data class ImagesAdded(val imagesAdded: List<UploadImageIIModel>) : CommentUiState()
}

/**
 * Every reply-list request carries a token string alongside the ids.
 */
sealed class ReplyListIntent {
    /** postId: the comment whose replies are listed. */
    data class LoadReplies(val isRefresh: Boolean, val postId: String, val token: String) : ReplyListIntent()
    data class SubmitReply(val postId: String, val acceptUserId: String, val content: String, val token: String) : ReplyListIntent()
}

sealed class ReplyListViewState {
    /**
     * replyCount comes with each page, apart from the size of the list.
     */
    data class LoadSuccess(val isRefresh: Boolean, val noMore: Boolean, val list: List<PostReplyList>, val replyCount: Int) : ReplyListViewState()
    object ReplySuccess : ReplyListViewState()
    /**
     * Carries only the isRefresh flag of the failed load.
     */
    data class LoadError(val isRefresh: Boolean) : ReplyListViewState()
}

/**
 * The posting screen asks for a group's labels, posts the topic, or uploads image files.
 * ImagesUploaded answers with the upload models.
 */
sealed class PostingAction {
    data class LoadLabels(val groupId: String) : PostingAction()
    data class PostTopic(val param: PostTopicParam) : PostingAction()
    data class UploadImage(val images: List<File>) : PostingAction()
}

sealed class PostingViewState {
    data class XLabels(val labels: List<LabelModel>) : PostingViewState()
    object PostSuccess : PostingViewState()
    /**
     * Carries only a text message.
     */
    data class Error(val message: String) : PostingViewState()
    data class ImagesUploaded(val images: List<UploadImageIIModel>) : PostingViewState()
}

/** The class whose students AtStudentActivity lists. */
data class ClassContext(val classId: String)

/**
 * The @-student list is shown either as items or as an error text.
 */
sealed class AtStudentUiState {
    data class ListState(val items: List<AtStudentModel>) : AtStudentUiState()
    data class ErrorState(val error: String) : AtStudentUiState()
}
