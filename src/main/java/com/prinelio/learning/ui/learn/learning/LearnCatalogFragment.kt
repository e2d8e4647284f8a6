/*
 * Shows a course catalog as an expandable RecyclerView of chapters, sections and items, and sends
 * each tap to the screen, dialog or view-model event that fits the item's type and button state.
 * bindCourseIntro takes the course model and picks a target id. It expands the chapter and section
 * that hold that id, gives the chapter list to the adapter and scrolls to the target. The onBind
 * dispatcher then calls one bind method per layout. Click handlers first check whether the item's
 * chapter is locked, then open an activity, show the shared confirm dialog, or dispatch a
 * CourseEvent. Video-progress events from the app-scope event bus change the selected item's
 * learned time, and render applies RefreshItem states by replacing models in place.
 */
package com.prinelio.learning.ui.learn.learning

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgLearnCatalogBinding
import com.prinelio.learning.databinding.ItemLearnCatalogChapterBinding
import com.prinelio.learning.databinding.ItemLearnCatalogItemDataBinding
import com.prinelio.learning.databinding.ItemLearnCatalogItemQuestionBinding
import com.prinelio.learning.databinding.ItemLearnCatalogItemTextBinding
import com.prinelio.learning.databinding.ItemLearnCatalogItemVideoBinding
import com.prinelio.learning.databinding.ItemLearnCatalogSectionBinding
import com.prinelio.learning.databinding.ItemLearnDataChildBinding
import com.prinelio.learning.model.teaching.ButtonState
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.learn.homework.OpenHomeworkActivity
import com.prinelio.learning.ui.learn.homework.programming.ProgrammingResultActivity
import com.prinelio.learning.ui.learn.homework.result.OpenHomeworkResultActivity
import com.prinelio.learning.ui.learn.learning.data.DataActivity
import com.prinelio.learning.ui.learn.learning.doc.LinkActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.course.state.CourseEvent
import app.course.state.ChapterEvent
import app.course.state.CourseIntroStore
import app.time.formatFileSize
import app.common2.NumberFormatUtils
import app.common2.toChineseNumber
import toast.ToastUtils
import app.time.dpToPx
import app.event.AppEvent

/**
 * render receives ChapterEvent states, and every viewModel.dispatch call sends a CourseEvent.
 */
class LearnCatalogFragment :
    BaseFragment<ChapterEvent, CourseEvent>() {
    /**
     * Assigned in onCreateView. Every use goes through ?., so calls made before the view exists do
     * nothing.
     */
    private var binding: FrgLearnCatalogBinding? = null

    /**
     * Called once, at the end of setupRecyclerView, and cleared in onDestroy. A listener set after
     * the view is created is never called.
     */
    private var refreshListener: (() -> Unit)? = null

    /**
     * Set by bindCourseIntro. Until then getChapterOfItem, findLockedChapter and the Data click
     * search all find nothing.
     */
    internal var courseIntro: CourseIntroModel? = null

    override val viewModel: LearnCatalogVM get() = viewModelLazy

    /**
     * Created on first access, scoped to this fragment and not to the activity.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this)[LearnCatalogVM::class.java]
    }
    /**
     * Read once from the host activity and then cached by lazy. A first read while no activity is
     * attached caches an empty string for good. A host that is not a LearnActivity throws
     * ClassCastException.
     */
    internal val courseId: String by lazy { (activity as LearnActivity?)?.courseId ?: "" }
    internal val teachingClassId by lazy { (activity as LearnActivity?)?.teachingClassId ?: "" }


    fun setRefreshListener(refreshListener: () -> Unit) {
        this.refreshListener = refreshListener
    }

    /**
     * Finds the chapter that holds the item by a linear scan on id. It returns that chapter only
     * when it is not started or has expired. It returns null both for an open chapter and for an
     * id that is in no chapter, so callers treat non-null as locked and use it for the
     * opening-time toast.
     */
    private fun getChapterOfItem(selectItem: Item): Chapter? {
        val courseIntro = courseIntro ?: return null
        val chapterList = courseIntro.chapterList ?: return null
        for (chapter in chapterList) {
            chapter.sectionList?.forEach { section ->
                section.itemList?.forEach { item ->
                    if (item.id == selectItem.id) {
                        // Both checks must fail for the chapter to count as open. A chapter that
                        // is not started is locked even if isExpire2 is false.
                        val isOpen =
                            !chapter.isNotStart() && !chapter.isExpire2()

                        if (isOpen) {
                            return null
                        } else {
                            return chapter
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Date-based lock check for the chapter that holds the item. Each bound is optional and
     * exclusive, because isBefore and isAfter are strict. With a lock start of day 10 and an end
     * of day 20, days 10 to 20 return null and days 9 or 21 return the chapter. LocalDate.parse
     * accepts only ISO yyyy-MM-dd text and throws DateTimeParseException otherwise.
     */
    internal fun findLockedChapter(item: Item, dateNow: LocalDate): Chapter? {
        val courseIntro = courseIntro ?: return null
        // Keeps the argument reachable, because the inner forEach parameter named item shadows it.
        val itemRef = item
        val chapterList = courseIntro.chapterList ?: return null
        for (chapter in chapterList) {
            chapter.sectionList?.forEach { section ->
                section.itemList?.forEach { item ->
                    if (item.id == itemRef.id) {
                        val isEnd = if (!chapter.lockEndDate.isNullOrEmpty()) {
                            dateNow.isAfter(LocalDate.parse(chapter.lockEndDate))
                        } else {
                            false
                        }
                        val isStart = if (!chapter.lockStartDate.isNullOrEmpty()) {
                            dateNow.isBefore(LocalDate.parse(chapter.lockStartDate))
                        } else {
                            false
                        }
                        val locked = isEnd || isStart
                        if (!locked) {
                            return null
                        } else {
                            return chapter
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Both observers are bound to viewLifecycleOwner and run on Main.immediate once the view is at
     * least STARTED, so handlers can touch the adapter directly.
     */
    private fun subscribeEvents() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<AppEvent.StudyVideo>(
            viewLifecycleOwner,
            AppEvent.StudyVideo::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {

            // position of the section that contains the playing item
            var sectionPosition: Int = -1
            // selectedItem is set only by bindItemVideo, so progress is recorded only after the
            // highlighted video row has been bound.
            selectedItem?.let { selectItem ->
                try {
                    // A finished video keeps its stored progress, and later position events for it
                    // change nothing.
                    if (selectItem.isLearned())
                        return@let

                    // currentPosition is in milliseconds, and 1.5 seconds are added. At 58,500 ms
                    // of a 60-second video, learned is 60, progress is 1, and the item is marked
                    // complete.
                    val learned = it.currentPosition / 1000f + 1.5f

                    selectItem.satisfied = learned
                    // totalTime!! throws when it is null. The catch below swallows that, and
                    // satisfied keeps the offset value set on the line above.
                    val progress = (selectItem.satisfied!! / selectItem.totalTime!!)
                    // 判断已学完
                    binding?.rv?.bindingAdapter?.models?.forEachIndexed { index, any ->
                        if (any is Section) {
                            // Remembers the last Section seen before the match, which is the
                            // section header that shows this item's progress.
                            sectionPosition = index
                        }
                        if (any == selectItem) {

                            // On completion satisfied is clamped to totalTime, so the stored value
                            // never exceeds the total.
                            if (progress >= 1) {
                                selectItem.satisfied = selectItem.totalTime
                                binding?.rv?.bindingAdapter?.notifyItemChanged(index)
                                return@let

                            }
                            // Otherwise satisfied is reset to the raw position in seconds, without
                            // the 1.5-second offset.
                            if (!selectItem.isLearned()) {
                                selectItem.satisfied = it.currentPosition / 1000f
                                binding?.rv?.bindingAdapter?.notifyItemChanged(index)
                            }
                            return@let
                        }
                    }
                } catch (E: Throwable) {
                    // Any failure, including the !! above, is only printed. The section refresh
                    // below still runs.
                    E.printStackTrace()
                }
            }
            // Outside the let block, so it also runs after the return@let exits. It refreshes the
            // section row so its learned count follows the item.
            if (sectionPosition != -1) {
                binding?.rv?.bindingAdapter?.notifyItemChanged(sectionPosition)
            }


        }


        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<AppEvent.LearnActivityRefresh>(
            viewLifecycleOwner,
            AppEvent.LearnActivityRefresh::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // Asks the view model to reload the item with this homework id. The result comes back
            // through render as ChapterEvent.RefreshItem.
            viewModel.dispatch(
                CourseEvent.RefreshItem(
                    courseId,
                    it.homeworkId
                )
            )
        }
    }

    private fun setupRecyclerView() {
        binding?.rv?.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            linear().setup {
                addType<Chapter>(R.layout.item_learn_catalog_chapter)
                addType<Section>(R.layout.item_learn_catalog_section)
                // The when must be exhaustive because it returns the layout. Homework, QTN and
                // SelfTest share the question layout, Data and Doc share the data layout, and Text
                // and Link share the text layout.
                addType<Item> {
                    when (getItemWareType()) {
                        Item.ItemWareType.Homework -> R.layout.item_learn_catalog_item_question
                        Item.ItemWareType.Video -> R.layout.item_learn_catalog_item_video
                        Item.ItemWareType.QTN -> R.layout.item_learn_catalog_item_question
                        Item.ItemWareType.SelfTest -> R.layout.item_learn_catalog_item_question
                        Item.ItemWareType.Data -> R.layout.item_learn_catalog_item_data
                        Item.ItemWareType.Text -> R.layout.item_learn_catalog_item_text
                        Item.ItemWareType.Doc -> R.layout.item_learn_catalog_item_data
                        Item.ItemWareType.Link -> R.layout.item_learn_catalog_item_text
                    }
                }
                // Chapter and section rows toggle their child rows in place through the adapter's
                // expand support.
                onClick(R.id.rlChapter) {
                    expandOrCollapse()
                }
                onClick(R.id.llSection) {
                    expandOrCollapse()
                }
                // Branches on the layout id, so each bind method that serves a shared layout must
                // branch again on getItemWareType.
                onBind {
                    when (itemViewType) {
                        R.layout.item_learn_catalog_chapter -> bindChapter(this)
                        R.layout.item_learn_catalog_section -> bindSection(this)
                        R.layout.item_learn_catalog_item_question -> bindItemQuestion(this)
                        R.layout.item_learn_catalog_item_video -> bindItemVideo(this)
                        R.layout.item_learn_catalog_item_text -> bindItemText(this)
                        R.layout.item_learn_catalog_item_data -> bindItemData(this)
                    }
                }
            }
        }
        // Runs after the adapter exists, so the listener may load data that ends up in
        // bindCourseIntro.
        refreshListener?.invoke()
    }


    /**
     * Id of the highlighted video row. bindCourseIntro resets it to the latest or first item, and
     * setSelectedItemId replaces it.
     */
    internal var selectedItemId: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItemId(selectItemId: String) {
        selectedItemId = selectItemId
        binding?.rv?.bindingAdapter?.notifyDataSetChanged()
    }

    /**
     * Changes only when a video row whose id equals selectedItemId is bound, so it can lag behind
     * selectedItemId until that row binds.
     */
    private var selectedItem: Item? = null

    /**
     * Section rows show a Chinese ordinal made from the 0-based group position plus one, so
     * position 2 is passed as 3. They also show a progress bar: 3 of 4 learned gives 75, and an
     * empty section gives 0 and is never marked finished.
     */
    internal fun bindSection(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogSectionBinding.bind(holder.itemView)
        val item = holder.getModel<Section>()
        val chineseNumber = item.itemGroupPosition.plus(1).toChineseNumber()
        ui.tvTitle.text = "第${chineseNumber}讲 ${item.title}"
        val totalSection = item.itemList?.size ?: 0

        val learnSection = item.learnedItemSize
        val allFinish = totalSection != 0 && totalSection == learnSection


        ui.ivFinish.visibility = if (allFinish) View.VISIBLE else View.GONE
        ui.prgressView.setProgress(
            if (totalSection == 0) 0 else (learnSection.toFloat() / totalSection * 100).toInt()
        )
        ui.tvProgress.text = if (allFinish) buildSpannedString {
            color(resources.getColor(R.color.color_3d5cff)) { append(getString(R.string.learned)) }
        } else buildSpannedString {
            color(resources.getColor(R.color.color_3d5cff)) { append(learnSection.toString()) }
            append("/")
            append(totalSection.toString())
        }
        ui.tvProgress.visibility = View.GONE
        ui.dropView.setImageResource(if (item.itemExpand) R.drawable.ic_packup else R.drawable.ic_packdown)
    }

    /**
     * The status label is shown for not-started or expired chapters. When both are true the
     * not-started style wins, because it comes first in the when. INVISIBLE keeps the label's
     * space, so the row layout does not shift.
     */
    internal fun bindChapter(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogChapterBinding.bind(holder.itemView)
        val item = holder.getModel<Chapter>()
        ui.titleView.text = item.title
        ui.openTimeView.text = item.getOpenTimeStr()
        ui.dropView.setImageResource(if (item.itemExpand) R.drawable.ic_packup else R.drawable.ic_packdown)
        ui.statusView.visibility =
            if (item.isNotStart() || item.isExpire2()) View.VISIBLE else View.INVISIBLE
        ui.statusView.shapeDrawableBuilder.apply {
            when {
                item.isNotStart() -> {
                    setStrokeColor(resources.getColor(R.color.color_d9d9d9))
                    ui.statusView.setTextColor(resources.getColor(R.color.color666666))
                    ui.statusView.setText(R.string.no_start)
                }

                item.isExpire2() -> {
                    setStrokeColor(resources.getColor(R.color.color_f43146))
                    ui.statusView.setTextColor(resources.getColor(R.color.color_f43146))
                    ui.statusView.setText(R.string.have_expired)
                }

                else -> {}
            }
        }.intoBackground()
    }

    /**
     * Binds a video row. The parent section is looked up by adapter position. When it is missing,
     * isLastVideo is false and the row gets no bottom margin.
     */
    @SuppressLint("SetTextI18n")
    internal fun bindItemVideo(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogItemVideoBinding.bind(holder.itemView)
        val item = holder.getModel<Item>()
        val adapter = holder.adapter
        val parentPosition = holder.findParentPosition()
        val section = adapter.getModelOrNull<Section>(parentPosition)

        // Compares the item's index inside its group with the last index. Only the last video of a
        // section gets the 8dp gap and loses its divider.
        val isLastVideo =
            section?.itemList?.let { item.itemGroupPosition == it.size - 1 } ?: false
        // Binding the highlighted row also records it as selectedItem, which the StudyVideo
        // handler updates.
        val play = selectedItemId != null && selectedItemId == item.id
        if (play) selectedItem = item
        ui.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (isLastVideo) dpToPx(8) else 0
        }
        ui.line.visibility = if (isLastVideo || play) View.INVISIBLE else View.VISIBLE
        ui.rlItemVideo.shapeDrawableBuilder
            .setSolidColor(
                holder.context.resources
                    .getColor(if (play) R.color.color_eff5ff else R.color.transparent)
            )
            .intoBackground()
        Glide.with(ui.ivImg)
            .load(item.previewImageUrl)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(ui.ivImg)
        ui.tvTitle.text = item.title
        // A non-null chapter means the chapter is not started or has expired, so the title is
        // dimmed to 0.7.
        val chapter = getChapterOfItem(item)
        ui.tvTitle.alpha = if (chapter != null) 0.7f else 1f
        ui.tvTime.text = item.getVideoTime()
        ui.tvQuestionCount.text = getString(R.string.video_question_count, item.itemQuantity ?: "0")
        //进度
        ui.tvProgress.text = if (item.getVideoLearnProgress() == 1f || item.status == "2") {
            getString(R.string.rate_of_progress) + getString(R.string.completed)
        } else {
            buildSpannedString {
                append(getString(R.string.rate_of_progress))
                color(resources.getColor(R.color.color_6194ee)) {
                    append((item.getVideoLearnProgress() * 100).toInt().toString())
                }
                append("%")
            }
        }
        // The thumbnail's progress overlay is the same fraction scaled to maxProgress.
        ui.ivImg.setProgress((ui.ivImg.maxProgress * item.getVideoLearnProgress()).toInt())
        // The date lock is checked on IO only when the bind-time chapter check found nothing. The
        // result is shown on Main, either as a toast with the opening time or by selecting the
        // item, which rebinds the whole list.
        ui.root.setOnClickListener {
            launch(Dispatchers.IO) {
                val lockedChapter = chapter ?: findLockedChapter(item, LocalDate.now())
                withContext(Dispatchers.Main) {
                    if (lockedChapter != null) {
                        ToastUtils.showText(getString(R.string.opening_time) + lockedChapter.getOpenTimeStr())
                    } else {
                        item.id?.let { setSelectedItemId(it) }
                    }
                }
            }
        }
    }

    /**
     * Binds Text and Link rows. Without a parent section the item count is 0, so the last-row test
     * compares with -1 and the divider stays visible.
     */
    internal fun bindItemText(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogItemTextBinding.bind(holder.itemView)
        val item = holder.getModel<Item>()
        val adapter = holder.adapter
        val parentPosition = holder.findParentPosition()
        val section = adapter.getModelOrNull<Section>(parentPosition)
        val sectionItemCount = section?.itemList?.size ?: 0
        val isLastPdf = item.itemGroupPosition == sectionItemCount - 1
        ui.line.visibility = if (isLastPdf) View.INVISIBLE else View.VISIBLE
        val type = item.getItemWareType()
        ui.tvType.text = getString(type.titleRes)
        ui.tvType.shapeDrawableBuilder.setSolidColor(holder.context.resources.getColor(type.bgRes)).intoBackground()
        ui.tvType.setTextColor(holder.context.resources.getColor(type.textColorRes))

        ui.tvTitle.text = item.title
        val chapter = getChapterOfItem(item)
        ui.tvTitle.alpha = if (chapter != null) 0.7f else 1f
        when (type) {
            Item.ItemWareType.Text -> {
                ui.tvDes.visibility = View.VISIBLE
            }

            Item.ItemWareType.Link -> {
                ui.tvDes.visibility = View.GONE
            }

            else -> {}
        }
        // Renders the HTML description as plain text, so tags and styling are dropped. A null
        // description becomes an empty string.
        ui.tvDes.text = HtmlCompat.fromHtml(item.des ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        ui.root.setOnClickListener {
            onTextItemClick(item, type, ui, holder)
        }
    }

    /**
     * Only the not-started or expired check is applied here. The date-based findLockedChapter
     * check is not used for text rows.
     */
    private fun onTextItemClick(
        item: Item,
        type: Item.ItemWareType,
        ui: ItemLearnCatalogItemTextBinding,
        holder: BindingAdapter.BindingViewHolder
    ) {
        val chapter = getChapterOfItem(item)
        if (chapter != null) {
            ToastUtils.showText(getString(R.string.opening_time) + chapter.getOpenTimeStr())
            return
        }
        // A check record is sent whenever viewed is null or false, even for a Link or Text that
        // then opens. A locked item returns before this and records nothing.
        if (item.viewed != true) {
            viewModel.dispatch(CourseEvent.SaveCheckRecord(courseId, item))
        }
        when (type) {
            Item.ItemWareType.Link -> {
                LinkActivity.start(
                    requireActivity(),
                    item.videoUrl ?: "",
                    item.note ?: "",
                    item.title ?: ""
                )
                ui.tvDes.visibility = View.GONE
            }

            Item.ItemWareType.Text -> {
                ui.tvDes.visibility = View.VISIBLE
                // relative image paths are prefixed with the teaching host
                val content = if (item.note?.contains("<img src=\"http") == true) {
                    item.note
                } else {
                    item.note?.replace(
                        "<img src=\"",
                        "<img src=\"" + AppEnvManager.env.teachingUrl
                    )
                }
                WebActivity.start(holder.context, content ?: "", item.title ?: "")
            }

            else -> {}
        }
    }

    /**
     * Binds Data and Doc rows. Each child file row is added by hand inside a nested scroll view.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun bindItemData(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogItemDataBinding.bind(holder.itemView)
        val item = holder.getModel<Item>()
        val adapter = holder.adapter
        val parentPosition = holder.findParentPosition()
        val section = adapter.getModelOrNull<Section>(parentPosition)
        val sectionItemCount = section?.itemList?.size ?: 0
        val isLastData = item.itemGroupPosition == sectionItemCount - 1
        ui.lineView.visibility = if (isLastData) View.INVISIBLE else View.VISIBLE
        ui.titleView.text = item.title
        val type = item.getItemWareType()
        ui.typeView.text = getString(type.titleRes)
        ui.typeView.shapeDrawableBuilder.setSolidColor(holder.context.resources.getColor(type.bgRes)).intoBackground()
        ui.typeView.setTextColor(holder.context.resources.getColor(type.textColorRes))

        // Stops the RecyclerView from taking the gesture, so the inner scroll view can scroll.
        // Returning false still lets the scroll view handle the touch.
        ui.scrollView.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Rows are reused, so old child rows must be removed first, or files from earlier items
        // would pile up.
        ui.dataLayout.removeAllViews()

        val chapter = getChapterOfItem(item)
        ui.titleView.alpha = if (chapter != null) 0.7f else 1f

        when (type) {
            // Adds one child per datum with its name and formatted size. A missing size shows as
            // zero.
            Item.ItemWareType.Data -> {//分组 资料
                item.datumList?.forEach {
                    val itemUi = ItemLearnDataChildBinding.inflate(
                        layoutInflater,
                        ui.dataLayout,
                        false
                    )
                    itemUi.tvName.text = it.name
                    itemUi.tvSize.text = formatFileSize(it.size ?: 0L)
                    ui.dataLayout.addView(itemUi.root)
                }

            }
            Item.ItemWareType.Doc -> {//单个资料
                val itemUi = ItemLearnDataChildBinding.inflate(
                    layoutInflater,
                    ui.dataLayout,
                    false
                )
                itemUi.tvName.text = item.title
                // A single document shows its size from totalTime.
                itemUi.tvSize.text = formatFileSize(item.totalTime?.toLong() ?: 0L)
                ui.dataLayout.addView(itemUi.root)
            }
            else -> {}
        }

        ui.root.setOnClickListener {
            onItemDataClick(item, type, holder)
        }
    }

    /**
     * Checks the lock, opens the file screen, and then sends the check record when the item has
     * not been viewed.
     */
    private fun onItemDataClick(
        item: Item,
        type: Item.ItemWareType,
        holder: BindingAdapter.BindingViewHolder
    ) {
        val chapter = getChapterOfItem(item)
        if (chapter != null) {
            ToastUtils.showText(getString(R.string.opening_time) + chapter.getOpenTimeStr())
            return
        }
        when (type) {
            Item.ItemWareType.Data -> {
                // DataActivity starts once: after the first match, later chapters are not scanned.
                chapters@ for (chapterRef in courseIntro?.chapterList.orEmpty()) {
                    for (section in chapterRef.sectionList.orEmpty()) {
                        for (sectionItem in section.itemList.orEmpty()) {
                            if (sectionItem.id == item.id) {
                                // Passes the chapter and section found by the scan, so
                                // DataActivity gets the item's full context along with the course
                                // fields.
                                DataActivity.start(
                                    requireActivity(),
                                    courseIntro?.courseId ?: "",
                                    courseIntro?.courseImageUrl ?: "",
                                    courseIntro?.courseName ?: "",
                                    teachingClassId,
                                    CourseIntroStore.teachingLearningCode ?: "",
                                    chapterRef,
                                    section,
                                    sectionItem
                                )
                                break@chapters
                            }
                        }
                    }
                }
            }

            Item.ItemWareType.Doc -> {
                // Only the URL read runs on IO. Starting the activity needs Main, hence the switch
                // back.
                launch(Dispatchers.IO) {
                    val url = item.videoUrl ?: ""
                    withContext(Dispatchers.Main) {
                        LinkActivity.start(requireActivity(), url, item.note ?: "", item.title ?: "")
                    }
                }
            }

            else -> {}
        }
        if (item.viewed != true) {
            viewModel.dispatch(CourseEvent.SaveCheckRecord(courseId, item))
        }
    }

    /**
     * Binds Homework, QTN and SelfTest rows. Colours, button text, enabled state and border all
     * come from getButtonState.
     */
    @SuppressLint("SetTextI18n")
    internal fun bindItemQuestion(holder: BindingAdapter.BindingViewHolder) {
        val ui = ItemLearnCatalogItemQuestionBinding.bind(holder.itemView)
        val item = holder.getModel<Item>()
        val type = item.getItemWareType()
        ui.tvTitle.setTextColor(resources.getColor(item.getTitleOrTimeTextColor()))
        ui.tvTime.setTextColor(resources.getColor(item.getTitleOrTimeTextColor()))
        ui.tvTitle.text = item.title
        ui.tvType.text = getString(type.titleRes)
        ui.tvType.shapeDrawableBuilder.setSolidColor(holder.context.resources.getColor(type.bgRes)).intoBackground()
        ui.tvType.setTextColor(holder.context.resources.getColor(type.textColorRes))
        // The score badge shows for a scored homework unless its state is not_review, and for a
        // scored self-test. It never shows for QTN. A homework scored "80" shows the badge when
        // reviewed and hides it when not_review.
        ui.rlPoint.visibility =
            if (type == Item.ItemWareType.Homework && !item.score.isNullOrBlank() && item.getButtonState().textRes != R.string.not_review
                || type == Item.ItemWareType.SelfTest && !item.score.isNullOrBlank()
            ) View.VISIBLE else View.INVISIBLE
        val state = item.getButtonState()
        ui.tvButton.setText(state.textRes)
        ui.tvButton.isEnabled = state.isEnable
        ui.tvButton.alpha = state.alpha
        ui.tvButton.setTextColor(resources.getColor(state.textColorRes))
        ui.tvButton.shapeDrawableBuilder
            .setStrokeColor(resources.getColor(state.borderColorRes)).intoBackground()
        // A null score formats as an empty string. Otherwise NumberFormatUtils.trimTrailingZeros
        // is applied first.
        ui.tvPoint.text =
            getString(R.string.num_point, item.score?.let { NumberFormatUtils.trimTrailingZeros(it) } ?: "")

        val adapter = holder.adapter
        val parentPosition = holder.findParentPosition()
        val section = adapter.getModelOrNull<Section>(parentPosition)

        val sectionItemCount = section?.itemList?.size ?: 0
        val isLastQuestion = item.itemGroupPosition == sectionItemCount - 1
        ui.line.visibility = if (isLastQuestion) View.INVISIBLE else View.VISIBLE
        // The label prefix depends on the type, and the item's open time is appended. Only
        // question types reach this layout, so the else branch is a fallback.
        ui.tvTime.text =
            getString(
                when (type) {
                    Item.ItemWareType.Homework -> R.string.homework_time
                    Item.ItemWareType.QTN -> R.string.qtn_time
                    Item.ItemWareType.SelfTest -> R.string.self_test_time
                    else -> R.string.qtn_time
                },
            ) + item.getOpenTimeStr()
        val chapter = getChapterOfItem(item)
        ui.tvTitle.alpha = if (chapter != null) 0.7f else 1f
        // The button state captured at bind time decides the click, so state changes apply only
        // after the row rebinds.
        ui.root.setOnClickListener {
            onQuestionClick(item, type, state)
        }
    }

    /**
     * Routes by item type and then by the button's text resource, which serves as the state key.
     * States with no branch do nothing.
     */
    private fun onQuestionClick(item: Item, type: Item.ItemWareType, state: ButtonState) {
        val chapter = getChapterOfItem(item)
        if (chapter != null) {
            ToastUtils.showText(getString(R.string.opening_time) + chapter.getOpenTimeStr())
            return
        }
        when (type) {
            Item.ItemWareType.Homework -> {
                when (state.textRes) {
                    R.string.do_homework -> openHomework(item)
                    R.string.have_expired -> {
                        // Only homeworkIscheck 3 gets the expiry dialog. Any other value opens the
                        // result.
                        if (item.homeworkIscheck == 3) {
                            showConfirm(R.string.homework_expire)
                        } else {
                            showHomeworkResult(item)
                        }
                    }

                    R.string.no_start -> showConfirm(R.string.homework_no_open)
                    // Expired by lock or by date shows the result. When no more submissions are
                    // allowed, a dialog leads to the result. Otherwise the homework reopens.
                    R.string.not_review -> {
                        if (item.lockedIsExpire == 1 || item.isExpire == 1) {
                            showHomeworkResult(item)
                        } else if (!item.canCommit()) {
                            showConfirm(R.string.commit_over, R.string.ok, true) {
                                showHomeworkResult(item)
                            }
                        } else {
                            openHomework(item)
                        }
                    }

                    R.string.rejected -> openHomework(item)
                    R.string.reviewed -> {
                        val expired = item.lockedIsExpire == 1 || item.isExpire == 1
                        // A reviewed homework can be resubmitted only when it is not a wenda item,
                        // scores below 100 and is not expired. The score is parsed as a number:
                        // "85" and "92.5" reopen it, while "100" and "100.00" show the result.
                        if (item.isWenda != true && (item.score?.toDoubleOrNull() ?: 0.0) < 100 && !expired) {
                            if (item.canCommit()) {
                                openHomework(item)
                            } else {
                                showConfirm(R.string.commit_over, R.string.ok, true) {
                                    showHomeworkResult(item)
                                }
                            }
                        } else {
                            showHomeworkResult(item)
                        }
                    }
                }
            }

            Item.ItemWareType.SelfTest -> {
                when (state.textRes) {
                    // Both the completed state and the no-more-commits path open the same report
                    // route with the homework id as testId.
                    R.string.completed -> TeachingActivity.startTeaching(
                        requireActivity(),
                        "selfTestReport",
                        courseId,
                        testId = item.homeworkId
                    )

                    R.string.do_self_test -> {
                        if (!item.canCommit()) {
                            showConfirm(R.string.commit_over, R.string.ok, true) {
                                TeachingActivity.startTeaching(
                                    requireActivity(),
                                    "selfTestReport",
                                    courseId,
                                    testId = item.homeworkId
                                )
                            }
                        } else {
                            Logger.log("跳转自测，id为" + item.homeworkId)
                            TeachingActivity.startTeaching(
                                requireActivity(),
                                "selfTestQuestion",
                                courseId,
                                title = item.title,
                                testId = item.homeworkId
                            )
                        }
                    }

                    R.string.have_expired -> {
                        // Only doStatus 2 opens the report after expiry. Any other value shows the
                        // expiry dialog.
                        if (item.doStatus == 2) {
                            TeachingActivity.startTeaching(
                                requireActivity(),
                                "selfTestReport",
                                courseId,
                                testId = item.homeworkId
                            )
                        } else {
                            showConfirm(R.string.self_test_expire)
                        }
                    }

                    R.string.no_start -> showConfirm(R.string.self_test_no_open)
                }
            }

            Item.ItemWareType.QTN -> {
                when (state.textRes) {
                    // Questionnaires pass homeworkId as tpId, not testId.
                    R.string.completed -> TeachingActivity.startTeaching(
                        requireActivity(),
                        "questionnaireDetail",
                        courseId,
                        title = item.title,
                        tpId = item.homeworkId
                    )

                    R.string.do_qtn -> TeachingActivity.startTeaching(
                        requireActivity(),
                        "doQuestionnaire",
                        courseId,
                        title = item.title,
                        tpId = item.homeworkId
                    )

                    R.string.have_expired -> showConfirm(R.string.qtn_expire)
                    R.string.no_start -> showConfirm(R.string.qtn_no_open)
                }
            }

            else -> {}
        }
    }

    /**
     * Programming homework only shows a tip toast. Other homework opens either the open-homework
     * screen or the question-bank route in TeachingActivity, depending on isQuestionBankQuestion.
     */
    private fun openHomework(item: Item) {
        if (item.isProgrammingHomework()) {
            ToastUtils.showRes(R.string.pc_homework_tips)
        } else if (!item.isQuestionBankQuestion()) {
            OpenHomeworkActivity.start(
                requireActivity(),
                courseId,
                item.homeworkId ?: "",
                item.title ?: ""
            )
        } else {
            TeachingActivity.startTeaching(
                requireActivity(),
                "doHomework",
                courseId,
                homeworkId = item.homeworkId,
                title = item.title
            )
        }
    }

    /**
     * The programming check comes first, so a programming item never reaches the question-bank
     * branch. The last flag is true only when isExpire is 1 or 0, and false for any other value,
     * including null.
     */
    internal fun showHomeworkResult(item: Item) {
        if (item.isProgrammingHomework()) {
            ProgrammingResultActivity.start(
                requireActivity(),
                courseId,
                item.homeworkId ?: "",
                item.isExpire == 1 || item.isExpire == 0
            )
        } else if (item.isQuestionBankQuestion()) {
            TeachingActivity.startTeaching(
                requireActivity(),
                "homeworkReport",
                courseId,
                homeworkId = item.homeworkId
            )
        } else {
            OpenHomeworkResultActivity.start(
                requireActivity(),
                courseId,
                item.homeworkId ?: ""
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FrgLearnCatalogBinding.inflate(inflater, container, false)
        .also {
            // Kept so that setupRecyclerView, the event handlers and render can reach the list.
            binding = it
        }
        .root

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the fragment no longer holds a reference to the host's lambda.
        refreshListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run first, because it installs the adapter that the event
        // handlers and render use.
        setupRecyclerView()
        subscribeEvents()
    }


    /**
     * One dialog is built lazily and reused. Its default callback only dismisses it.
     */
    private val confirmDialog: YesOrNoDialog by lazy {
        YesOrNoDialog(this).apply {
            setOutSideDismiss(false)
            confirmCallback = { dismiss() }
        }
    }


    /**
     * Each call overwrites the message, button text, outside-touch setting and callback on the
     * shared dialog, so the last caller's okAction is the one that runs.
     */
    private fun showConfirm(
        tipsRes: Int,
        okTextRes: Int = R.string.knew,
        isCanceledOnTouchOutside: Boolean = false,
        okAction: () -> Unit = {}
    ) {
        confirmDialog.apply {
            message = getString(tipsRes)
            confirmText = getString(okTextRes)
            buttonsVisible = false
            setOutSideDismiss(isCanceledOnTouchOutside)

            confirmCallback = {
                dismiss()
                okAction()
            }

        }.showPopupWindow()
    }

    /**
     * ChapterIdle rebinds the whole list. RefreshItem replaces the matching chapter, section and
     * item in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: ChapterEvent) {
        when (viewState) {
            ChapterEvent.ChapterIdle -> {
                binding?.rv?.bindingAdapter?.notifyDataSetChanged()

            }

            is ChapterEvent.RefreshItem -> {
                val targetChapterRef = viewState.chapter
                val targetSectionRef = viewState.section
                val targetItemRef = viewState.item

                var position = -1
                var positionSection = -1
                var positionItem = -1
                // Chapters and sections are matched by id, and items by homeworkId. When several
                // rows match, the last index wins, so only one item per homeworkId is replaced.
                binding?.rv?.bindingAdapter?.models?.forEachIndexed { index, any ->
                    if (any is Chapter) {
                        if (any.id == targetChapterRef.id) {
                            position = index
                        }
                    }
                    if (any is Section) {
                        if (any.id == (targetSectionRef).id) {
                            positionSection = index
                        }
                    }
                    if (any is Item) {
                        if (any.homeworkId == targetItemRef.homeworkId)
                            positionItem = index
                    }
                }

                // Replacing the object at the same index keeps positions stable, and later clicks
                // see the refreshed model.
                val list = binding?.rv?.bindingAdapter?.mutable
                if (position != -1) {
                    list?.set(position, targetChapterRef)
                    targetChapterRef.itemExpand = true
                    binding?.rv?.bindingAdapter?.notifyItemChanged(position)
                }

                if (positionSection != -1) {
                    list?.set(positionSection, targetSectionRef)
                    targetSectionRef.itemExpand = true
                    binding?.rv?.bindingAdapter?.notifyItemChanged(positionSection)
                }
                if (positionItem != -1) {
                    list?.set(positionItem, targetItemRef)
                    binding?.rv?.bindingAdapter?.notifyItemChanged(positionItem)
                }
            }


            else -> {}
        }
    }

    /**
     * Sets the highlight to latestItemId, or to firstItemId when that is null. The selectItemId
     * argument only chooses the scroll target and does not change the highlight.
     */
    fun bindCourseIntro(data: CourseIntroModel, selectItemId: String?) {
        selectedItemId = data.latestItemId ?: data.firstItemId
        courseIntro = data
        var targetChapterRef: Chapter? = null
        var targetSectionRef: Section? = null
        var targetItemRef: Item? = null
        (selectItemId ?: selectedItemId)?.let { id ->
            val chapterList = data.chapterList ?: return@let
            chapters@ for (chapter in chapterList) {
                if (chapter.id == id) {
                    targetChapterRef = chapter
                    chapter.itemExpand = true
                    // A chapter match expands only that chapter. Its sections are not scanned, and
                    // the loop moves to the next chapter.
                    continue
                }
                val sectionList = chapter.sectionList ?: continue
                for (s in sectionList) {
                    if (s.id == id) {
                        chapter.itemExpand = true
                        s.itemExpand = true
                        targetSectionRef = s
                        // A section match stops the scan of this chapter's other sections, and the
                        // loop moves to the next chapter.
                        break
                    }
                    val itemList = s.itemList ?: continue
                    for (item in itemList) {
                        if (item.id == id) {
                            chapter.itemExpand = true
                            s.itemExpand = true
                            targetItemRef = item
                            continue@chapters
                        }
                    }
                }
            }
        }
        val chapterList = data.chapterList ?: emptyList()
        // The list is a copy of the chapters. The expand flags set above decide which sections and
        // items are in the adapter's models.
        binding?.rv?.models = ArrayList(chapterList)


        // An empty or null chapter list shows the empty state instead of the list.
        if (chapterList.isEmpty()) {
            binding?.stateLayout?.showEmpty()
        } else {
            binding?.stateLayout?.showContent()
        }

        // indexOf returns -1 when the target is not in the adapter's models, and -1 is then passed
        // to scrollToPosition.
        targetItemRef?.let { target ->
            binding?.rv?.bindingAdapter?.models?.let { list ->
                val indexOf = list.indexOf(target)
                binding?.rv?.scrollToPosition(indexOf)
            }
        }
        targetSectionRef?.let { target ->
            binding?.rv?.bindingAdapter?.models?.let { list ->
                val indexOf = list.indexOf(target)
                binding?.rv?.scrollToPosition(indexOf)
            }
        }
        // The scrolls run for item, then section, then chapter, so when several targets are set
        // the last scroll, to the chapter, decides where the list ends up.
        targetChapterRef?.let { target ->
            binding?.rv?.bindingAdapter?.models?.let { list ->
                val indexOf = list.indexOf(target)
                binding?.rv?.scrollToPosition(indexOf)
            }
        }


    }


}
