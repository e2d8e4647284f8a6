/*
 * Shows one discussion topic: a header with author, labels, a tagged title and collect count, a
 * collapsible quoted excerpt, the topic body in a web view, and a paged comment list in which each
 * comment shows at most two replies. onCreate wires the list, refresh, clicks and excerpt
 * listener, then sends detail and comment-list intents to the view model, whose states come back
 * through render. The topic field holds the latest model and is shared by render and the collect
 * click handler. A successful collect sets needsEventPost, so that onDestroy broadcasts refresh
 * events carrying this screen's list position.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDiscussDetailBinding
import com.prinelio.learning.databinding.ItemDiscussCommentBinding
import com.prinelio.learning.databinding.LayoutCommentBinding
import com.prinelio.learning.databinding.LayoutReplyBinding
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.TopicModel
import com.prinelio.learning.network.AppEnvManager
import com.hjq.shape.view.ShapeTextView
import com.wosika.kale.base.BaseActivity
import app.common2.DateUtils
import app.common2.HtmlTextUtils
import app.common2.WebContentBuilder
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.common2.ActivityLauncher
import app.discuss.intent.CommentIntent
import app.discuss.intent.DiscussDetailState
import app.event.AppEvent
import highlight.TextHighlighter
import app.time.HtmlTextHelper
import image.GlideImageGetter
import app.common.ImageLoader
import app.compose.DrawableTextSpan
import app.calravex.UserSession

/**
 * 讨论详情页
 */
class DiscussDetailActivity : BaseActivity<DiscussDetailState, CommentIntent>() {
    companion object {
        /**
         * Packs id, position and learningCode as extras; the new-task flag is added only for a
         * non-Activity context, which Android requires when starting an activity from outside one.
         */
        fun start(context: Context, id: String, position: Int, learningCode: String) {
            context.startActivity(ActivityLauncher.putExtras(Intent(context, DiscussDetailActivity::class.java),
                "id" to id,
                "position" to position,
                "learningCode" to learningCode
            ).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Created lazily and scoped to this activity; render receives the states it produces.
     */
    override val viewModel by lazy { ViewModelProvider(this).get(DiscussDetailVM::class.java) }
    private val binding by lazy { ActivityDiscussDetailBinding.inflate(layoutInflater) }
    /**
     * True until the first toggleContent call, which makes the initial collapse run with zero
     * duration so the excerpt appears already folded.
     */
    private var firstExpand = true
    /**
     * A missing extra becomes an empty string, which is still sent with every intent.
     */
    private val topicId by lazy { intent.getStringExtra("id") ?: "" }
    private val learningCode by lazy { intent.getStringExtra("learningCode") ?: "" }
    /**
     * Defaults to 0; passed to the collect intent and to the comment-refresh event.
     */
    private val position by lazy { intent.getIntExtra("position", 0) }
    /**
     * Null until the first DiscussDetailData state; the collect click does nothing before then.
     */
    private var topic: TopicModel? = null
    private var commentCount = 0
    /**
     * Set by loadContent so that later detail states do not reload the web view.
     */
    private var contentLoaded = false
    /**
     * Set only by a successful collect or uncollect; read once in onDestroy.
     */
    private var needsEventPost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleText("讨论详情")

        setupComments()
        setupRefresh()
        setupClickListeners()
        setupExpandListener()

        // Detail and first comment page are requested separately, so their states can reach render
        // in either order.
        viewModel.dispatch(CommentIntent.DiscussDetail(topicId, true, learningCode))
        viewModel.dispatch(CommentIntent.CommentList(topicId, true, learningCode))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both events are posted with a 200 ms delay and only when the collect state changed here,
        // so a screen opened and closed without collecting triggers no list refresh.
        if (needsEventPost) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.EventCommentsRefresh::class.java.name, AppEvent.EventCommentsRefresh(position = position), 200L)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.EventTopicListRefresh::class.java.name, AppEvent.EventTopicListRefresh(this.javaClass.name), 200L)
        }
    }

    override fun render(viewState: DiscussDetailState) {
        when (viewState) {
            is DiscussDetailState.DiscussDetailData -> {
                topic = viewState.bbsModel
                // The web view reloads only when the state asks for loading or nothing has been
                // loaded yet; any other detail state keeps the page already shown.
                if (viewState.showLoading || !contentLoaded) {
                    loadContent(viewState.bbsModel)
                }
                binding.header1.tvVisit.text = topic?.pvCount.toString()
                // The label appears for userFlag 2 or a teacher; only isTeacher selects the
                // teacher style, so userFlag 2 alone gets the "self" style.
                val showTeacher = (topic?.userFlag == 2) || (topic?.isTeacher == true)
                val showSelf = topic?.isTeacher == true
                bindLabel(showTeacher, showSelf, binding.header1.tvLabel)
                //名字
                binding.header1.tvName.text = topic?.createByName
                //折叠栏摘要
                binding.mark.markContent.text = topic?.selectedTextContent
                binding.mark.markSource.text = topic?.citingSourceContent
                // A missing creation time is formatted from an empty string.
                binding.header1.tvPostTime.text = "发布于${DateUtils.formatRelativeTime(topic?.createDateTime?: "")}"
                // 标题支持"精华""置顶"标签和话题标签
                var tagTopString = ""
                // The leading space keeps the "#label" suffix apart from the title text.
                if(!topic?.label.isNullOrBlank()) {
                    tagTopString = " #${topic?.label}"
                }
                // Builds the title in order: top tag, essence tag, bold title, then the label
                // suffix shrunk and recoloured, each span bounded by lengths taken just before an
                // append.
                binding.header1.tvTitle.text = SpannableStringBuilder().apply {
                    //"精华""置顶"和 话题标签
                    val topTagText = topic?.topString?.let { topString ->
                        TextHighlighter.highlight(topString, TopicModel.TOP_TAG) {
                            DrawableTextSpan(
                                context = this@DiscussDetailActivity,
                                drawableRes = R.drawable.bg_top,
                                textColorRes = R.color.color_5d2e05,
                                text = "置顶",
                            )
                                .apply { setPadding(6) }
                        }
                    }
                    append(topTagText)
                    val essenceTagText = topic?.essenceString?.let { essenceString ->
                        TextHighlighter.highlight(essenceString, TopicModel.ESSENCE_TAG) {
                            DrawableTextSpan(
                                context = this@DiscussDetailActivity,
                                drawableRes = R.drawable.bg_essence,
                                textColorRes = R.color.white,
                                text = "精华",
                            )
                                .apply { setPadding(6) }
                        }
                    }
                    append(essenceTagText)
                    // 标题加粗
                    val boldStart = this.length
                    append(topic?.title)
                    setSpan(StyleSpan(Typeface.BOLD), boldStart, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val color = ContextCompat.getColor(this@DiscussDetailActivity, R.color.main_color)
                    val colorTopString = ForegroundColorSpan(color)
                    // mainColorStart and topStart are the same offset, so the size and colour
                    // spans cover exactly the " #label" text; e.g. " #Q" after offset 9 spans
                    // 9..12, and an empty label gives an empty range.
                    val mainColorStart = this.length
                    // 缩小字号
                    val sizeSpan = RelativeSizeSpan(.75f)
                    val topStart = this.length
                    append(tagTopString)
                    this.setSpan(sizeSpan, topStart, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 话题标签变色
                    this.setSpan(colorTopString, mainColorStart, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let { SpannedString.valueOf(it) }
                binding.header1.tvCollectCount.apply {
                    text = topic?.collectCount.toString()
                    // 是否是收藏的（0未收藏，1收藏）
                    setTextColor(
                        resources.getColor(
                            if (topic?.isCollectFlag == 0)
                                R.color.color666666 else R.color.main_color
                        )
                    )
                }
                binding.header1.ivCollect.isSelected = topic?.isCollectFlag == 1
                // Counts top-level posts plus replies; e.g. 3 posts and 5 replies show "评论8", and
                // 0 hides the header. The non-null assertion relies on topic having just been set
                // from the state.
                commentCount = (topic!!.postCount + topic!!.replyCount)
                binding.header3.headerText.apply {
                    text = "评论$commentCount"
                    visibility = if (commentCount == 0) View.GONE else View.VISIBLE
                }
            }
            is DiscussDetailState.CommentsData -> {
                renderComments(viewState)
            }
            is DiscussDetailState.CollectOrCancelSuccess -> {
                // 更新收藏状态和收藏数
                topic?.isCollectFlag = viewState.collectFlag
                needsEventPost = true
                topic?.let {
                    ((it.collectCount?.toInt() ?: 0) + (if (viewState.collectFlag == 1) 1 else -1))
                        .toString().also { safeValue -> topic?.collectCount = safeValue }
                }
                binding.header1.ivCollect.isSelected = topic?.isCollectFlag == 1
                binding.header1.tvCollectCount.text = topic?.collectCount.toString()
            }
            is DiscussDetailState.Failed -> {
                // Any failure, whether from detail, comments or collect, swaps the whole state
                // layout to its error view.
                binding.stateLayout.showError()
            }
            DiscussDetailState.Idle -> {}
        }
    }

    /*点击事件*/
    private fun setupClickListeners() {
        // 收藏/取消收藏点击事件
        binding.header1.llCollect.setOnClickListener {
            // Ignored until a topic has loaded, since both the animation choice and the intent
            // read the topic.
            topic?.run {
                // 当前是收藏就取消收藏，否则就是收藏
                if (isCollectFlag == 0) {
                    // The float-up animation plays only when collecting: the view rises 280 px
                    // over one second, then is hidden and moved back to 0 so it can run again.
                    binding.header1.tvCollectAnim.apply {
                        visibility = View.VISIBLE
                        animate()
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(1000L)
                            .translationY(-280f)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(p0: Animator) {}
                                override fun onAnimationEnd(p0: Animator) {
                                    binding.header1.tvCollectAnim.visibility = View.INVISIBLE
                                    binding.header1.tvCollectAnim.translationY = 0f
                                }

                                override fun onAnimationCancel(p0: Animator) {}
                                override fun onAnimationRepeat(p0: Animator) {}
                            }
                            )
                    }
                }
                // The intent is delayed 200 ms when collecting so the animation starts first, and
                // sent at once when cancelling; it carries the flag as read when the delayed
                // action runs, leaving the view model to decide the toggle.
                binding.header1.tvCollectAnim.postDelayed({
                    viewModel.dispatch(
                        CommentIntent.CollectOrCancelDiscuss(
                            topic!!.id,
                            this@DiscussDetailActivity.position,
                            topic?.isCollectFlag
                        )
                    )
                }, if (isCollectFlag == 0) 200L else 0L)
            }
        }
        // 点击收起或展开
        binding.mark.expandLayout.setOnClickListener {
            // The tag holds the current expanded state, first stored by toggleContent when the
            // layout listener collapses the excerpt; each click asks for the opposite.
            toggleContent(!(binding.mark.expandLayout.tag as Boolean))
        }
    }

    /**
     * 点击"查看全部回复"，进入回复列表
     */
    private fun onReplyClick(item: CommentModel, holder: BindingAdapter.BindingViewHolder, itemView: View) {
        // The adapter position is passed so the reply screen can refer back to this comment's row.
        ReplyListActivity.start(this, item, learningCode, holder.modelPosition)
    }

    /**
     * 回复列表项
     */
    @SuppressLint("SetTextI18n")
    private fun bindReply(holder: BindingAdapter.BindingViewHolder) {
        // Binds both the replier and the replied-to user, each with an avatar, name and label;
        // flags 1 and 2 show the label, and only 1 uses the teacher style.
        val item = holder.getModel<PostReplyList>()
        val binding = LayoutReplyBinding.bind(holder.itemView)
        ImageLoader.loadAvatarImage(binding.ivHead, UserSession.getAvatarUrl(item.createBy))
        ImageLoader.loadAvatarImage(binding.ivHead2, UserSession.getAvatarUrl(item.acceptUserId))
        binding.tvName.text = item.createByName
        binding.tvName2.text = item.acceptUserName
        bindLabel(item.userFlag == 2 || item.userFlag == 1, item.userFlag == 1, binding.tvLabel)
        bindLabel(item.acceptUserFlag == 2 || item.acceptUserFlag == 1, item.acceptUserFlag == 1, binding.tvLabel2)
        binding.tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(item.createDateTime)
        // 渲染 HTML 内容
        val imageGetter = GlideImageGetter(
            binding.tvContent,
            sourceModifier = { imageSource -> // 只给相对路径补前缀
                if (imageSource.startsWith("http")) {
                    imageSource                      // 已有域名,直接用
                } else {
                    AppEnvManager.env.xinweiUrl + imageSource  // 相对路径补前缀
                }
            }
        )
        binding.tvContent.setHtml(item.content, imageGetter)
        binding.tvContent.setOnClickATagListener(HtmlTextUtils.linkClickListener)
    }
    
    /*评论列表*/
    private fun setupComments() {
        binding.rv.isNestedScrollingEnabled = false
        // One view type: each CommentModel is bound through bindComment.
        binding.rv.linear().setup {
            // 把 item 类型映射到布局资源
            addType<CommentModel>(R.layout.item_discuss_comment)
            //绑定
            onBind { bindComment(this) }
        }
    }

    /**
     * Pull-to-refresh reloads detail with false and the first comment page; load-more asks only
     * for the next comment page. The layout starts in its loading state until renderComments calls
     * showContent.
     */
    private fun setupRefresh() {
        binding.stateLayout
            .onRefresh {
                viewModel.dispatch(CommentIntent.DiscussDetail(topicId, false, learningCode))
                viewModel.dispatch(CommentIntent.CommentList(topicId, true, learningCode))
            }
            .onLoadMore {
                viewModel.dispatch(CommentIntent.CommentList(topicId, false, learningCode))
            }
            .showLoading()
    }
    
    /**
     * 评论列表项
     */
    @SuppressLint("SetTextI18n")
    private fun bindComment(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemDiscussCommentBinding>()
        val commentBinding = LayoutCommentBinding.bind(binding.layoutComment.root)
        val item = holder.getModel<CommentModel>()
        // The teacher-answer badge appears only for userFlag 1, while the label below also appears
        // for 2.
        commentBinding.ivTeacherAnswer.visibility = if (item.userFlag == 1) View.VISIBLE else View.GONE
        ImageLoader.loadAvatarImage(commentBinding.ivHead, UserSession.getAvatarUrl(item.createBy))
        commentBinding.tvName.text = item.createByName
        bindLabel((item.userFlag == 1 || item.userFlag == 2), item.userFlag == 1, commentBinding.tvLabel)
        commentBinding.tvPostTime.text = "发布于" + DateUtils.formatRelativeTime(item.createDateTime)
        // HTML渲染
        commentBinding.tvContent.text = HtmlTextHelper.renderHtmlWithClickHandler(commentBinding.tvContent, item.content)
        //点击事件
        binding.llAllReply.setOnClickListener { onReplyClick(item, holder, it) }
        binding.rvReply.isNestedScrollingEnabled = false
        // A fresh nested adapter is set up on every bind; tapping a reply row or its content opens
        // the full reply list for the parent comment, like the "view all" row.
        val replyAdapter = binding.rvReply.linear().setup {
            addType<PostReplyList>(R.layout.layout_reply)
            onClick(R.id.clReply) { ReplyListActivity.start(this@DiscussDetailActivity, item, learningCode, holder.modelPosition) }
            onClick(R.id.tvContent){ ReplyListActivity.start(this@DiscussDetailActivity, item, learningCode, holder.modelPosition) }
            onBind {
                bindReply(this)
            }
        }
        // 最多显示前两条回复
        val subList = item.postReplylist
        // Shows at most the first two replies, e.g. five replies show the first two; a null or
        // empty list passes through unchanged.
        val newList = if (subList.isNullOrEmpty()){
            subList
        }else{
            if (subList.size > 2) {
                subList.subList(0, 2)
            } else {
                subList
            }
        }
        replyAdapter.models = newList
        // Hidden when the comment has no replies, so an empty nested list leaves no gap.
        binding.llChildComment.visibility = if (item.postReplylist.isNullOrEmpty()) View.GONE else View.VISIBLE
        // "View all" appears only above two replies, and its text counts the hidden ones, e.g.
        // replyCount 7 shows "查看全部5条回复"; the text is still set while hidden.
        binding.llAllReply.visibility = if (item.replyCount >2) View.VISIBLE else View.GONE
        binding.tvAllReply.text = "查看全部${item.replyCount-2}条回复"
    }

    private fun renderComments(data: DiscussDetailState.CommentsData) {
        // A refresh page replaces all rows and ends the pull-to-refresh; any other page is
        // appended after the existing rows.
        if (data.refresh) {
            binding.rv.bindingAdapter.models = data.commentModels
            binding.stateLayout.finishRefresh()
        } else {
            binding.rv.bindingAdapter.addModels(data.commentModels)
        }
        // 延迟结束加载状态
        binding.stateLayout.postDelayed( { finishRefresh(data) }, 500 )
    }

    private fun finishRefresh(data: DiscussDetailState.CommentsData) {
        //分页加载
        binding.stateLayout.showContent(!data.isNoMore)
    }
    /** 加载文章 */
    private fun loadContent(topic:TopicModel?) {
        // 头像
        contentLoaded = true
        // Marks the content loaded before loading the avatar and body; a null topic or body loads
        // an empty page built by WebContentBuilder with no base URL.
        ImageLoader.loadAvatarImage(binding.header1.ivHead, UserSession.getAvatarUrl(topic?.createBy))
        binding.header2.webView.loadDataWithBaseURL(
            null,
            WebContentBuilder.build(topic?.content ?: ""),
            "text/HTML",
            "UTF-8",
            null
        )
    }

    /**
     * showTeacher controls only visibility, and showSelf picks the blue-purple gradient with the
     * teacher string or the yellow gradient with the self string; the style is applied even when
     * the label is hidden.
     */
    private fun bindLabel(showTeacher: Boolean, showSelf: Boolean, bindingLabel: ShapeTextView) {
        bindingLabel.visibility =
            if (showTeacher) View.VISIBLE else View.GONE
        //如果是老师-@老师
        if(showSelf){
            bindingLabel.shapeDrawableBuilder.apply {
                setSolidGradientColors(
                    ContextCompat.getColor(
                        this@DiscussDetailActivity,
                        R.color.color_afccff
                    ),
                    ContextCompat.getColor(
                        this@DiscussDetailActivity,
                        R.color.color_e7dcf8
                    )
                )
                intoBackground()
            }
            bindingLabel.text = getString(R.string.teacher)
        }else{
            //其他人-@我
            bindingLabel.shapeDrawableBuilder.apply {
                setSolidGradientColors(
                    ContextCompat.getColor(
                        this@DiscussDetailActivity,
                        R.color.color_f9e79b
                    ),
                    ContextCompat.getColor(
                        this@DiscussDetailActivity,
                        R.color.color_fecd66
                    )
                )
                bindingLabel.text = getString(R.string.self)
                bindingLabel.shapeDrawableBuilder.intoBackground()
            }
        }
    }

    /**
     * 展开/收起内容
     */
    private fun toggleContent(expand: Boolean) {
        // Storing the new state first lets the next click invert it.
        binding.mark.expandLayout.tag = expand
        // The animation starts from the current height so a toggle mid-way continues from where
        // the view is.
        val childSrcH = binding.mark.markContent.height
        val duration =  if (firstExpand) 0L else 260L
        val des: Int
        // 展开
        if (expand) {
            binding.mark.expandText.text = "收起"
            binding.mark.expandIcon.animate().setDuration(duration).rotation(180f)
            // Expanded height is (lineHeight + 8) per line; e.g. lineHeight 40 and 5 lines give
            // 240 px. Collapsed is two lines at (lineHeight + 4), e.g. 88 px.
            des = (binding.mark.markContent.lineHeight + 8) * binding.mark.markContent.lineCount
        } else {
            // 收起
            binding.mark.expandText.text = "展开"
            binding.mark.expandIcon.animate().setDuration(duration).rotation(360f)
            des = (binding.mark.markContent.lineHeight + 4) * 2
        }
        // Each frame sets the height to start plus delta times progress; from 88 to 240, halfway
        // gives 88 + 152 × 0.5 = 164.
        val da = des - childSrcH
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                super.applyTransformation(interpolatedTime, t)
                binding.mark.markContent.height = (childSrcH + da * interpolatedTime).toInt()
            }
        }
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = duration
        binding.mark.markContent.startAnimation(animation)
        firstExpand = false
    }

    /**
     * 设置展开收起监听
     */
    private fun setupExpandListener() {
        // Waits for a layout in which the excerpt exceeds two lines, then removes itself so it
        // runs once, shows the expand control and collapses instantly. While the excerpt stays
        // within two lines, the listener remains and the control keeps its layout visibility.
        binding.mark.markContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 布局完成后检查行数
                if (binding.mark.markContent.lineCount > 2) {
                    // 移除监听器避免重复调用
                    binding.mark.markContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    
                    // 如果超过2行，显示展开按钮
                    if (binding.mark.markContent.lineCount > 2) {
                        binding.mark.expandLayout.visibility = View.VISIBLE
                    } else {
                        binding.mark.expandLayout.visibility = View.GONE
                    }
                    toggleContent(false)
                }
            }
        })
    }

}
