/*
 * Shows one comment at the top and a paged list of its replies below, and lets the user reply to
 * the comment or to any reply. User actions are turned into ReplyListIntent values dispatched to
 * the view model, and the resulting view states come back through render. A successful load
 * replaces or appends the list and updates the reply count; a successful reply clears the input
 * and reloads from the first page. The comment arrives as a parcelable extra and must be read in
 * onCreate before any init method, because every one of them uses it. If at least one reply was
 * posted, closing the screen posts a CommentChangedEvent with the original list position.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.AvatarUrlHelper
import com.prinelio.learning.common.CommentContentBuilder
import app.common2.HtmlTextUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActivityReplyListTeacherBinding
import com.prinelio.learning.databinding.LayoutReplyBinding
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.network.Api
import com.prinelio.learning.ui.dialog.ReplayPopWindow
import com.wosika.kale.base.BaseActivity
import app.common2.DateUtils
import event.AppEvents
import image.HtmlImageGetter
import app.common.ImageLoader
import toast.ToastUtils

/**
 * @description 回复列表页面
 */
class ReplyListActivity : BaseActivity<ReplyListViewState, ReplyListIntent>() {

    companion object {
        /**
         * The extra keys here must match the ones read back in this class; NEW_TASK is added
         * because starting an activity from a non-activity context requires it.
         */
        fun start(context: Context, commentModel: CommentModel, learningCode: String, position: Int) {
            context.startActivity(Intent(context, ReplyListActivity::class.java).apply {
                putExtras(
                    "commentModel" to commentModel, "learningCode" to learningCode,
                    "position" to position
                )
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    /**
     * 是否有回复操作
     */
    private var replyPosted = false

    /**
     * Scoped to this activity, so it is kept across recreation; the viewModel override hands this
     * same instance to the base class.
     */
    private val replyListViewModel by lazy { ViewModelProvider(this)[ReplyListViewModel::class.java] }

    override val viewModel: ReplyListViewModel get() = replyListViewModel

    private val binding by lazy { ActivityReplyListTeacherBinding.inflate(layoutInflater) }
    private lateinit var commentModel: CommentModel

    /**
     * Read from the intent on every access and -1 when the extra is absent; only used for the
     * event sent in onDestroy.
     */
    private val position: Int
        get() = intent.getIntExtra("position", -1)

    /**
     * Falls back to an empty string when missing; it is sent with every load and submit intent.
     */
    private val learningCode by lazy { intent.getStringExtra("learningCode") ?: "" }

    override fun finish() {
        super.finish()
        // Exit animation, paired with the enter animation set in onCreate.
        overridePendingTransition(0, R.anim.out_anim)
    }

    /**
     * 处理页面状态
     */
    @SuppressLint("SetTextI18n")
    override fun render(viewState: ReplyListViewState) {
        when (viewState) {
            is ReplyListViewState.LoadSuccess -> {
                // isRefresh decides replace versus append; only the refresh path ends the
                // pull-to-refresh indicator.
                if (viewState.isRefresh) {
                    // 刷新数据
                    binding.rvReply.models = viewState.list
                    binding.stateLayout.finishRefresh()
                } else {
                    // 加载更多
                    binding.rvReply.addModels(viewState.list)
                }
                binding.stateLayout.showContent()

                // 更新回复数量
                commentModel.replyCount = viewState.replyCount
                // The count from the server is written back into commentModel so the header and
                // any later use agree with the latest load.
                binding.tvCount.text = "回复${commentModel.replyCount}"
            }

            is ReplyListViewState.ReplySuccess -> {
                // 回复成功，清空编辑框
                replyPosted = true
                // Clearing the text also disables the publish button through the TextWatcher in
                // initListeners.
                binding.tvReply.setText("")

                // 刷新数据
                viewModel.dispatch(ReplyListIntent.LoadReplies(true, commentModel.id, learningCode))
            }

            is ReplyListViewState.LoadError -> {
                // 加载失败
                binding.stateLayout.showContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter animation; finish plays the matching out animation.
        overridePendingTransition(R.anim.in_anim, R.anim.fade_out_anim)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)

        // Throws if the extra is missing, so callers must go through start; the init calls below
        // all depend on this field.
        commentModel = intent.getParcelableExtra("commentModel")!!

        initView()
        initReplyList()
        initRefresh()
        initListeners()
    }

    /**
     * 初始化视图数据
     */
    @SuppressLint("SetTextI18n")
    private fun initView() = binding.run {
        // Only the hint is shortened: a 15-character name becomes its first 13 characters plus
        // "...", while the name label and dialog title use the full name.
        val name = if (commentModel.createByName.length > 13)
            "${commentModel.createByName.substring(0, 13)}..."
        else commentModel.createByName
        tvReply.hint = "回复：$name"
        tvCount.text = "回复${commentModel.replyCount}"
        // The teacher badge shows only for userFlag 1.
        ivTeacherAnswer.visibility =
            if (commentModel.userFlag == 1) View.VISIBLE else View.GONE
        ImageLoader.load(ivHead, AvatarUrlHelper.getAvatarUrl(commentModel.createBy))
        tvName.text = commentModel.createByName
        // 0 and 1 have their own labels; any other value, including unexpected ones, is shown as
        // administrator.
        tvLabel.text = when (commentModel.userFlag) {
            0 -> "学生"
            1 -> "教师"
            else -> "管理员"
        }
        tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(commentModel.createDateTime)
        // Relative image sources in the comment HTML are completed by ImageUrlResolver before
        // loading.
        tvText.setHtml(
            commentModel.content, HtmlImageGetter(tvText, sourceModifier = ImageUrlResolver)
        )
        tvText.setOnClickATagListener(HtmlTextUtils.linkClickListener)
        // Avatar, name and text all open the same dialog aimed at the comment itself: the post id
        // is the comment id and the reply goes to its author.
        ivHead.setOnClickListener {
            replyPost(
                "回复：${commentModel.createByName}",
                commentModel.id,
                commentModel.createBy
            )
        }
        tvName.setOnClickListener {
            replyPost(
                "回复：${commentModel.createByName}",
                commentModel.id,
                commentModel.createBy
            )
        }
        tvText.setOnClickListener {
            replyPost(
                "回复：${commentModel.createByName}",
                commentModel.id,
                commentModel.createBy
            )
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() = binding.run {
        // 发布按钮
        btnPublish.setOnClickListener {
            // The empty check runs on the formatted result, so input that formats to nothing is
            // rejected even though the button was enabled.
            val content = CommentContentBuilder.formatContent(tvReply.text.toString())
            if (content.isEmpty()) {
                ToastUtils.show("请输入评论内容")
                return@setOnClickListener
            }
            // Publishing from the bottom bar always replies to the comment's author.
            submitReplyActivity(commentModel.id, commentModel.createBy, content)
        }

        // 输入框监听
        tvReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 更新发布按钮状态
                btnPublish.isEnabled = s != null && s.isNotEmpty()
            }

        })

        // 点击输入框打开回复弹窗
        tvReply.setOnClickListener {
            // Tapping the input opens the reply dialog rather than typing inline.
            replyPost("回复：${commentModel.createByName}", commentModel.id, commentModel.createBy)
        }
    }

    /**
     * 初始化评论列表
     */
    @SuppressLint("SetTextI18n")
    private fun initReplyList() = binding.rvReply.linear().setup {
        // Every row is a PostReplyList bound to layout_reply.
        addType<PostReplyList>(R.layout.layout_reply)

        onBind {
            // Row views are bound from itemView on each bind, since rows are reused.
            val binding = LayoutReplyBinding.bind(itemView)
            val model = getModel<PostReplyList>()

            // 头像
            ImageLoader.load(binding.ivHead, AvatarUrlHelper.getAvatarUrl(model.createBy))
            // The replied-to user's photo comes from Api.getPhotoUrl, with an empty id when
            // acceptUserId is null.
            ImageLoader.load(binding.ivHead2, Api.getPhotoUrl(model.acceptUserId ?: ""))
            // 姓名
            binding.tvName.text = model.createByName
            binding.tvName2.text = model.acceptUserName
            // 教师标签
            binding.tvLabel.text = when (model.userFlag) {
                0 -> "学生"
                1 -> "教师"
                else -> "管理员"
            }
            // Same label mapping as the author, applied to the replied-to user.
            binding.tvLabel2.text = when (model.acceptUserFlag) {
                0 -> "学生"
                1 -> "教师"
                else -> "管理员"
            }
            // 时间
            binding.tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(model.createDateTime)
            // 内容
            binding.tvContent.setHtml(
                model.content, HtmlImageGetter(binding.tvContent, sourceModifier = ReplyImageUrlResolver)
            )
            // 点击Link监听
            binding.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)

            // 点击事件
            binding.clReply.setOnClickListener {
                // A reply to a reply still uses the row's postId, not an id of the row itself, so
                // new replies stay under the same post; only the recipient changes to the row's
                // author.
                replyPost(
                    "回复：${model.createByName}",
                    model.postId,
                    model.createBy
                )
            }
            binding.tvContent.setOnClickListener {
                replyPost(
                    "回复：${model.createByName}",
                    model.postId,
                    model.createBy
                )
            }
        }
    }

    private fun replyPost(title: String, postId: String, acceptUserId: String) {
        // The current draft pre-fills the dialog so nothing typed is lost.
        val replyText = binding.tvReply.text.toString()
        // The dialog gets the parent comment's topicId whichever item is being replied to.
        val topicId = commentModel.topicId
        // The first callback writes the dialog text back into the input as a draft; the second
        // formats and submits it, with no empty check on this path.
        val dialog = ReplayPopWindow(
            this,
            false,
            replyText,
            title,
            topicId,
            learningCode,
            { result ->
                binding.tvReply.setText(result)
            }, { result ->
                // 发布回复
                val content = CommentContentBuilder.formatContent(result)

                submitReplyActivity(postId, acceptUserId, content)
            })
        dialog.showPopupWindow()
    }

    private fun submitReplyActivity(postId: String, acceptUserId: String, content: String) {
        // Every submission goes through here, which adds learningCode to the intent.
        viewModel.dispatch(
            ReplyListIntent.SubmitReply(
                postId, acceptUserId, content, learningCode
            )
        )
    }

    /**
     * 初始化刷新
     */
    private fun initRefresh() = binding.stateLayout.onRefresh {
        // Pull-to-refresh reloads the first page; load-more passes false so render appends instead
        // of replacing. Only this refresh callback and a successful reply dispatch a reload, so
        // the first load comes from here.
        viewModel.dispatch(
            ReplyListIntent.LoadReplies(
                true, commentModel.id, learningCode
            )
        )
    }.onLoadMore {
        viewModel.dispatch(
            ReplyListIntent.LoadReplies(
                false, commentModel.id, learningCode
            )
        )
    }.showLoading()

    override fun onDestroy() {
        super.onDestroy()
        // 有回复时发送事件
        if (replyPosted) {
            val event = AppEvents.CommentChangedEvent(
                position = position,
            )
            // Posted through the application-scoped EventBusCore under the event's class name with
            // 200L as its last argument, so the receiver can update the item at this position
            // after the activity is gone.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvents.CommentChangedEvent::class.java.name, event, 200L)
        }
    }
}
