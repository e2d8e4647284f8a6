/*
 * Shows one discussion comment as a header, with a paged list of its replies below it. start packs
 * the comment, a learning code and a list position into the launch intent, and lazy properties
 * read them back. onCreate binds the header, sets up the reply adapter, then wires pull-to-refresh
 * and load-more to send ReplyList intents to the view model. The view model's results come back
 * through render, which replaces or appends rows and updates the reply count. On destroy, if
 * replyChanged is true, an event asks the comment list to refresh the item at position.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.post.postEvent
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityReplyListBinding
import com.prinelio.learning.databinding.LayoutReplyBinding
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.network.AppEnvManager
import com.hjq.shape.view.ShapeTextView
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent.EventCommentsRefresh
import image.HtmlImageGetter
import app.common.ImageLoader
import app.discuss.intent.ReplyListIntent
import app.discuss.intent.ReplyListResult
import app.calravex.UserSession
import app.common2.ActivityLauncher
import app.common2.DateUtils
import app.common2.HtmlTextUtils
import app.common2.initBack as setBackButton

class ReplyListActivity : BaseActivity<ReplyListResult, ReplyListIntent>() {

    companion object {
        fun start(context: Context, commentModel: CommentModel, learningCode: String, position: Int) {
            val intent = Intent(context, ReplyListActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "commentModel" to commentModel,
                "learningCode" to learningCode,
                "position" to position
            )
            // A context that is not an activity has no task to start into, so the new-task flag is
            // added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: ReplyListVM by lazy { ViewModelProvider(this)[ReplyListVM::class.java] }
    private val binding: ActivityReplyListBinding by lazy { ActivityReplyListBinding.inflate(layoutInflater) }
    /**
     * The !! throws if the activity was opened without a commentModel extra, so callers must go
     * through start.
     */
    private val commentModel: CommentModel by lazy { intent.getParcelableExtra<CommentModel>("commentModel")!! }
    /**
     * A missing learning code becomes an empty string and is still sent with every reply request.
     */
    private val learningCode: String by lazy { intent.getStringExtra("learningCode") ?: "" }
    private val position: Int by lazy { intent.getIntExtra("position", 0) }

    // When true, the comment list is told to refresh the item at [position] on destroy
    var replyChanged = false

    private fun setupRefreshLoad() {
        binding.stateLayout.onRefresh {
            // The true flag marks a refresh, and render uses it to replace the rows instead of
            // appending to them.
            viewModel.dispatch(ReplyListIntent.ReplyList(true, commentModel.id, learningCode))
        }.onLoadMore {
            viewModel.dispatch(ReplyListIntent.ReplyList(false, commentModel.id, learningCode))
        }.showLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: ReplyListResult) {
        when (viewState) {
            is ReplyListResult.ReplyList -> {
                // A refresh replaces all rows and closes the refresh indicator, while load-more
                // appends. For example, a refresh of 10 replies and then a load-more of 10 leaves
                // 20 rows.
                if (viewState.refresh) {
                    binding.rvReply.models = viewState.list
                    binding.stateLayout.finishRefresh()
                } else {
                    binding.rvReply.addModels(viewState.list)
                }
                binding.stateLayout.showContent()
                // The total from the latest page is written back into commentModel, so the header
                // count follows the server total rather than the number of loaded rows.
                commentModel.replyCount = viewState.total
                binding.countText.text = "回复${commentModel.replyCount}"
            }

            is ReplyListResult.Error -> {
                // On error, the loading state is simply replaced by content, and rows that were
                // already loaded stay as they are.
                binding.stateLayout.showContent()
            }
        }
    }

    /**
     * Label mapping used by both the header and the rows: a flag of 1 gives the teacher gradient
     * and text, 2 gives the self style, and any other value hides the label. The background is
     * still set up when the label is hidden.
     */
    private fun bindLabel(show: Boolean, teacher: Boolean, labelText: ShapeTextView) {
        labelText.isVisible = show
        if (teacher) {
            val shapeDrawableBuilder = labelText.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidGradientColors(
                ContextCompat.getColor(this, R.color.color_afccff),
                ContextCompat.getColor(this, R.color.color_e7dcf8)
            )
            shapeDrawableBuilder.intoBackground()
            labelText.text = getString(R.string.teacher)
        } else {
            val shapeDrawableBuilder = labelText.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidGradientColors(
                ContextCompat.getColor(this, R.color.color_f9e79b),
                ContextCompat.getColor(this, R.color.color_fecd66)
            )
            labelText.text = getString(R.string.self)
            shapeDrawableBuilder.intoBackground()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader() {
        binding.countText.text = "回复${commentModel.replyCount}"
        // A flag of 1 also shows the teacher-answer icon next to the header.
        binding.ivTeacherAnswer.isVisible = commentModel.userFlag == 1
        ImageLoader.loadAvatarImage(binding.ivHead, UserSession.getAvatarUrl(commentModel.createBy))
        binding.nameText.text = commentModel.createByName
        val showLabel = commentModel.userFlag == 2 || commentModel.userFlag == 1
        val teacherLabel = commentModel.userFlag == 1
        bindLabel(showLabel, teacherLabel, binding.tvLabel)
        binding.postTimeText.text = "发布于${DateUtils.formatRelativeTime(commentModel.createDateTime)}"
        // Relative image paths are resolved against the environment's base URL
        val imageGetter = HtmlImageGetter(binding.tvText, sourceModifier = { url ->
            if (!url.startsWith("http")) {
                // A relative source such as "/img/a.png" gets the environment base URL in front of
                // it. Any source beginning with "http", including "https", is left unchanged.
                AppEnvManager.env.xinweiUrl + url
            } else {
                url
            }
        })
        binding.tvText.setHtml(commentModel.content, imageGetter)
        binding.tvText.setOnClickATagListener(HtmlTextUtils.linkClickListener)
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        // An exit animation is set after every finish, including the back button.
        super.finish()
        overridePendingTransition(0, R.anim.out_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter animation is set before the content view so that it applies to this launch.
        overridePendingTransition(R.anim.in_anim, R.anim.fade_out_anim)
        setContentView(binding.root)
        setBackButton()
        // The header reads only commentModel, so it is filled at once, before any replies load.
        bindHeader()
        setupList()
        // Refresh and load-more are wired after setupList so that result rows always have their
        // item type registered.
        setupRefreshLoad()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (replyChanged) {
            // The refresh event is posted with a 200 ms delay, and only when replyChanged was set
            // during this screen's life.
            postEvent(EventCommentsRefresh(position = position), 200L)
        }
    }

    private fun initObservers() {}

    @SuppressLint("SetTextI18n")
    private fun setupList() {
        binding.rvReply.linear().setup {
            addType<PostReplyList>(R.layout.layout_reply)
            onBind {
                val model = getModel<PostReplyList>()
                // The binding is recreated from itemView on every bind because no binding is kept
                // per holder.
                val bind = LayoutReplyBinding.bind(itemView)
                ImageLoader.loadAvatarImage(bind.ivHead, UserSession.getAvatarUrl(model.createBy))
                // The second avatar, name and label belong to the user being replied to, using
                // acceptUserId and acceptUserFlag.
                ImageLoader.loadAvatarImage(bind.ivHead2, UserSession.getAvatarUrl(model.acceptUserId))
                bind.tvName.text = model.createByName
                bind.tvName2.text = model.acceptUserName
                val showLabel = model.userFlag == 2 || model.userFlag == 1
                val teacherLabel = model.userFlag == 1
                bindLabel(showLabel, teacherLabel, bind.tvLabel)
                val showLabel2 = model.acceptUserFlag == 2 || model.acceptUserFlag == 1
                val teacherLabel2 = model.acceptUserFlag == 1
                bindLabel(showLabel2, teacherLabel2, bind.tvLabel2)
                bind.tvPostTime.text = "发布于${DateUtils.formatRelativeTime(model.createDateTime)}"
                // Relative image paths are resolved against the environment's base URL
                val imageGetter = HtmlImageGetter(bind.tvContent, sourceModifier = { url ->
                    if (!url.startsWith("http")) {
                        AppEnvManager.env.xinweiUrl + url
                    } else {
                        url
                    }
                })
                bind.tvContent.setHtml(model.content, imageGetter)
                bind.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)
            }
        }
    }

}
