/*
 * Shows one discussion comment with its paged replies, and lets the user reply either to the
 * comment itself or to any reply in the list. User actions are sent as ReplyEvent values to
 * DiscussReplyListVM through dispatch, and the resulting ReplyListEvent states come back through
 * render, which fills the header and the list. render treats an Idle state as a changed thread: it
 * reloads the first page and sets replyChanged, and onDestroy then posts a comments-refresh event.
 * A single ReplyCommentPop is shared by every reply action, and each one rewrites its hint, text
 * and publishListener before showing it.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityDiscussReplyListBinding
import com.prinelio.learning.databinding.ItemReplyBinding
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.popup.ReplyCommentPop
import com.wosika.kale.base.BaseActivity
import app.discuss.ReplyEvent
import app.discuss.ReplyListEvent
import app.event.AppEvent
import app.time.HtmlTextHelper
import image.HtmlImageGetter
import app.common.ImageLoader
import toast.ToastUtils
import app.common2.startActivity
import app.common2.DateUtils
import app.common2.HtmlTextUtils
import app.common2.initBack as setBackButton
import app.common2.setTitleRes

class DiscussReplyListActivity :
    BaseActivity<ReplyListEvent, ReplyEvent>() {
    companion object {
        /**
         * The extra keys here must match the ones the lazy fields below read back, and position is
         * only carried through so that onDestroy can return it in the refresh event.
         */
        fun start(context: Context, commentModel: CommentModel, learningCode: String, position: Int) {
            context.startActivity<DiscussReplyListActivity>(
                "commentModel" to commentModel,
                "learningCode" to learningCode,
                "position" to position
            )
        }

    }

    /**
     * comment is null if the extra is missing, so every id read from it below falls back to an
     * empty string.
     */
    private val commentLazy = lazy { intent.getParcelableExtra<CommentModel>("commentModel") }
    private val comment by commentLazy
    private val learningCodeLazy = lazy { intent.getStringExtra("learningCode") ?: "" }
    private val learningCode by learningCodeLazy
    private val positionLazy = lazy { intent.getIntExtra("position", 0) }
    private val position by positionLazy

    /**
     * The view model is built on first access, so learningCode is read from the intent at that
     * moment rather than at construction.
     */
    private val viewModelLazy = lazy {
        createViewModel {
            DiscussReplyListVM(learningCode)
        }
    }

    override val viewModel: DiscussReplyListVM by viewModelLazy
    private val bindingLazy = lazy {
        ActivityDiscussReplyListBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy
    private lateinit var replyComment: ReplyCommentPop

    // Tells the comment list to refresh when this screen closes
    private var replyChanged = false

    /**
     * initReplyPopup must run before any click or list bind can touch the lateinit replyComment,
     * and setupRefresh runs last, ending with showLoading.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.comment_reply)
        initReplyPopup()
        setupReplyClick()
        setupRecycler()
        setupRefresh()

    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: ReplyListEvent) {
        // For Idle, the draft in commentButton is cleared and page one is reloaded with
        // commentSuccess set to true, so the refresh branch below skips bindPostHeader and leaves
        // the header as it is.
        if (viewState == ReplyListEvent.Idle) {
            replyChanged = true
            binding.commentButton.text = ""
            viewModel.dispatch(ReplyEvent.ReplyList(commentSuccess = true, refresh = true, postId = comment?.id ?: ""))
            return
        }
        if (viewState is ReplyListEvent.Error) {
            binding.stateLayout.showError()
            return
        }
        if (viewState is ReplyListEvent.ReplyList) {
            // A refresh replaces the whole list and ends the refresh spinner, while a load-more
            // appends the page to the models already shown.
            if (viewState.refresh) {
                if (!viewState.commentSuccess) {
                    bindPostHeader()
                }
                binding.replyList.models = viewState.list
                binding.stateLayout.finishRefresh()
            } else {
                binding.replyList.addModels(viewState.list)
            }
            binding.stateLayout.setNoMoreData(viewState.noMoreData)
            binding.stateLayout.showContent()
            binding.noMoreLayout.visibility = if (viewState.noMoreData) View.VISIBLE else View.GONE
            // The total is written back into the comment from the intent, so a later
            // bindPostHeader call shows the updated count.
            comment?.replyCount = viewState.total
            binding.commentCount.text = "共有${comment?.replyCount}条回复"
            return

        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindPostHeader() {
        // On the first load, render overwrites this text right after this call with the
        // total-based line, so the wording shown here is replaced straight away.
        binding.commentCount.text = "回复${comment?.replyCount}"
        ImageLoader.loadAvatarImage(binding.headImage, Api.getPhotoUrl(comment?.createBy ?: ""))
        binding.name.text = comment?.createByName
        binding.postTime.text = "发布于${DateUtils.formatRelativeTime(comment?.createDateTime ?: "")}"

        binding.text.text = HtmlTextHelper.renderHtmlWithClickHandler(
            textView = binding.text,
            html = comment?.content ?: ""
        ) {
            // Any click handled inside the rendered comment HTML only shows this toast and does
            // not open anything.
            ToastUtils.showToast("请在PC端查看")
        }
    }

    private fun showReplyPopup(view: View) {
        replyComment.hint = "回复 @${comment?.createByName}"
        // The draft is restored from commentButton, which textListener keeps in sync with the
        // popup's text, so unsent text survives closing and reopening the popup.
        replyComment.text = binding.commentButton.text.toString()
        // When replying to the main comment, the target is the comment's id and its author.
        replyComment.publishListener = { content, _ ->
            viewModel.dispatch(ReplyEvent.CommentReply(comment?.id ?: "", comment?.createBy ?: "", content ?: ""))
        }
        replyComment.showPopupWindow()
    }

    private fun setupReplyClick() {
        binding.commentButton.setOnClickListener { showReplyPopup(it) }
    }

    private fun setupRecycler() {
        binding.replyList.linear().setup {
            addType<PostReplyList>(R.layout.item_reply)
            onBind {
                val model = getModel<PostReplyList>()
                val binding = ItemReplyBinding.bind(itemView)
                ImageLoader.loadAvatarImage(binding.ivHead, Api.getPhotoUrl(model.createBy))
                binding.tvName.text = model.createByName
                binding.tvName2.text = model.acceptUserName
                // 0 maps to student and 1 to teacher; any other value, including unexpected ones,
                // is labelled admin.
                binding.tvLabel.text = when (model.userFlag) {
                    0 -> "学生"
                    1 -> "教师"
                    else -> "管理员"
                }
                binding.tvLabel2.text = when (model.acceptUserFlag) {
                    0 -> "学生"
                    1 -> "教师"
                    else -> "管理员"
                }
                binding.tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(model.createDateTime)
                binding.tvContent.setHtml(
                    model.content,
                    HtmlImageGetter(
                        binding.tvContent,
                        sourceModifier = {
                            if (it.startsWith("http")) it else AppEnvManager.getEnv().microServerUrl + it
                        }
                    )
                )
                binding.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)
                binding.clReply.setOnClickListener {
                    replyComment.hint = "回复 @${model.createByName}"
                    // Replying to a reply starts with empty text, and the publish target is
                    // switched to that reply's postId and author.
                    replyComment.text = ""
                    replyComment.publishListener = { content, _ ->
                        viewModel.dispatch(
                            ReplyEvent.CommentReply(
                                model.postId, model.createBy, content ?: ""
                            )
                        )
                    }
                    replyComment.showPopupWindow()
                }
            }
        }
    }


    private fun initReplyPopup() {
        replyComment = ReplyCommentPop(
            this,
            false,
            null,
            textListener = {
                binding.commentButton.text = it
            })
    }

    private fun setupRefresh() {
        // Both callbacks send commentSuccess as false, so a pull-to-refresh also rebinds the
        // header, and load-more passes refresh as false so the next page is appended.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(ReplyEvent.ReplyList(commentSuccess = false, refresh = true, postId = comment?.id ?: ""))
        }.onLoadMore {
            viewModel.dispatch(ReplyEvent.ReplyList(commentSuccess = false, refresh = false, postId = comment?.id ?: ""))
        }.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is keyed by the class name of EventCommentsRefresh and carries the position
        // passed to start.
        if (replyChanged) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(
                    AppEvent.EventCommentsRefresh::class.java.name,
                    AppEvent.EventCommentsRefresh(position = position),
                    200L
                )
        }
    }
}
