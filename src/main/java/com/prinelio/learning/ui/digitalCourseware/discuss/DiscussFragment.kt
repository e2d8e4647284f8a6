/*
 * Shows a paged, filterable list of discussion posts, with per-post moderation, collecting and
 * picture previews. Arguments read lazily from the fragment's bundle feed every
 * `DiscussIntent.Discuss` dispatched to the view model. `render` turns the resulting events into
 * refresh-layout states, list models or filled filter popups. Topic and chapter options are
 * fetched only on the first tap of their filter label and are then cached in `topics` and
 * `chapters`. For type 2, the size of each refreshed page is also sent through `commentCountFlow`.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentDiscussBinding
import com.prinelio.learning.databinding.ItemDiscussBinding
import com.prinelio.learning.databinding.ItemDiscussPicBinding
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DiscussChapterModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.model.params.TopOrNiceParam
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo
import com.wosika.kale.base.BaseFragment
import app.common.ImageLoader
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import menu.AllMultiMenuData
import menu.MenuItem2
import app.discuss.intent.DiscussEvent
import app.discuss.intent.DiscussIntent
import razerdp.basepopup.BasePopupWindow
import app.calravex.UserSession
import app.common2.AppContextHolder
import app.common2.DateUtils
import app.time.applyStroke
import kotlin.math.abs

/**
 * Uses the MVI-style base: user actions go out as `DiscussIntent` through `viewModel.dispatch`,
 * and results come back as `DiscussEvent` values in `render`.
 */
class DiscussFragment : BaseFragment<DiscussEvent, DiscussIntent>() {
    /**
     * Obtained through `ViewModelProvider(this)`, so the view model is scoped to this fragment and
     * survives configuration changes along with it.
     */
    override val viewModel by lazy { ViewModelProvider(this).get(DiscussVM::class.java) }

    /**
     * Assigned in `onCreateView`; the lazy popups and every listener read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var bind: FragmentDiscussBinding

    /**
     * Uses `arguments!!`, so the first read throws if the fragment was created without a bundle;
     * `onViewCreated` reads it immediately. A value of 1 shows the filter bar, and 2 enables
     * comment-count emission and hides the row label.
     */
    private val type by lazy { arguments!!.getInt("type") }
    /**
     * This and the following ids fall back to an empty string when missing, so the intents always
     * receive non-null strings.
     */
    private val courseId by lazy { arguments?.getString("courseId") ?: "" }
    private val courseCode by lazy { arguments?.getString("courseCode") ?: "" }
    private val groupId by lazy { arguments?.getString("groupId") ?: "" }
    private val learningCode by lazy { arguments?.getString("learningCode") ?: "" }
    private val coursewareId by lazy { arguments?.getString("coursewareId") ?: "" }

    /**
     * The public receiving side for the post count of refreshed pages; created with the default
     * capacity, so each `send` suspends until a receiver takes the value.
     */
    val commentCountFlow = Channel<Int>()

    /**
     * Changed only by `reloadPage`; refresh and load-more pass it along unchanged, and `onBind`
     * reads it to hide the row label when it equals 1.
     */
    private var page = 0

    /**
     * Caches of the filter options; they only grow, through `render`. A non-empty cache lets a
     * click open the popup without a new request.
     */
    private val topics = mutableListOf<DCTopicModel>()
    private val chapters = mutableListOf<DiscussChapterModel>()
    /**
     * Both start as null and are overwritten by the popup select listeners; every Discuss intent
     * carries the current pair.
     */
    private var chapterId: String? = null
    private var topicId: String? = null
    /**
     * Arrow icons swapped on the filter labels while a popup is open; they are assigned in
     * `onViewCreated` before any click listener exists.
     */
    private lateinit var drawableUp: Drawable
    private lateinit var drawableDown: Drawable

    /**
     * Touch-down position shared by the picture grids of all rows, used to tell a tap from a drag
     * on release.
     */
    var downX = 0f
    var downY = 0f

    /**
     * Built on first use, which happens inside a click or a Label event, so the label's position
     * is already laid out when the offset is computed.
     */
    private val topicMenu by lazy {
        MultiMenuPopWindow(this, 1).apply {
            val location = IntArray(2)
            bind.topicText.getLocationInWindow(location)
            // Places the popup 10 px below the label: a label at window y 300 with height 40 gives
            // an offset of 350. Because the delegate is lazy, this offset is computed only once.
            setOffsetY(location[1] + bind.topicText.height + 10)
            setOffsetX(10)
            filledBackgrounds = listOf(R.color.white)
            unselectedRowColors = listOf(R.color.white)
            weights = listOf(1)
            labelShownWhenSelected = listOf(false)
            selectedRowColors = listOf(R.color.globalBackground)
            emptyBackgrounds = listOf(R.color.transparent)
            setMaxHeight(400)
            // Restores the down arrow however the popup closes, undoing the up arrow set by
            // `onTopicClick`.
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    bind.topicText.setCompoundDrawables(
                        null,
                        null,
                        drawableDown,
                        null
                    )
                }
            })
            // Uses only the first selection list; the picked id is stored in `chapterId`, and a
            // refresh of the list is requested at once with the current `page`.
            setOnSelectListener {
                val item = it[0]
                bind.topicText.text = item?.name
                chapterId = item?.id

                viewModel.dispatch(
                    DiscussIntent.Discuss(
                        true,
                        courseId,
                        courseCode,
                        groupId,
                        type,
                        page,
                        chapterId,
                        topicId
                    )
                )
            }
        }
    }

    /**
     * Same construction as `topicMenu`, but anchored to the chapter label; it is filled by the
     * Chapter event.
     */
    private val chapterMenu by lazy {
        MultiMenuPopWindow(this, 1).apply {
            val location = IntArray(2)
            bind.chapterText.getLocationInWindow(location)
            setOffsetY(location[1] + bind.chapterText.height + 10)
            setOffsetX(10)
            filledBackgrounds = listOf(R.color.white)
            unselectedRowColors = listOf(R.color.white)
            weights = listOf(1)
            labelShownWhenSelected = listOf(false)
            selectedRowColors = listOf(R.color.globalBackground)
            emptyBackgrounds = listOf(R.color.transparent)
            setMaxHeight(400)
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    bind.chapterText.setCompoundDrawables(
                        null,
                        null,
                        drawableDown,
                        null
                    )
                }
            })
            // The picked id here is stored in `topicId`, and the list refreshes with both current
            // ids.
            setOnSelectListener {
                val item = it[0]
                bind.chapterText.text = item?.name
                topicId = item?.id

                viewModel.dispatch(
                    DiscussIntent.Discuss(
                        true,
                        courseId,
                        courseCode,
                        groupId,
                        type,
                        page,
                        chapterId,
                        topicId
                    )
                )
            }
        }
    }

    /**
     * Inflates the binding without attaching it to the container; the framework attaches the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentDiscussBinding.inflate(
            inflater,
            container,
            false
        )
        return bind.root
    }

    /**
     * Setup order matters: the drawables must exist before `setupClickListeners` makes the arrow
     * swaps reachable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `llTop` filter bar is only shown when `type` is 1; otherwise it takes no space.
        if (type == 1) {
            bind.llTop.visibility = View.VISIBLE
        } else {
            bind.llTop.visibility = View.GONE
        }

        // Bounds are set explicitly because `setCompoundDrawables` draws with the drawable's
        // current bounds, and a drawable with empty bounds would not appear.
        drawableUp = resources.getDrawable(R.drawable.ic_up)
        drawableUp.setBounds(
            0,
            0,
            drawableUp.minimumWidth,
            drawableUp.minimumHeight
        )
        drawableDown = resources.getDrawable(R.drawable.ic_down)
        drawableDown.setBounds(
            0,
            0,
            drawableDown.minimumWidth,
            drawableDown.minimumHeight
        )
        setupClickListeners()
        setupRecycler()
        setupRefresh()
    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        bind.topicText.setOnClickListener { view ->
            onTopicClick(view)
        }
        bind.chapterText.setOnClickListener { view ->
            onChapterClick(view)
        }
    }

    /**
     * 点击话题时处理逻辑
     */
    private fun onTopicClick(view: View) {
        // The arrow flips up before the data check, so it also shows while the option list is
        // still being loaded.
        bind.topicText.setCompoundDrawables(
            null,
            null,
            drawableUp,
            null
        )
        // On the first click, the options are requested, and the popup opens when the Label event
        // arrives. Later clicks reuse the cached list.
        if (topics.isEmpty()) {
            viewModel.dispatch(DiscussIntent.Label("", learningCode))
        } else {
            topicMenu.showPopupWindow(bind.topicText)
        }
    }

    /**
     * 点击章节时处理逻辑
     */
    private fun onChapterClick(view: View) {
        bind.chapterText.setCompoundDrawables(
            null,
            null,
            drawableUp,
            null
        )
        // Same lazy pattern as topics: the chapters are requested by `coursewareId`, and the popup
        // opens from the Chapter event.
        if (chapters.isEmpty()) {
            viewModel.dispatch(DiscussIntent.Chapters(coursewareId))
        } else {
            chapterMenu.showPopupWindow(bind.chapterText)
        }
    }


    private fun setupRefresh() {
        // Pull-to-refresh sends `true` as the first Discuss argument, and load-more sends `false`.
        // `render` uses the matching `refresh` flag to replace or append rows. `showLoading`
        // triggers the first load.
        bind.refresh
            .onRefresh {
                viewModel.dispatch(
                    DiscussIntent.Discuss(
                        true,
                        courseId,
                        courseCode,
                        groupId,
                        type,
                        page,
                        chapterId,
                        topicId
                    )
                )
            }
            .onLoadMore {
                viewModel.dispatch(
                    DiscussIntent.Discuss(
                        false,
                        courseId,
                        courseCode,
                        groupId,
                        type,
                        page,
                        chapterId,
                        topicId
                    )
                )
            }.showLoading()
    }

    /**
     * Translates each view-model event into UI; unlisted event types are ignored.
     */
    override fun render(viewState: DiscussEvent) {
        when (viewState) {
            is DiscussEvent.Idle -> {
                // An Idle event is shown as the refresh layout's error state.
                bind.refresh.showError()
            }

            is DiscussEvent.Discuss -> {
                val notes = viewState.noteList
                emitCommentCount(viewState)
                // The empty page appears only for a refresh with no notes. An empty load-more
                // falls through to `showContent`, which uses `moreData` to decide whether more
                // paging is offered.
                if (viewState.refresh && notes.isEmpty()) {
                    bind.refresh.showEmpty()
                } else {
                    bind.refresh.showContent(viewState.moreData)
                    // A refresh replaces all rows; a load-more appends to them.
                    if (viewState.refresh) {
                        bind.rvDiscuss.models = notes
                    } else {
                        bind.rvDiscuss.addModels(notes)
                    }
                }
            }
            is DiscussEvent.EmptyResult -> {
                // Asks again for a refreshed list, passing only course, group and type, so the
                // page and filter ids are whatever the intent's other parameters default to.
                viewModel.dispatch(
                    DiscussIntent.Discuss(
                        true,
                        courseId,
                        courseCode,
                        groupId,
                        type
                    )
                )
            }

            is DiscussEvent.Label -> {
                // Appends to the cache, then prepends a localized "all" entry: for 4 labels, the
                // popup gets 5 rows with the "all" entry at index 0.
                topics.addAll(viewState.labels)

                val list = mutableListOf<MenuItem2>()
                val string = getString(R.string.all_topic)
                list.add(AllMultiMenuData(name = string))
                list.addAll(topics)

                // Binds the fresh list and opens the popup directly, because this event only
                // follows a click that found the cache empty.
                topicMenu.bindData(list)
                topicMenu.showPopupWindow(bind.topicText)
            }

            is DiscussEvent.Chapter -> {
                // Mirrors the Label branch for chapters, with its own "all" entry first.
                chapters.addAll(viewState.chapters)
                val list = mutableListOf<MenuItem2>()
                val string = getString(R.string.all_chapter)
                list.add(AllMultiMenuData(name = string))
                list.addAll(chapters)
                chapterMenu.bindData(list)
                chapterMenu.showPopupWindow(bind.chapterText)
            }

            else -> {}
        }
    }

    /**
     * Sends the count only for type 2 and only on refresh, so load-more pages never change the
     * reported number.
     */
    private fun emitCommentCount(viewState: DiscussEvent.Discuss) {
        if (type == 2 && viewState.refresh) {
            // The send runs in a coroutine, because it suspends until someone receives; it stays
            // tied to the fragment's lifecycle scope.
            lifecycleScope.launch {
                commentCountFlow.send(viewState.noteList.size)
            }
        }
    }

    /**
     * Entry point for code outside the fragment: it stores the page, then requests a refreshed
     * list with the current filter ids.
     */
    fun reloadPage(page: Int) {
        this.page = page
        viewModel.dispatch(
            DiscussIntent.Discuss(
                true,
                courseId,
                courseCode,
                groupId,
                type,
                page,
                chapterId,
                topicId
            )
        )
    }

    /**
     * Configures the post list once: row clicks, the moderation menu and per-row binding with the
     * collect toggle.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun setupRecycler() {
        bind.rvDiscuss.linear().setup {
            addType<DocModel>(R.layout.item_discuss)
            // Tapping the row body opens the detail screen with the post id, the row's adapter
            // position and `learningCode`.
            onClick(R.id.rll) {
                val item = getModel<DocModel>()
                DiscussDetailActivity.start(
                    this.context,
                    item.topic.id,
                    this.modelPosition,
                    learningCode
                )
            }

            onClick(R.id.ivMore) {
                val item = getModel<DocModel>()
                // Menu labels reflect the current state: a pinned post offers unpinning, and an
                // essence post offers removing the essence mark. Index 3 is a cancel entry with no
                // action.
                BottomMenu.show(
                    listOf(
                        if (item.topic.isTop) "取消置顶" else "置顶",
                        if (item.topic.isEssence) "取消精华" else "加精华",
                        "删除",
                        "取消"
                    )
                )
                    .setMenuItemTextInfoInterceptor(object :
                        MenuItemTextInfoInterceptor<BottomMenu>() {
                        // Colours the menu entries: 0 and 1 use the main colour, 2 (delete) red,
                        // and the rest the neutral dark colour.
                        override fun menuItemTextInfo(
                            dialog: BottomMenu?,
                            index: Int,
                            menuText: String?
                        ): TextInfo {
                            val textInfo = TextInfo()
                            when (index) {
                                0, 1 -> {
                                    textInfo.fontColor =
                                        AppContextHolder                                            .context
                                            .resources
                                            .getColor(R.color.main_color)
                                }

                                2 -> {
                                    textInfo.fontColor =
                                        AppContextHolder.context.resources
                                            .getColor(R.color.common_red)
                                }

                                else -> {
                                    textInfo.fontColor = AppContextHolder                                        .context
                                        .resources
                                        .getColor(R.color.color333333)
                                }
                            }

                            return textInfo
                        }
                    })
                    .setOnMenuItemClickListener { _, _, index ->
                        when (index) {
                            0 -> {
                                // The second argument is the new pin state: 0 when the post is
                                // currently pinned, 1 otherwise.
                                val param = TopOrNiceParam(
                                    item.topic.id, if (item.topic.isTop) 0 else 1
                                )
                                viewModel.dispatch(DiscussIntent.TopOrNice(param))
                            }

                            1 -> {
                                // Passes null for the pin slot and puts the new essence state (0
                                // or 1) in the third argument.
                                val param = TopOrNiceParam(
                                    item.topic.id, null, if (item.topic.isEssence) 0 else 1
                                )
                                viewModel.dispatch(DiscussIntent.TopOrNice(param))
                            }

                            2 -> {
                                // Deletion only happens after the dialog's confirm callback, which
                                // dispatches the delete and then closes the dialog.
                                val dialog = YesOrNoDialog(requireContext())
                                dialog.apply {
                                    title = "删贴"
                                    message = "确定删除该贴子吗？"
                                    confirmCallback = {
                                        viewModel.dispatch(DiscussIntent.DeleteDiscuss(item.topic.id))
                                        dismiss()
                                    }
                                }.showPopupWindow()
                            }
                        }
                        // Returns false for every index, including cancel.
                        false
                    }
            }

            // Runs for every bound row, so every view state is set here explicitly to avoid stale
            // values on recycled rows.
            onBind {
                val itemBind = getBinding<ItemDiscussBinding>()
                val item = getModel<DocModel>()
                // `userFlag` 2 marks a teacher author. The label is hidden when `page` is 1, when
                // `type` is 2, or when the post has neither teacher mark. For example, type 1,
                // page 0 and userFlag 2 show it.
                val isTeacherFlag = item.topic.userFlag == 2
                itemBind.tvLabel.visibility = if (page == 1 || type == 2
                    || (!isTeacherFlag && !item.isBBSTeacher())
                ) View.GONE
                else View.VISIBLE
                // The label text and gradient depend only on `isBBSTeacher`: a teacher label with
                // one gradient, otherwise a self label with another.
                if (item.isBBSTeacher()) {
                    itemBind.tvLabel.shapeDrawableBuilder
                        .setSolidGradientColors(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_afccff
                            ), ContextCompat.getColor(itemView.context, R.color.color_e7dcf8)
                        )
                        .intoBackground()
                    itemBind.tvLabel.text = getString(R.string.teacher)
                } else {
                    itemBind.tvLabel.shapeDrawableBuilder
                        .setSolidGradientColors(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_f9e79b
                            ), ContextCompat.getColor(itemView.context, R.color.color_fecd66)
                        )
                        .apply {
                            itemBind.tvLabel.text = getString(R.string.self)
                        }.intoBackground()
                }

                itemBind.tvTitle.applyStroke()
                itemBind.tvTitle.text = item.topic.title
                itemBind.tvTop.visibility =
                    if (item.topic.isTop) View.VISIBLE else View.GONE
                itemBind.tvEssence.visibility =
                    if (item.topic.isEssence) View.VISIBLE else View.GONE
                // Builds the avatar URL from the creator's id through `UserSession`.
                ImageLoader.loadAvatarImage(
                    itemBind.ivHead,
                    UserSession.getAvatarUrl(item.topic.createBy)
                )
                itemBind.tvName.text = item.topic.createByName
                itemBind.tvTime.text = "发布于" + DateUtils.formatRelativeTime(item.topic.createDateTime)
                itemBind.tvContent.text = item.topic.content
                val label = item.topic.label
                itemBind.tvTopic.text = "#$label"
                // INVISIBLE rather than GONE keeps the topic line's space when there is no label.
                itemBind.tvTopic.visibility = if (label.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                // The count shown adds posts and replies: 3 posts and 4 replies display "7".
                itemBind.tvReplyCount.text = "${item.topic.postCount + item.topic.replyCount}"
                itemBind.tvCollectCount.text = item.topic.collectCount
                // A null or any non-zero collect flag is coloured as collected; only 0 uses the
                // grey colour. The click handler below uses the same rule.
                itemBind.tvCollectCount.setTextColor(
                    resources.getColor(
                        if (item.topic.isCollectFlag == null || item.topic.isCollectFlag != 0) R.color.main_color
                        else R.color.color666666
                    )
                )
                // The icon, in contrast, is selected only when the flag is exactly 1.
                itemBind.ivCollect.isSelected = item.topic.isCollectFlag != null && item.topic.isCollectFlag == 1
                // A null or empty picture list hides the grid and skips `bindPictures`.
                itemBind.rvPic.visibility =
                    if (item.topic.originPicList == null || item.topic.originPicList!!.isEmpty()) View.GONE
                    else View.VISIBLE
                if (itemBind.rvPic.visibility == View.VISIBLE) {
                    bindPictures(binding = itemBind.rvPic, item.topic.originPicList!!)
                }
                // Lets taps on the picture grid open the post, while scrolls and drags inside it
                // do not.
                itemBind.rvPic.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        downX = event.x
                        downY = event.y
                    }
                    // On release, a move of more than 5 px on either axis counts as a drag. For
                    // example, down at (100, 50) and up at (103, 58) moves 8 px in y, so nothing
                    // opens.
                    if (event.action == MotionEvent.ACTION_UP && view.id != 0) {
                        if (abs(downX - event.x) > 5 || abs(downY - event.y) > 5) {
                            // 拦截点击事件
                        } else {
                            DiscussDetailActivity.start(
                                this.context,
                                item.topic.id,
                                this.modelPosition,
                                learningCode
                            )
                        }
                    }
                    // Returns false so the grid still receives the touch events, including its own
                    // picture clicks.
                    false
                }

                itemBind.llCollect.setOnClickListener {
                    val collectFlag = item.topic.isCollectFlag
                    // Uses the same collected rule as the colour: null or non-zero means the tap
                    // un-collects.
                    if (collectFlag == null || collectFlag != 0) {
                        viewModel.dispatch(
                            DiscussIntent.CollectOrCancelDiscuss(
                                item.topic.id,
                                this.modelPosition
                            )
                        )
                        // Updates the row at once, without waiting for a response: a flag of 1
                        // with count "5" becomes a flag of 0 with count "4". `toInt` throws if the
                        // count text is not a number.
                        item.topic.isCollectFlag = 0
                        item.topic.collectCount = (item.topic.collectCount.toInt() - 1).toString()
                        itemBind.tvCollectCount.text = item.topic.collectCount
                        itemBind.tvCollectCount.setTextColor(
                            resources
                                .getColor(R.color.color666666)
                        )
                        itemBind.ivCollect.isSelected = false
                    } else {
                        // Collecting disables the button and plays a 1-second float-up animation;
                        // the state is changed only when the animation ends.
                        itemBind.llCollect.isEnabled = false
                        itemBind.collectAnimView.visibility = View.VISIBLE
                        itemBind.collectAnimView.animate().apply {
                            setInterpolator(AccelerateDecelerateInterpolator())
                            setDuration(1000L)
                            translationY(-280f)
                            setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                // Resets the animated view for the next use, then sets the flag to
                                // 1 and increments the count ("4" becomes "5") before enabling the
                                // button again.
                                override fun onAnimationEnd(animation: Animator) {
                                    itemBind.collectAnimView.visibility = View.INVISIBLE
                                    itemBind.collectAnimView.translationY = 0f
                                    item.topic.isCollectFlag = 1
                                    item.topic.collectCount =
                                        (item.topic.collectCount.toInt() + 1).toString()
                                    itemBind.tvCollectCount.text = item.topic.collectCount
                                    itemBind.tvCollectCount.setTextColor(
                                        resources
                                            .getColor(R.color.main_color)
                                    )
                                    itemBind.ivCollect.isSelected = true
                                    itemBind.llCollect.isEnabled = true
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        }
                        // The collect request is sent 300 ms after the animation starts,
                        // independent of the animation's end callback.
                        itemBind.collectAnimView.postDelayed({
                            viewModel.dispatch(
                                DiscussIntent.CollectOrCancelDiscuss(
                                    item.topic.id,
                                    this.modelPosition
                                )
                            )
                        }, 300)
                    }
                }
            }
        }
    }

    /**
     * 绑定帖子图片，最多显示三张
     */
    private fun bindPictures(
        binding: RecyclerView,
        pictures: List<String>
    ) {
        // Previews at most three pictures in a fixed 3-column grid inside a row; the outer list
        // handles scrolling.
        binding.visibility = if (pictures.isNotEmpty()) View.VISIBLE else View.GONE
        // Five URLs give a sublist of the first three; three or fewer are used as given.
        val finalImgs = if (pictures.size > 3) pictures.subList(0, 3) else pictures
        binding.isNestedScrollingEnabled = false

        binding.grid(
            3,
            scrollEnabled = false
        ).apply {
            // The grid is reconfigured on every row bind, so the divider is added only when none
            // exists yet; otherwise spacing would pile up on recycled rows.
            if (itemDecorationCount == 0) {
                divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.GRID
                }
            }
        }.setup {
            addType<String>(R.layout.item_discuss_pic)

            // Opens the photo viewer at the tapped index, with the grid's current models, meaning
            // at most the three shown pictures.
            onClick(R.id.iv) {
                PhotoViewActivity.start(
                    this.context,
                    models as ArrayList<String>,
                    modelPosition
                )
            }
            onBind {
                // Binds the item view directly and loads the URL with Coil's `load` extension.
                val itemBind = ItemDiscussPicBinding.bind(itemView)
                val item = getModel<String>()
                itemBind.iv.load(item)
            }
        }.models = finalImgs
    }
}
