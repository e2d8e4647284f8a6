/*
 * Shows a teacher's homework list for one course, grouped under expandable chapter rows, and
 * routes taps to the preview, question selection, editing and review screens. Each user action
 * becomes a HomeworkAction sent to HomeworkVM, and render applies each HomeworkUiState it receives
 * to the RecyclerView and the state layout. A full reload starts from stateLayout.showLoading,
 * which leads to the onRefresh handler dispatching a load that uses the current filterType. An
 * app-wide HomeworkIdEvent either refreshes the single row for that homework in place or triggers
 * a full reload. Deleting a row goes through a confirm dialog, and the row is removed only when
 * HomeworkRemoved comes back.
 */
package com.prinelio.learning.ui.teacher.classManagement.homework

import app.common2.initBack
import app.common2.setTitleRes
import app.common2.setPublishIcon
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityHomeworkBinding
import com.prinelio.learning.databinding.ItemHomeworkChapterBinding
import com.prinelio.learning.databinding.ItemHomeworkTeacherBinding
import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.teacher.homework.FilterType
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.preview.QuestionPreviewActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.select.SelectQuestionActivity
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent.HomeworkIdEvent
import kotlinx.coroutines.Dispatchers
import logging.Logger

class HomeworkActivity : BaseActivity<HomeworkUiState, HomeworkAction>() {

    /**
     * The factory ignores modelClass and hands back the HomeworkVM already built with courseId.
     * ViewModelProvider calls create only when its store holds no HomeworkVM yet, so after the
     * activity is recreated the stored instance is returned and the newly built one goes unused.
     */
    override val viewModel: HomeworkVM by lazy {
        val vm = HomeworkVM(courseId)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[HomeworkVM::class.java]
    }

    val binding: ActivityHomeworkBinding by lazy {
        ActivityHomeworkBinding.inflate(layoutInflater)
    }

    private lateinit var filterViews: List<TextView>
    private var filterType = FilterType.ALL
    /**
     * Read lazily from the launch intent; a missing extra gives an empty string instead of null.
     */
    private val courseId by lazy {
        intent.getStringExtra(EXTRAS_COURSE_ID) ?: ""
    }

    companion object {
        private const val EXTRAS_COURSE_ID = "courseId"

        /**
         * @param courseId 课程id
         */
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, HomeworkActivity::class.java)
            ActivityLauncher.putExtras(intent, EXTRAS_COURSE_ID to courseId)
            // 判断 context 是否为 Activity
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun render(viewState: HomeworkUiState) {
        // HomeworkListEmpty is compared with == while the other cases use is-checks that carry
        // data.
        if (viewState == HomeworkUiState.HomeworkListEmpty) {
            binding.stateLayout.showEmpty()
        } else if (viewState is HomeworkUiState.HomeworkListLoaded) {
            renderLoaded(viewState)
        } else if (viewState is HomeworkUiState.RefreshList) {
            binding.stateLayout.showLoading()
        } else if (viewState is HomeworkUiState.HomeworkDetailError) {
            // When the detail could not be used for a preview, the teacher is sent to question
            // selection instead, but only if homeworkObj is present; otherwise this state changes
            // nothing on screen.
            viewState.detail.homeworkObj?.let {
                SelectQuestionActivity.start(
                    this,
                    it,
                    courseId,
                    viewState.homework
                )
            }
        } else if (viewState is HomeworkUiState.HomeworkDetailLoaded) {
            val homework = viewState.detail.homeworkObj
            val questionObj = viewState.detail.questionObj
            // Both parts are required. The questions are joined in a fixed order (danxuan,
            // duoxuan, panduan, wenda), and any null group is skipped, so an empty preview list is
            // possible.
            if (homework != null && questionObj != null) {
                val questionList = ArrayList<StudentHomeworkModel.QuestionObj.Question>()
                questionObj.danxuanList?.let {
                    questionList.addAll(it)
                }
                questionObj.duoxuanList?.let {
                    questionList.addAll(it)
                }
                questionObj.panduanList?.let {
                    questionList.addAll(it)
                }
                questionObj.wendaList?.let {
                    questionList.addAll(it)
                }
                QuestionPreviewActivity.start(
                    this, homework,
                    questionList,
                    viewState.homework.isInvalid.not()
                )
            }
        } else if (viewState is HomeworkUiState.HomeworkRemoved) {
            binding.rvHomework.bindingAdapter.apply {
                // Guards against stale or missing positions, including the -1 that indexOfFirst
                // returns when the row was already gone at confirm time.
                if (viewState.position in mutable.indices) {
                    mutable.removeAt(viewState.position)
                    notifyItemRemoved(viewState.position)
                }
            }
        }
    }


    /** 数据渲染逻辑 **/
    fun renderLoaded(state: HomeworkUiState.HomeworkListLoaded) {
        // A refresh replaces all models with the chapter list. A non-refresh result only patches
        // one row, and only when it names a homeworkId.
        if (state.isRefresh) {
            binding.rvHomework.bindingAdapter.models = state.chapterList
            binding.stateLayout.finishRefresh()
        } else {
            // 获取当前列表，遍历更新指定的 item
            state.homeworkId?.let { homeworkId ->
                // 当前列表
                val list = binding.rvHomework.bindingAdapter.models
                // 更新对应的 item
                var index: Int? = null
                // A match is kept only if it is a HomeworkModel with the same id. Later matches
                // overwrite earlier ones, so the last matching position wins.
                list?.forEachIndexed { i, any ->
                    if (any is HomeworkModel && any.id == homeworkId) {
                        index = i
                    }
                }
                // 获取更新后的列表
                if (index != null) {
                    // Searches every chapter's homeworkList in the new data for the same id,
                    // replaces the row at the found position, and stops after the first hit. If
                    // the id is not found in the new data, the old row stays as it is.
                    state.chapterList.forEach chapterList@{ chapter ->
                        chapter.homeworkList?.forEach itemList@{ item ->
                            if (item.id == homeworkId) {
                                binding.rvHomework.bindingAdapter.apply {
                                    // index is a var captured by the lambdas above, so Kotlin
                                    // cannot smart-cast it and the non-null assertion is needed.
                                    mutable[index!!] = item
                                    notifyItemChanged(index!!)
                                }
                                return@chapterList
                            }
                        }
                    }
                }
            }
        }
        // 是否有数据
        val models = binding.rvHomework.bindingAdapter.models
        // A null model list falls through to showContent, so only a non-null empty list shows the
        // empty page.
        if (models != null && models.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent(false)
        }
        // 更新视图
        binding.llFilter.visibility = View.VISIBLE
        // The count is written as prefix, number, suffix, with only the number coloured.
        binding.tvHomeworkCount.text = SpannableStringBuilder().apply {
            append("共有")
            val color = ContextCompat.getColor(this@HomeworkActivity, R.color.main_color)
            var span: ForegroundColorSpan = ForegroundColorSpan(color)
            // Captured before the number is appended, so it is the span's start. For example, with
            // "共有" (length 2) and a total of 15, the span covers 2 to 4.
            var length = length
            append(state.total.toString())
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour, but text
            // appended at the end does not, so "个作业" stays uncoloured.
            setSpan(span, length, length + state.total.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("个作业")
        }.let {
            SpannedString(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // 初始化 toolbar
        initBack()
        setTitleRes(R.string.homework_center)
        // Launches the editor with only the course id, which creates new homework. The row edit
        // button also passes a model.
        setPublishIcon(R.drawable.icon_add) {
            EditHomeworkActivity.start(this@HomeworkActivity, courseId)
        }
        // 作业状态更新通知
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            HomeworkIdEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: HomeworkIdEvent ->
            if (event.homeworkId != null) {
                // A non-refresh load carrying the id; renderLoaded then swaps just that row.
                viewModel.dispatch(HomeworkAction.LoadHomeworkListAction(false, filterType, event.homeworkId))
            } else {
                // Without an id, the list is fully reloaded.
                binding.stateLayout.showLoading()
            }
        }

        // The filters and the RecyclerView are set up before setupRefresh, whose final showLoading
        // starts the first load.
        setupFilters()
        setupRecyclerView()
        setupRefresh()
    }

    /**
     * 设置作业类型筛选选项
     */
    fun setupFilters() {
        with(binding) {
            // The order of this list has no effect. Every view shares one click handler, and tvAll
            // starts selected to match the initial FilterType.ALL.
            filterViews = listOf(tvAll, tvOther, tvQuestionBank)
            tvAll.isSelected = true
            TextStyleUtils.setBold(tvAll)

            filterViews.forEach { textView ->
                textView.setOnClickListener { onFilterClick(it) }
            }
        }
    }

    /**
     * 点击筛选选项
     */
    private fun onFilterClick(view: View) {
        // Tapping the filter that is already active does nothing, so no reload happens.
        if (view.isSelected) return
        filterViews.forEach {
            it.isSelected = false
            TextStyleUtils.setNormal(it)
        }
        view.isSelected = true
        // An unknown view id keeps the current filter.
        filterType = when (view.id) {
            R.id.tvAll -> FilterType.ALL
            R.id.tvOther -> FilterType.OTHER
            R.id.tvQuestionBank -> FilterType.QB
            else -> filterType
        }
        Logger.log("选择的作业类型 ${filterType.value}")
        TextStyleUtils.setBold(view as TextView)
        // 重新加载列表
        binding.stateLayout.showLoading()
    }

    private fun setupRecyclerView() {
        // 关闭 item 变化动画
        (binding.rvHomework.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 配置 RecyclerView
        binding.rvHomework.linear()
            // 添加分隔线
            .divider {
                // 8 together with true gives the divider width in dp.
                setDivider(8, true)
            }
            .setup {
                // 作业列表项
                onClick(R.id.item) {
                    val model = getModel<HomeworkModel>()
                    // Sends both the model and its itemId; the result comes back as
                    // HomeworkDetailLoaded or HomeworkDetailError.
                    viewModel.dispatch(HomeworkAction.LoadHomeworkDetailAction(model, model.itemId))
                }
                // 删除按钮
                onClick(R.id.tvRemove) {
                    val model = getModel<HomeworkModel>()
                    val dialog = YesOrNoDialog(this@HomeworkActivity)
                    dialog.titleVisible = false
                    dialog.message = "确定删除该作业吗"
                    dialog.setOutSideDismiss(false)
                    dialog.buttonsVisible = false
                    // Dismisses the dialog first, then dispatches the removal with the row's
                    // current position.
                    dialog.confirmCallback = {
                        dialog.dismiss()
                        // The row position is looked up by itemId when the user confirms, not when the
                        // dialog opens. It travels with the action and comes back in HomeworkRemoved.
                        val position = binding.rvHomework.bindingAdapter.mutable.indexOfFirst {
                            it is HomeworkModel && it.itemId == model.itemId
                        }
                        viewModel.dispatch(HomeworkAction.RemoveHomeworkAction(model.itemId, position))
                    }
                    dialog.showPopupWindow()
                }
                // 修改按钮
                onClick(R.id.tvEdit) {
                    EditHomeworkActivity.start(this@HomeworkActivity, courseId, getModel<HomeworkModel>())
                }
                // The BRV adapter maps each model class to its layout. onBind tells the two apart
                // by itemViewType, which is that layout id.
                addType<HomeworkModel>(R.layout.item_homework_teacher)
                addType<ChapterList>(R.layout.item_homework_chapter)
                // Opens review with model.id, while detail loading and removal use model.itemId.
                onClick(R.id.llTeachStatus) {
                    val model = getModel<HomeworkModel>()
                    // 跳转到作业批阅详情页面
                    openReview(model.id, model.title)
                }
                onBind {
                    if (itemViewType == R.layout.item_homework_teacher) {
                        with(ItemHomeworkTeacherBinding.bind(this.itemView)) {
                            val model = getModel<HomeworkModel>()
                            label.text = model.subjectTypeStr
                            // Only subjectType "0" gets the yellow label style; every other value
                            // shares the grey style.
                            if (model.subjectType == "0") {
                                label.setTextColor(ContextCompat.getColor(this@HomeworkActivity, R.color.text_yellow))
                                label.setBackgroundResource(R.drawable.bg_question_type)
                            } else {
                                label.setTextColor(ContextCompat.getColor(this@HomeworkActivity, R.color.color666666))
                                label.setBackgroundResource(R.drawable.bg_question_type_other)
                            }
                            title.text = model.title
                            type.text = model.typeStr
                            date.text = model.dateStr
                            // A statusRes of -1 hides the icon with INVISIBLE, so it still takes
                            // up layout space and the row keeps its alignment.
                            if (model.statusRes == -1) {
                                homeworkState.visibility = View.INVISIBLE
                            } else {
                                homeworkState.setImageResource(model.statusRes)
                                homeworkState.visibility = View.VISIBLE
                            }

                            // Only question-bank homework can be edited from the list.
                            edit.visibility =
                                if (model.isQuestionBankHomework) View.VISIBLE else View.GONE
                            teachStatusCount.text = model.waitAuditCount.toString()
                            // A pending count above zero is highlighted in the main colour, and
                            // the layout background below changes on the same condition.
                            teachStatusCount.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if (model.waitAuditCount > 0) R.color.main_color else R.color.color333333
                                )
                            )
                            TextStyleUtils.setBold(title)

                            // Invalid homework hides all three review views but keeps their space.
                            teachStatus.visibility = if (model.isInvalid) View.INVISIBLE else View.VISIBLE
                            teachStatusCount.visibility = if (model.isInvalid) View.INVISIBLE else View.VISIBLE
                            teachStatusLayout.visibility = if (model.isInvalid) View.INVISIBLE else View.VISIBLE

                            teachStatusLayout.setBackgroundResource(
                                if (model.waitAuditCount > 0)
                                    R.drawable.radius4_solid_ebf0ff_shape
                                else R.drawable.radius4_solid_f6f7f9_shape
                            )
                        }
                    } else {
                        with(ItemHomeworkChapterBinding.bind(this.itemView)) {
                            val model = getModel<ChapterList>()
                            val isEmpty = model.homeworkList.isNullOrEmpty()
                            // The arrow is rotated only when the chapter is expanded and has
                            // children; an empty chapter always shows it at 0.
                            arrowIcon.rotation = if (model.itemExpand && !isEmpty) 180f else 0f

                            // An empty chapter gets the line colour as background, so it looks
                            // different from chapters that can be expanded.
                            root.shapeDrawableBuilder.apply {
                                setSolidColor(
                                    ContextCompat.getColor(
                                        this@HomeworkActivity,
                                        if (isEmpty) R.color.line else R.color.color_eff5ff
                                    )
                                )
                                intoBackground()
                            }
                            chapterText.text = model.chapterName
                            // The listener is set again on every bind. Empty chapters ignore taps,
                            // so they never expand.
                            itemView.setOnClickListener {
                                if (!isEmpty) {
                                    this@onBind.expandOrCollapse()
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun setupRefresh() {
        // 初始化 stateLayout
        binding.stateLayout.recyclerViewId = binding.rvHomework.id
        // Pull-to-refresh asks for a refresh load (true) with the current filter and no target
        // homework.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(
                HomeworkAction.LoadHomeworkListAction(
                    true,
                    filterType,
                    null
                )
            )
        }
        .onLoadMore {
            // Load-more sends false with no homeworkId; renderLoaded's non-refresh branch then
            // patches nothing and only updates the empty state and the count.
            viewModel.dispatch(
                HomeworkAction.LoadHomeworkListAction(
                    false,
                    filterType,
                    null
                )
            )
        }
        // Starts the first load through the onRefresh handler above.
        binding.stateLayout.showLoading()
    }


    /** 跳转到作业批阅详情页面 **/
    fun openReview(homeworkId: String, homeworkTitle: String) {
        // Review is opened with the activity's courseId together with the homework passed in.
        ReviewHomeworkActivity.start(this, courseId, homeworkId, homeworkTitle)
    }
}
