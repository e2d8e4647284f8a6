/*
 * Shows one forum post with its comments, and lets the user comment, reply, collect the post, and
 * pin, feature or delete it. onCreate wires the list, refresh and click handlers, then sends
 * LoadPost and LoadComments intents to PostDetailViewModel. Each resulting state comes back
 * through render, which updates the header, the comment list and the counters. The post field
 * holds the latest loaded BBSModel; the collect and menu handlers do nothing until a Loaded state
 * has set it. Changes are announced to other screens as PostChangedEvent and CommentChangedEvent
 * on the application-scope event bus.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.common2.initBack
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.applyTagStyle
import com.prinelio.learning.common.toCommentContent
import app.common2.AppContextHolder
import app.common2.HtmlTextUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.setTitleText
import com.prinelio.learning.databinding.ActPostDetailBinding
import com.prinelio.learning.databinding.ItemPostCommentTeacherBinding
import com.prinelio.learning.databinding.LayoutCommentBinding
import com.prinelio.learning.databinding.LayoutReplyBinding
import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.IPostItem
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.dialog.ReplayPopWindow
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.compose.DrawableTextSpan as TagSpan
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo
import com.wosika.kale.base.BaseActivity
import app.common2.DateUtils
import event.AppEvents
import image.HtmlImageGetter
import app.common.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import com.drake.spannable.replaceSpan
import toast.showToast

class PostDetailActivity : BaseActivity<PostDetailViewState, PostDetailIntent>() {

    companion object {
        /**
         * Does nothing when context is null. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK,
         * as Android requires when starting an activity from outside one. The extra keys "id",
         * "position" and "learningCode" must match the ones read by the properties below.
         */
        fun startActivity(context: Context?, id: String, position: Int, learningCode: String) {
            if (context != null) {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to id,
                    "position" to position,
                    "learningCode" to learningCode
                )
                val intent = Intent(context, PostDetailActivity::class.java)
                intent.putExtras(*pairs)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    private val viewModelLazy by lazy {
        ViewModelProvider(this)[PostDetailViewModel::class.java]
    }

    private val binding by lazy {
        ActPostDetailBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the extra is missing.
     */
    private val learningCode by lazy {
        intent.getStringExtra("learningCode") ?: ""
    }

    /**
     * Read from the intent on every access and throws if the "id" extra is absent, so callers must
     * go through startActivity.
     */
    private val postId: String
        get() = intent.getStringExtra("id")!!

    /**
     * -1 when the extra is missing; it is only sent back inside the CommentChangedEvent posted
     * from onDestroy.
     */
    private val position: Int
        get() = intent.getIntExtra("position", -1)

    /**
     * Set only by the Commented state and read in onDestroy to decide whether other screens are
     * told about changes.
     */
    private var needsRefresh = false
    /**
     * Null until the first Loaded state; the collect handler and the moderation menu return early
     * while it is null.
     */
    private var post: BBSModel? = null
    /**
     * Starts as postCount + replyCount from each Loaded state and gains one per Commented state,
     * so the header changes before the reload arrives. Example: postCount 3 and replyCount 4 show
     * "评论7"; after sending a comment it shows "评论8".
     */
    private var replyCount = 0

    override val viewModel: PostDetailViewModel get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // While the activity is at least STARTED, any CommentChangedEvent reloads comments from
        // the first page and clears the draft in tvReplay.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                AppEvents.CommentChangedEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: AppEvents.CommentChangedEvent ->
                launch(Dispatchers.Main) {
                    viewModel.dispatch(PostDetailIntent.LoadComments(postId, true, learningCode))
                    binding.tvReplay.setText("")
                }
            }

        initBack()
        setTitleText(getString(R.string.post_detail))
        setupReplyList()
        setupRefresh()
        bindClickListeners()

        // The first LoadPost passes true while later reloads pass false; render redraws avatar,
        // name and body only when the Loaded state reports isFirstLoad. For LoadComments, true
        // means the first page replaces the list.
        viewModel.dispatch(PostDetailIntent.LoadPost(postId, true, learningCode))
        viewModel.dispatch(PostDetailIntent.LoadComments(postId, true, learningCode))

        // Hides the bottom comment bar while the soft keyboard is open.
        KeyboardVisibilityEvent.setEventListener(this, this) { isOpen ->
            onKeyboardVisibilityChanged(isOpen)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Events are posted with a 200 ms delay, and only if a comment was sent from this screen.
        if (needsRefresh) {
            val commentEvent = AppEvents.CommentChangedEvent(position = position)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvents.CommentChangedEvent::class.java.name, commentEvent, 200L)
            val postEvent = AppEvents.PostChangedEvent(PostDetailActivity::class.java.name)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvents.PostChangedEvent::class.java.name, postEvent, 200L)
        }
    }

    private fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        launch {
            // The bar's visibility changes only 200 ms after the keyboard event is reported.
            delay(200)
            binding.llToComment.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.tvReplay.setOnClickListener { onReplyButtonClick(it) }
        binding.ivComment.setOnClickListener { onCommentButtonClick(it) }
        binding.btnPublish.setOnClickListener { onSendCommentClick(it) }
        binding.header1.llCollect.setOnClickListener { onCollectClick(it) }
        binding.rlDot.setOnClickListener { showModerationMenu(it) }
    }

    private fun onReplyButtonClick(view: View) {
        // The popup starts with the current draft. Each edit is copied back into tvReplay, and
        // publish is enabled only for non-empty text. Publishing sends the text through
        // toCommentContent as a SendComment intent.
        ReplayPopWindow(
            context = this,
            initText = binding.tvReplay.text.toString(),
            id = postId,
            learningCode = learningCode,
            textListener = { text ->
                binding.btnPublish.isEnabled = text.isNotEmpty()
                binding.tvReplay.setText(text)
            },
            publishListener = { text ->
                viewModel.dispatch(PostDetailIntent.SendComment(postId, text.toCommentContent(), learningCode))
            }
        ).showPopupWindow()
    }

    private fun onCommentButtonClick(view: View) {
        // Hands the current draft to CommentActivity.
        CommentActivity.launch(this, postId, binding.tvReplay.text, learningCode)
    }

    private fun onSendCommentClick(view: View) {
        val text = binding.tvReplay.text.toString()
        // Only an empty string is rejected with a toast; whitespace-only text is still sent.
        if (text.isEmpty()) {
            showToast("请输入评论内容")
        } else {
            viewModel.dispatch(PostDetailIntent.SendComment(postId, text.toCommentContent(), learningCode))
        }
    }

    private fun onCollectClick(view: View) {
        // This handler only requests the toggle. The local flag and count change later, in the
        // Collected state.
        val currentPost = post ?: return
        // When not yet collected, tvCollectAnim floats up 280 px over 900 ms and is then hidden
        // and reset to its start position. Already collected posts skip the animation and dispatch
        // Collect at once.
        if (currentPost.isCollectFlag == 0) {
            binding.header1.tvCollectAnim.visibility = View.VISIBLE
            binding.header1.tvCollectAnim.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(900L)
                .translationY(-280f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.header1.tvCollectAnim.visibility = View.INVISIBLE
                        binding.header1.tvCollectAnim.translationY = 0f
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            // The Collect intent goes out 200 ms after the animation starts and reads post at that
            // moment.
            binding.header1.tvCollectAnim.postDelayed({
                viewModel.dispatch(PostDetailIntent.Collect(post!!.id))
            }, 200)
        } else {
            viewModel.dispatch(PostDetailIntent.Collect(post!!.id))
        }
    }

    private fun showModerationMenu(view: View) {
        val currentPost = post ?: return
        // The menu has four items by position: 0 toggles top, 1 toggles essence, 2 deletes, 3
        // cancels. The color interceptor and the click listener both depend on this order.
        BottomMenu.show(
            arrayListOf<CharSequence>(
                if (currentPost.isTop) "取消置顶" else "置顶",
                if (post!!.isEssence) "取消精华" else "精华",
                "删除",
                "取消"
            )
        ).setMenuItemTextInfoInterceptor(object : MenuItemTextInfoInterceptor<BottomMenu>() {
            override fun menuItemTextInfo(
                dialog: BottomMenu?,
                index: Int,
                menuText: String?
            ): TextInfo {
                val textInfo = TextInfo()
                when (index) {
                    0 -> textInfo.setFontColor(AppContextHolder.context.resources.getColor(R.color.main_color))
                    1 -> textInfo.setFontColor(AppContextHolder.context.resources.getColor(R.color.main_color))
                    2 -> textInfo.setFontColor(AppContextHolder.context.resources.getColor(R.color.common_red))
                    else -> textInfo.setFontColor(AppContextHolder.context.resources.getColor(R.color.color333333))
                }
                return textInfo
            }
        }).setOnMenuItemClickListener { menu, text, index ->
            if (post == null) return@setOnMenuItemClickListener true
            when (index) {
                // The flag sent is the opposite of the current state, e.g. isTop true sends
                // topFlag 0. Each request sets only one of topFlag or niceFlag.
                0 -> viewModel.dispatch(
                    PostDetailIntent.SetTopOrEssence(TopOrNiceParam(id = post!!.id, topFlag = if (post!!.isTop) 0 else 1))
                )

                1 -> viewModel.dispatch(
                    PostDetailIntent.SetTopOrEssence(TopOrNiceParam(id = post!!.id, niceFlag = if (post!!.isEssence) 0 else 1))
                )

                // Deletion is dispatched only after the user confirms in YesOrNoDialog; the
                // Deleted state then closes the screen.
                2 -> {
                    val dialog = YesOrNoDialog(this)
                    dialog.title = "删贴"
                    dialog.message = "确定删除该贴子吗？"
                    dialog.confirmCallback = {
                        viewModel.dispatch(PostDetailIntent.DeletePost(post!!.id))
                        dialog.dismiss()
                    }
                    dialog.showPopupWindow()
                }
            }
            false
        }
    }

    private fun setupReplyList() {
        // The list does not take part in nested scrolling.
        binding.rv.isNestedScrollingEnabled = false
        binding.rv.linear().setup {
            addType<CommentModel>(R.layout.item_post_comment_teacher)
            onBind {
                onBindItemPostComment(this)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBindItemPostComment(holder: BindingAdapter.BindingViewHolder) {
        val item = ItemPostCommentTeacherBinding.bind(holder.itemView)
        val commentBinding = LayoutCommentBinding.bind(item.layoutComment.root)
        val model = holder.getModel<CommentModel>()

        commentBinding.ivTeacherAnswer.visibility = if (model.userFlag == 1) View.VISIBLE else View.GONE
        ImageLoader.load(commentBinding.ivHead, model.createByPhotoLink)
        commentBinding.tvName.text = model.createByName
        commentBinding.tvLabel.text = model.getUserFlag()
        commentBinding.tvPostTime.text = "发布于${DateUtils.formatRelativeTime(model.createDateTime)}"
        // Image sources that do not start with "http" (which also covers https) get microServerUrl
        // prepended; others are used unchanged.
        commentBinding.tvContent.setHtml(
            model.content,
            HtmlImageGetter(commentBinding.tvContent, sourceModifier = { source ->
                if (!source.startsWith("http")) AppEnvManager.env.microServerUrl + source else source
            })
        )
        commentBinding.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)

        // renderPostHeader also sets this header listener; whichever of the two ran last is in
        // effect.
        binding.header2.tvContent.setOnClickATagListener { _, _, _ ->
            showToast("请在pc端查看")
            true
        }

        commentBinding.ivHead.setOnClickListener {
            showReplyDialog(false, "回复：${model.createByName}", model.id, model.createBy)
        }

        commentBinding.tvName.setOnClickListener {
            showReplyDialog(false, "回复：${model.createByName}", model.id, model.createBy)
        }

        commentBinding.tvContent.setOnClickListener {
            showReplyDialog(false, "回复：${model.createByName}", model.id, model.createBy)
        }

        item.llAllReply.setOnClickListener {
            // The row's modelPosition goes with the model to ReplyListActivity.
            ReplyListActivity.start(this, model, learningCode, holder.modelPosition)
        }

        item.rvReply.isNestedScrollingEnabled = false
        val adapter = item.rvReply.linear().setup {
            addType<PostReplyList>(R.layout.layout_reply)

            onClick(R.id.clReply, R.id.tvContent) {
                ReplyListActivity.start(this@PostDetailActivity, model, learningCode, holder.modelPosition)
            }

            onBind {
                onBindReply(this)
            }
        }
        // At most two replies are previewed: longer lists are cut to a subList view of the first
        // two, shorter ones are used as they are, including null.
        adapter.models =
            if (!model.postReplylist.isNullOrEmpty() && model.postReplylist.size > 2) {
                model.postReplylist.subList(0, 2)
            } else {
                model.postReplylist
            }

        // The preview box depends on the list's contents, while the "all replies" link depends on
        // replyCount. Example: replyCount 5 shows the link as "查看全部3条回复".
        item.llChildComment.visibility =
            if (!model.postReplylist.isNullOrEmpty()) View.VISIBLE else View.GONE
        item.llAllReply.visibility =
            if (model.replyCount > 2) View.VISIBLE else View.GONE
        item.tvAllReply.text = "查看全部${model.replyCount - 2}条回复"
    }

    @SuppressLint("SetTextI18n")
    private fun onBindReply(holder: BindingAdapter.BindingViewHolder) {
        val reply = holder.getModel<PostReplyList>()
        val replyBinding = LayoutReplyBinding.bind(holder.itemView)
        ImageLoader.load(replyBinding.ivHead, reply.createByPhotoLink)
        ImageLoader.load(replyBinding.ivHead2, Api.getPhotoUrl(reply.acceptUserId ?: ""))
        replyBinding.tvName.text = reply.createByName
        replyBinding.tvName2.text = reply.acceptUserName
        replyBinding.tvLabel.text = when (reply.userFlag) {
            0 -> "学生"
            1 -> "教师"
            else -> "管理员"
        }
        replyBinding.tvLabel2.text = when (reply.acceptUserFlag) {
            0 -> "学生"
            1 -> "教师"
            else -> "管理员"
        }
        replyBinding.tvPostTime.text = "发布于${DateUtils.formatRelativeTime(reply.createDateTime)}"
        // Reply images use the same rule for relative sources as the comment body.
        replyBinding.tvContent.setHtml(
            reply.content,
            HtmlImageGetter(replyBinding.tvContent, sourceModifier = { source ->
                if (!source.startsWith("http")) AppEnvManager.env.microServerUrl + source else source
            })
        )
        replyBinding.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)
    }

    private fun setupRefresh() {
        // Pull-to-refresh reloads the post without redrawing its header and fetches comments from
        // the first page; load-more asks for the next page.
        binding.stateLayout
            .onRefresh {
                viewModel.dispatch(PostDetailIntent.LoadPost(postId, false, learningCode))
                viewModel.dispatch(PostDetailIntent.LoadComments(postId, true, learningCode))
            }
            .onLoadMore {
                viewModel.dispatch(PostDetailIntent.LoadComments(postId, false, learningCode))
            }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun render(viewState: PostDetailViewState) {
        when (viewState) {
            is PostDetailViewState.Loaded -> {
                post = viewState.post
                if (viewState.isFirstLoad) {
                    renderPostHeader(viewState.post)
                }

                // Time, title, collect count and comment count are refreshed on every Loaded
                // state, not only the first.
                binding.header1.tvPostTime.text =
                    "发布于${DateUtils.formatRelativeTime(post?.createDateTime ?: "")}"
                binding.header1.tvTitle.applyTagStyle()
                // In the joined title, every occurrence of IPostItem.TOP_TAG and
                // IPostItem.ESSENCE_TAG is replaced by a drawable tag span with 6 padding.
                binding.header1.tvTitle.text =
                    (post?.getTopString() + post?.getEssenceString() + post?.title)
                        .replaceSpan(IPostItem.TOP_TAG) {
                            TagSpan(this@PostDetailActivity, R.drawable.bg_top, R.color.color_5d2e05, "置顶").apply {
                                setPadding(6)
                            }
                        }
                        .replaceSpan(IPostItem.ESSENCE_TAG) {
                            TagSpan(this@PostDetailActivity, R.drawable.bg_essence, R.color.white, "精华").apply {
                                setPadding(6)
                            }
                        }

                binding.header1.tvCollectCount.text = post?.collectCount.toString()
                // Grey when not collected, the main color otherwise; ivCollect's selected state
                // follows the same flag.
                binding.header1.tvCollectCount.setTextColor(
                    resources.getColor(
                        if (post?.isCollectFlag == 0) {
                            R.color.color666666
                        } else {
                            R.color.main_color
                        }
                    )
                )
                binding.header1.ivCollect.isSelected = post?.isCollectFlag == 1
                replyCount = post!!.postCount + post!!.replyCount
                binding.header3.headerText.text = "评论${replyCount}"
                // The comment header is hidden when the total is zero.
                binding.header3.headerText.visibility = if (replyCount != 0) View.VISIBLE else View.GONE
            }

            is PostDetailViewState.Refreshing -> {
                // A Refreshing state only triggers another post reload.
                viewModel.dispatch(PostDetailIntent.LoadPost(postId, false, learningCode))
            }

            is PostDetailViewState.ListLoaded -> {
                onRepliesLoaded(viewState)
            }

            is PostDetailViewState.Commented -> {
                // Counts the new comment right away, clears the draft, reloads the post and the
                // first page of comments, and marks the screen so onDestroy notifies other
                // screens.
                replyCount++
                binding.header3.headerText.text = "评论${replyCount}"
                binding.header3.headerText.visibility = if (replyCount != 0) View.VISIBLE else View.GONE
                binding.tvReplay.setText("")
                viewModel.dispatch(PostDetailIntent.LoadPost(postId, false, learningCode))
                viewModel.dispatch(PostDetailIntent.LoadComments(postId, true, learningCode))
                needsRefresh = true
            }

            is PostDetailViewState.RefreshFinished -> {
                // Ends both the refresh and the load-more indicators, whichever was running.
                binding.stateLayout.finishRefresh()
                binding.stateLayout.finishLoadMore()
                binding.stateLayout.showContent()
            }

            is PostDetailViewState.Deleted -> {
                showToast("删除成功")
                // Other screens are told the post changed, 200 ms later, before this screen
                // closes.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvents.PostChangedEvent::class.java.name,
                        AppEvents.PostChangedEvent(PostDetailActivity::class.java.name),
                        200L
                    )
                finish()
            }

            is PostDetailViewState.Collected -> {
                // Flips the local flag and adjusts the count without a reload. Example: collected
                // with count 5 becomes not collected with count 4. A PostChangedEvent follows.
                if (post?.isCollectFlag == 1) {
                    post?.isCollectFlag = 0
                    post!!.collectCount -= 1
                } else {
                    post?.isCollectFlag = 1
                    post!!.collectCount += 1
                }
                binding.header1.tvCollectCount.text = post?.collectCount.toString()
                binding.header1.tvCollectCount.setTextColor(
                    resources.getColor(
                        if (post?.isCollectFlag == 0) {
                            R.color.color666666
                        } else {
                            R.color.main_color
                        }
                    )
                )
                binding.header1.ivCollect.isSelected = post?.isCollectFlag == 1
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvents.PostChangedEvent::class.java.name,
                        AppEvents.PostChangedEvent(PostDetailActivity::class.java.name),
                        200L
                    )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onRepliesLoaded(state: PostDetailViewState.ListLoaded) {
        // A refresh replaces the whole list and stops the refresh indicator; otherwise the page is
        // appended. showContent gets whether more pages remain, so load-more stays available until
        // the last page.
        if (state.isRefresh) {
            binding.rv.bindingAdapter.models = state.list
            binding.stateLayout.finishRefresh()
        } else {
            binding.rv.bindingAdapter.addModels(state.list)
        }
        binding.stateLayout.showContent(!state.isLastPage)
    }

    @SuppressLint("SetTextI18n")
    fun renderPostHeader(it: BBSModel) {
        ImageLoader.load(binding.header1.ivHead, it.createByPhotoLink)
        binding.header1.tvName.text = it.createByName
        binding.header2.tvContent.setHtml(
            it.content,
            HtmlImageGetter(binding.header2.tvContent, sourceModifier = { source ->
                if (!source.startsWith("http")) AppEnvManager.env.microServerUrl + source else source
            })
        )
        binding.header2.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)
    }

    /**
     * The postId parameter shadows the activity's property. The popup gets the post's id through
     * this.postId, while SendReply gets the id passed in, which the comment rows set to the
     * comment's id. The popup opens empty with title as its hint, and each edit is copied into
     * tvReplay.
     */
    fun showReplyDialog(hasTitle: Boolean, title: String, postId: String, acceptUserId: String) {
        ReplayPopWindow(
            context = this,
            showCommentIcon = hasTitle,
            initText = "",
            initHint = title,
            id = this.postId,
            learningCode = learningCode,
            textListener = {
                binding.tvReplay.setText(it)
            },
            publishListener = {
                viewModel.dispatch(PostDetailIntent.SendReply(postId, acceptUserId, it.toCommentContent(), learningCode))
            }
        ).showPopupWindow()
    }
}
