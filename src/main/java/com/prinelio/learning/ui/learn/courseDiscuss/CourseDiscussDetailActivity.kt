/*
 * Shows one discussion topic and its paged comment feed. The topic id, learning code, label and
 * list position come from the launching intent, and the first two build the view model. Actions go
 * to the view model, and render draws whichever state comes back: the post header, a page of
 * comments, or the update after a successful post. A new comment goes through commentPop from the
 * bottom button, and a reply to a comment goes through replyComment. Both popups share one image
 * picker. After any successful post, onDestroy posts delayed refresh events.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.biubiu.eventbus.observeEvent
import com.biubiu.eventbus.post.postEvent
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityCourseDiscussDetailBinding
import com.prinelio.learning.databinding.ItemPostCommentBinding
import com.prinelio.learning.databinding.LayoutReplyCourseBinding
import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.TopicModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.popup.ReplyCommentPop
import com.wosika.kale.base.BaseActivity
import app.discuss.CommentAction
import app.discuss.CommentAction.CommentList
import app.discuss.CommentAction.CommentReply
import app.discuss.CourseDiscussDetailState
import app.discuss.CourseDiscussDetailState.CommentsData
import app.discuss.CourseDiscussDetailState.CourseDiscussDetailInitial
import app.event.AppEvent
import app.time.HtmlTextHelper
import image.HtmlImageGetter
import app.common.loadAvatarImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.imagepicker.DefaultImagePicker
import app.compose.DrawableTextSpan
import com.drake.spannable.replaceSpan
import toast.ToastUtils
import app.common2.DateUtils
import app.common2.HtmlTextUtils.linkClickListener
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleRes

class CourseDiscussDetailActivity :
    BaseActivity<CourseDiscussDetailState, CommentAction>() {

    /**
     * These extras are read lazily on first access, after the intent exists. Their keys match the
     * ones written by start, and a missing extra falls back to a default instead of null.
     */
    private val topicId by lazy { intent.getStringExtra("topicId") ?: "" }
    private val learningCode by lazy { intent.getStringExtra("learningCode") ?: "" }
    private val label by lazy { intent.getStringExtra("label") ?: "" }
    private val position by lazy { intent.getIntExtra("position", 0) }

    /**
     * Built from topicId and learningCode on first use, so those extras are resolved at that
     * moment.
     */
    override val viewModel: CourseDiscussDetailVM by lazy {
        createViewModel(CourseDiscussDetailVM(topicId, learningCode))
    }

    private val bind by lazy {
        ActivityCourseDiscussDetailBinding.inflate(layoutInflater)
    }

    /**
     * Must be registered in onCreate before initReplyPopups runs, because both popups receive this
     * instance; otherwise the lateinit access throws.
     */
    private lateinit var pictureSelector: DefaultImagePicker

    private lateinit var replyComment: ReplyCommentPop
    private lateinit var commentPop: ReplyCommentPop
    /**
     * Holds the latest header model; it stays null until the first CourseDiscussDetail state
     * arrives.
     */
    private var post: BBSModel? = null
    /**
     * Starts as postCount plus replyCount from the header state, and each successful post adds one
     * locally.
     */
    private var totalCommentCount = 0
    /**
     * Becomes true once a post succeeds, and only then does onDestroy broadcast refresh events.
     */
    private var replyPosted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        // Whenever an EventCommentsRefresh arrives, reloads the first comment page and clears the
        // draft kept on the comment button.
        observeEvent<AppEvent.EventCommentsRefresh>(Dispatchers.Main.immediate) {
            launch(Dispatchers.Main) {
                viewModel.dispatch(CommentList(true))
                bind.commentButton.text = ""
            }
        }
        setBackButton()
        setTitleRes(R.string.discuss_detail)
        pictureSelector = DefaultImagePicker().apply { register(this@CourseDiscussDetailActivity) }
        initReplyPopups()
        setupCommentList()
        setupRefresh()
        setupCommentClick()

        // Requests the header with its loading flag set and the first comment page; the states
        // come back through render.
        viewModel.dispatch(CommentAction.CourseDiscussDetail(true))
        viewModel.dispatch(CommentList(true))
        // Hides the comment button while the keyboard is open, applying each change 200 ms after
        // the callback fires.
        KeyboardVisibilityEvent.setEventListener(
            this,
            this
        ) { isOpen ->
            launch {
                delay(200)
                bind.commentButton.isVisible = !isOpen
            }
        }
    }

    private fun setupCommentClick() {
        bind.commentButton.setOnClickListener {
            // 发表评论
            commentPop.text = bind.commentButton.text.toString()
            commentPop.hint = "回复 @${post?.createByName}"
            // The listener is reassigned on every click and sends the text together with the
            // picked image list.
            commentPop.publishListener = { s, list ->
                viewModel.dispatch(CommentAction.Comment(s, list))
            }
            commentPop.showPopupWindow()
        }
    }

    /**
     * Handles three states: header data, a comment page, and CourseDiscussDetailInitial, which
     * this screen treats as a successful post.
     */
    override fun render(viewState: CourseDiscussDetailState) {
        when (viewState) {
            is CourseDiscussDetailState.CourseDiscussDetail -> {
                post = viewState.bbsModel
                // Avatar, name and HTML body are redrawn only when showLoading is true; time,
                // title, counts and the badge refresh on every header state.
                if (viewState.showLoading) renderPostHeader()
                bind.postTime.text = "发布于" + DateUtils.formatRelativeTime(post?.createDateTime.orEmpty())
                // Builds the title from the optional pinned and essence tags (each drawn as a
                // badge span), then the bold title, then " #label" at 75% size.
                bind.topTitle.text = buildSpannedString {
                    append(post?.getTopString()?.replaceSpan(TopicModel.TOP_TAG) {
                        DrawableTextSpan(this@CourseDiscussDetailActivity, R.drawable.top_bg, R.color.color_431d02, "置顶").apply {
                            setPadding(6)
                        }
                    })
                    append(post?.getEssenceString()?.replaceSpan(TopicModel.ESSENCE_TAG) {
                        DrawableTextSpan(this@CourseDiscussDetailActivity, R.drawable.essence_bg, R.color.color_512216, "精华").apply {
                            setPadding(6)
                        }
                    })
                    inSpans(StyleSpan(Typeface.BOLD)) { append(post?.title) }
                    // start marks the text length before the label, so the colour covers only the
                    // label. For example, with the title "Hi" and no tags, start is 2 and the
                    // colour spans " #label".
                    val start = length
                    val color = ContextCompat.getColor(this@CourseDiscussDetailActivity, R.color.main_color)
                    val fSpan = ForegroundColorSpan(color)
                    inSpans(RelativeSizeSpan(0.75f)) { append(" #$label") }
                    setSpan(fSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Assumes the state carries a non-null model. For example, postCount 3 plus
                // replyCount 5 gives "共有8条回复", and a total of 0 hides the counter.
                totalCommentCount = post!!.postCount + post!!.replyCount
                bind.commentCount.text = "共有${totalCommentCount}条回复"
                bind.commentCount.isVisible = totalCommentCount != 0
                bind.label.text = post?.userFlagText
                // A userFlag of 0 picks the student background; any other value, including a null
                // post, picks the teacher background.
                bind.label.setBackgroundResource(
                    if (post?.userFlag == 0) R.drawable.student_bg else R.drawable.teacher_bg
                )
            }

            is CommentsData -> renderCommentPage(viewState)
            CourseDiscussDetailInitial -> {
                // Adds one to the local total without waiting for the server, then reloads the
                // header without its loading flag and reloads the first comment page.
                totalCommentCount++
                bind.commentCount.text = "共有${totalCommentCount}条回复"
                bind.commentCount.isVisible = totalCommentCount != 0

                bind.commentButton.setText("")
                viewModel.dispatch(CommentAction.CourseDiscussDetail(false))
                viewModel.dispatch(CommentList(true))
                replyPosted = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderCommentPage(viewState: CommentsData) {
        // A refresh page replaces every row and ends the pull animation; a later page is appended
        // to the rows already shown.
        if (viewState.refresh) {
            bind.commentList.bindingAdapter.models = viewState.commentModels
            bind.refreshLayout.finishRefresh()
        } else {
            bind.commentList.bindingAdapter.addModels(viewState.commentModels)
        }
        // When the view model reports no more pages, paging is turned off and the no-more footer
        // is shown.
        bind.refreshLayout.showContent(!viewState.isNoMore)
        bind.noMoreLayout.isVisible = viewState.isNoMore
    }

    @SuppressLint("SetTextI18n")
    private fun renderPostHeader() {
        // A missing author id falls back to an empty string before the photo URL is built.
        bind.headImage.loadAvatarImage(
            Api.getPhotoUrl(this.post?.createBy ?: "")
        )
        bind.name.text = this.post?.createByName
        bind.content.text = HtmlTextHelper.renderHtmlWithClickHandler(
            bind.content,
            this.post?.content.orEmpty()
        ) {
            // The click handler passed to the HTML renderer only shows a toast asking the user to
            // view the content on PC.
            ToastUtils.show("请在PC端查看")
        }
    }

    private fun setupRefresh() {
        bind.refreshLayout
            .onRefresh {
                // Pull-to-refresh reloads the header without its loading flag plus page one;
                // load-more asks only for the next comment page.
                viewModel.dispatch(CommentAction.CourseDiscussDetail(false))
                viewModel.dispatch(CommentList(true))
            }
            .onLoadMore {
                viewModel.dispatch(CommentList(false))
            }
    }

    private fun setupCommentList() {

        bind.commentList.isNestedScrollingEnabled = false
        bind.commentList.linear().setup {
            addType<CommentModel>(R.layout.item_post_comment)
            onBind {
                bindCommentItem()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindCommentItem() {
        val itemBind = ItemPostCommentBinding.bind(itemView)
        val model = getModel<CommentModel>()
        // The teacher-answer mark shows only when userFlag is exactly 1.
        itemBind.ivTeacherAnswer.isVisible = model.userFlag == 1
        itemBind.ivHead.loadAvatarImage(Api.getPhotoUrl(model.createBy))
        itemBind.tvName.text = model.createByName
        itemBind.tvPostTime.text =
            "发布于" + DateUtils.formatRelativeTime(model.createDateTime)
        itemBind.tvContent.setHtml(
            model.content,
            HtmlImageGetter(itemBind.tvContent, sourceModifier = { source ->
                // relative image paths are served by the micro server
                if (!source.startsWith("http")) AppEnvManager.env.microServerUrl + source else source
            })
        )
        itemBind.tvContent.setOnClickATagListener(linkClickListener)

        // The avatar, the name and the content each open the reply popup for this comment's id and
        // author.
        itemBind.ivHead.setOnClickListener {
            // 回复评论
            showReplyDialog("回复 @${model.createByName}", model.id, model.createBy)
        }
        itemBind.tvName.setOnClickListener {
            showReplyDialog("回复 @${model.createByName}", model.id, model.createBy)
        }
        itemBind.tvContent.setOnClickListener {
            showReplyDialog("回复 @${model.createByName}", model.id, model.createBy)
        }
        // Opens the full reply list with this comment, the learning code and the row's adapter
        // position.
        itemBind.llAllReply.setOnClickListener {
            DiscussReplyListActivity.start(
                this@CourseDiscussDetailActivity, model,
                learningCode, modelPosition
            )
        }
        itemBind.rvReply.isNestedScrollingEnabled = false
        // The nested reply adapter is set up again on every bind of the parent row; tapping a
        // reply opens the full reply list.
        itemBind.rvReply.linear().setup {
            addType<PostReplyList>(R.layout.layout_reply_course)
            onClick(R.id.clReply, R.id.tvContent) {
                DiscussReplyListActivity.start(
                    this@CourseDiscussDetailActivity, model,
                    learningCode, modelPosition
                )
            }
            onBind {
                bindReplyItem()
            }
        }
        // Shows at most the first two replies; a list of 5 shows a two-item sublist, while two or
        // fewer, or null, are passed through unchanged.
        itemBind.rvReply.models =
            if ((model.postReplylist?.isNotEmpty() == true) && model.postReplylist!!.size > 2) {
                model.postReplylist!!.subList(0, 2)
            } else {
                model.postReplylist
            }
        itemBind.llChildComment.isVisible = model.postReplylist?.isNotEmpty() == true
        // For replyCount 5 the link reads "查看全部3条回复". The text is set even when it is hidden at a
        // count of 2 or less.
        itemBind.llAllReply.isVisible = model.replyCount > 2
        itemBind.tvAllReply.text = "查看全部${model.replyCount - 2}条回复"
    }

    private fun initReplyPopups() {
        // replyComment gets an empty callback, so reply drafts are not kept anywhere. commentPop's
        // callback copies its text to the comment button as the draft.
        replyComment = ReplyCommentPop(this, false, pictureSelector, {})
        commentPop = ReplyCommentPop(this, true, pictureSelector, {
            bind.commentButton.text = it
        }).apply { hint = this@CourseDiscussDetailActivity.getString(R.string.input_comment) }
    }

    /**
     * Clears any earlier text and replaces the publish listener, so the most recently opened
     * comment is the reply target. Picked images are ignored, and null text is sent as an empty
     * string.
     */
    fun showReplyDialog(hint: String, postId: String, acceptUserId: String) {
        replyComment.hint = hint
        replyComment.text = ""
        replyComment.publishListener = { s, _ ->
            viewModel.dispatch(CommentReply(postId, acceptUserId, s ?: ""))
        }
        replyComment.showPopupWindow()
    }

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindReplyItem() {
        val replyBinding = LayoutReplyCourseBinding.bind(itemView)
        val model = getModel<PostReplyList>()
        replyBinding.ivHead.loadAvatarImage(Api.getPhotoUrl(model.createBy ?: ""))
        replyBinding.ivHead2.loadAvatarImage(Api.getPhotoUrl(model.acceptUserId ?: ""))
        replyBinding.tvName.text = model.createByName
        replyBinding.tvName2.text = model.acceptUserName
        // A userFlag of 0 shows 学生 and 1 shows 教师; any other value, including null, shows 管理员.
        // acceptUserFlag below follows the same mapping.
        replyBinding.tvLabel.text = when (model.userFlag) {
            0 -> "学生"
            1 -> "教师"
            else -> "管理员"
        }
        replyBinding.tvLabel2.text = when (model.acceptUserFlag) {
            0 -> "学生"
            1 -> "教师"
            else -> "管理员"
        }

        replyBinding.tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(model.createDateTime)
        replyBinding.tvContent.setHtml(
            model.content,
            HtmlImageGetter(replyBinding.tvContent, sourceModifier = { source ->
                // relative image paths are served by the micro server
                if (!source.startsWith("http")) AppEnvManager.env.microServerUrl + source else source
            })
        )
        replyBinding.tvContent.setOnClickATagListener(linkClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The events fire only if a post succeeded here, each delayed by 200 ms. The list position
        // and this class name go along with them to the receivers.
        if (replyPosted) {
            postEvent(AppEvent.EventCommentsRefresh(position = position), 200L)
            postEvent(AppEvent.EventTopicListRefresh(this.javaClass.name), 200L)
        }
    }

    companion object {
        /**
         * Writes the four extras under the keys the lazy properties read.
         */
        fun start(context: Context, topicId: String, learningCode: String, label: String, position: Int) {
            val intent = Intent(context, CourseDiscussDetailActivity::class.java)
            putExtras(
                intent,
                "topicId" to topicId,
                "learningCode" to learningCode,
                "label" to label,
                "position" to position
            )
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
