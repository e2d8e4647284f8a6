/*
 * Shows a course's homework grouped into expandable chapter rows, filtered by four tabs, and sends
 * taps on a homework row to the screen that does or reviews it. The view model built from the
 * course id receives ListRequest.Load dispatches, and the activity draws each ListResult in
 * render. A pull-to-refresh load replaces the whole model list, while a silent load from onResume
 * patches only the row last opened. selectedHomeworkId ties these together: the click handlers set
 * it when they leave for another screen, and on resume its presence decides whether that silent
 * reload runs.
 */
package com.prinelio.learning.ui.learn.homework.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActHomeworkListBinding
import com.prinelio.learning.databinding.ItemHomeworkBinding
import com.prinelio.learning.databinding.ItemHomeworkChapterBinding
import com.prinelio.learning.model.HomeworkListModel
import com.prinelio.learning.model.teaching.HomeworkModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.learn.homework.OpenHomeworkActivity
import com.prinelio.learning.ui.learn.homework.programming.ProgrammingResultActivity
import com.prinelio.learning.ui.learn.homework.result.OpenHomeworkResultActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.wosika.kale.base.BaseActivity
import homework.list.state.ListRequest
import homework.list.state.ListResult
import app.course.state.CourseIntroStore
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes

/**
 * BaseActivity is typed by the result it renders (ListResult in render) and the request the view
 * model accepts (ListRequest in dispatch).
 */
class HomeworkListActivity : BaseActivity<ListResult, ListRequest>() {
    companion object {
        private const val EXTRA_COURSE_ID = "courseId"
        /**
         * Puts the course id under EXTRA_COURSE_ID, which courseId later reads with !!, so a
         * launch that lacks that extra throws on first access. NEW_TASK is added only for a
         * non-Activity context, because starting an activity from such a context needs it.
         */
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, HomeworkListActivity::class.java)
            ActivityLauncher.putExtras(intent, EXTRA_COURSE_ID to courseId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val courseId: String by lazy {
        intent.getStringExtra(EXTRA_COURSE_ID)!!
    }

    /**
     * The factory hands the course id to the view model, so this lazy value is where the intent
     * extra is first read if no click handler has read it yet.
     */
    override val viewModel: HomeworkListVM by lazy {
        ViewModelProvider(this, HomeworkListVM.Factory(courseId)).get(HomeworkListVM::class.java)
    }

    private val binding by lazy { ActHomeworkListBinding.inflate(layoutInflater) }
    private val TabTitleRes = arrayOf(
        R.string.all,
        R.string.undone,
        R.string.not_review,
        R.string.reviewed,
    )
    /**
     * Indexes line up with TabTitleRes: tab 1 (undone) selects "undo" and tab 3 (reviewed) selects
     * "marked". CurrentFilter starts at "all" and is the value every Load request sends.
     */
    private val TabFilterValues = arrayOf("all", "undo", "unmarked", "marked",)
    private var CurrentFilter = TabFilterValues[0]

    /**
     * Id of the homework whose screen was opened last. It stays null until a row button launches
     * something, so onResume skips reloading on the first resume.
     */
    private var selectedHomeworkId: String? = null

    private fun HomeworkListActivity.onHomeworkClick(
        model: HomeworkModel.Data,
        activity: HomeworkListActivity,
        holder: BindingAdapter.BindingViewHolder,
        view: View
    ) {
        // The checks run in priority order, and each shows a dialog and stops. A server message
        // comes before a closed course, which comes before the programming and no-redo limits.
        if (model.message?.isNotBlank() == true) {
            showMessageDialog(model.message)
            return
        }
        if (CourseIntroStore.courseIntro?.isClose == true) {
            showMessageDialog(getString(R.string.course_close_no_do))
            return
        }
        if (model.isProgrammingHomework) {
            showMessageDialog(getString(R.string.pc_homework_tips))
        } else if (
            !model.isCanRedo && !model.isNoDo) {
            // Reached when the homework can't be redone and isn't in the not-done state. For
            // example, isCanRedo false and isNoDo false gives the no-redo tip, while isNoDo true
            // still opens the answering screen.
            showMessageDialog(getString(R.string.no_redo_num_tips, model.getHomeworkCategoryLabel()))
        } else {
            // Question-bank homework opens TeachingActivity in doHomework mode; all other homework
            // opens OpenHomeworkActivity.
            if (model.isQuestionBank) {
                TeachingActivity.startTeaching(activity,
                    "doHomework", courseId, homeworkId = model.id, title = model.title
                )
            } else {
                OpenHomeworkActivity.start(
                    holder.context,
                    courseId,
                    model.id,
                    model.title
                )
            }
            // Set only after a screen is launched, so a dialog alone never causes the reload on
            // resume.
            selectedHomeworkId = model.id
        }
    }

    private fun HomeworkListActivity.onHomeworkReportClick(
        model: HomeworkModel.Data,
        holder: BindingAdapter.BindingViewHolder,
        activity: HomeworkListActivity,
        view: View
    ) {
        // Report routing follows the same order as onHomeworkClick: programming first, then
        // question bank, then the generic result screen. Unlike that handler, no message or
        // course-closed check comes first.
        if (model.isProgrammingHomework) {
            ProgrammingResultActivity.start(
                holder.context,
                courseId,
                model.id,
                model.isExpire,
            )
        } else if (model.isQuestionBank) {
            TeachingActivity.startTeaching(
                activity, "homeworkReport", courseId, homeworkId = model.id
            )
        } else {
            OpenHomeworkResultActivity.start(
                holder.context,
                courseId,
                model.id
            )
        }
        selectedHomeworkId = model.id
    }

    private fun onChapterClick(isEmpty: Boolean, holder: BindingAdapter.BindingViewHolder, view: View) {
        // An empty chapter has nothing to expand, so taps on it are ignored.
        if (!isEmpty) holder.expandOrCollapse()
    }

    private fun HomeworkListActivity.bindChapter(holder: BindingAdapter.BindingViewHolder) {
        val binding = ItemHomeworkChapterBinding.bind(holder.itemView)
        val model = holder.getModel<HomeworkListModel.ChapterList>()
        val isEmpty = model.homeworkList.isNullOrEmpty()
        binding.apply {
            // The arrow turns 180 degrees only when the chapter is expanded and non-empty; the
            // line colour marks an empty chapter.
            arrowIcon.rotation = if (model.itemExpand && !isEmpty) 180F else 0F
            root.shapeDrawableBuilder.apply {
                setSolidColor(
                    ContextCompat.getColor(
                        this@HomeworkListActivity,
                        if (isEmpty) R.color.line else R.color.white
                    )
                )
                intoBackground()
            }
            chapterText.text = model.chapterName
            // The listener is set again on every bind, so it captures this holder's current
            // isEmpty.
            holder.itemView.setOnClickListener {
                onChapterClick(isEmpty, holder, it)
            }
        }
    }

    private fun HomeworkListActivity.bindHomework(holder: BindingAdapter.BindingViewHolder) {
        val binding = ItemHomeworkBinding.bind(holder.itemView)
        val model = holder.getModel<HomeworkModel.Data>()
        binding.apply {
            titleText.text = model.title
            questionTypeText.text = model.category
            highestScoreText.text = buildSpannedString {
                append(getString(R.string.qa_highest_score))
                // Only the score part takes model.highScoreColorInt; the label keeps the default
                // text colour.
                color(model.highScoreColorInt) { append(model.highScoreStr) }
            }
            timeText.text = model.getTimeStr(this@bindHomework)

            val statusRes = model.statusRes
            // statusRes -1 means no status label, so the button is hidden and setText is skipped.
            expireButton.isVisible = statusRes != -1
            if (statusRes != -1) {
                expireButton.setText(statusRes)
            }
            reportButton.isVisible = model.isShowScoreReport
            toAnswerButton.isVisible = model.isShowStartAnswer
            doAgainButton.isVisible = model.isShowDoAgain

            val activity = this@bindHomework
            // Do-again and start-answer share this listener, so both go through the same checks in
            // onHomeworkClick.
            val listener = View.OnClickListener {
                onHomeworkClick(model, activity, holder, it)
            }
            doAgainButton.setOnClickListener(listener)
            toAnswerButton.setOnClickListener(listener)
            reportButton.setOnClickListener({onHomeworkReportClick(model, holder, activity, it)})
        }
    }

    private fun initToolbar() {
        setTitleRes(R.string.homework)
        setBackButton()
    }

    /**
     * Change animations are turned off so that the notifyItemChanged in render redraws the patched
     * row in place instead of cross-fading it.
     */
    private fun setupRecyclerView() {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup {
            // The layout ids double as view types, which is why onBind switches on itemViewType
            // against the same R.layout values.
            addType<HomeworkListModel.ChapterList>(R.layout.item_homework_chapter)
            addType<HomeworkModel.Data>(R.layout.item_homework)
            onBind {
                when (itemViewType) {
                    R.layout.item_homework -> bindHomework(this@onBind)
                    R.layout.item_homework_chapter -> bindChapter(this@onBind)
                }
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.onRefresh {
            // Pull-to-refresh loads pass true, which render treats as a full replacement of the
            // list.
            viewModel.dispatch(ListRequest.Load(CurrentFilter, true))
        }.showLoading()
    }

    override fun render(viewState: ListResult) {
        when (viewState) {
            is ListResult.Error -> binding.refreshLayout.showError(viewState.message)

            is ListResult.Success -> {
                if (viewState.isPullToRefresh) {
                    // 每次刷新之后，重新初始化一次课程list布局变量
                    binding.recyclerView.bindingAdapter.models =
                        viewState.data.chapterList
                    val chapterList = viewState.data.chapterList
                    if (chapterList.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                } else {
                    // A non-refresh result matters only when a row has been opened; otherwise it
                    // is dropped.
                    if (selectedHomeworkId != null) {
                        // Only the item of the homework last opened is replaced and redrawn
                        val index = binding.recyclerView.bindingAdapter.models?.indexOfLast {
                            // Searches the rows currently held by the adapter. When the opened
                            // homework is not among them, index is null and nothing is patched.
                            it is HomeworkModel.Data && it.id == selectedHomeworkId
                        }?.takeIf { it != -1 }
                        if (index != null) {
                            // The fresh copy is found by id across every chapter of the new data
                            // and written into the same position, leaving every other row as it
                            // was.
                            viewState.data.chapterList?.forEach { chapter ->
                                chapter.homeworkList?.find { it.id == selectedHomeworkId }?.let { updatedData ->
                                    binding.recyclerView.bindingAdapter.mutable[index] = updatedData
                                    binding.recyclerView.bindingAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showMessageDialog(messageText: String) {
        // A notice with its title hidden; confirming only dismisses the popup.
        YesOrNoDialog(this).apply {
            titleVisible = false
            buttonsVisible = false
            message = messageText
            confirmText = getString(R.string.knew)
            confirmCallback = { dismiss() }
            showPopupWindow()
        }
    }

    private fun initTab() {
        binding.tabLayout.apply {
            // Views are cleared first so the tab row holds exactly one TextView per TabTitleRes
            // entry. Their positions are the indexes used to look up TabFilterValues.
            removeAllViews()
            TabTitleRes.forEach {
                addView(TextView(this@HomeworkListActivity).apply {
                    setText(it)
                    gravity = Gravity.CENTER
                })
            }
            setTabLayoutConfig {
                // Reads the first selected index. The handler dispatches nothing itself: it sets
                // CurrentFilter before showLoading, so a load started from the loading state uses
                // the new filter.
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    CurrentFilter = TabFilterValues[selectIndexList[0]]
                    binding.recyclerView.scrollToPosition(0)
                    binding.refreshLayout.showLoading()
                }
                setIndicatorColor(ContextCompat.getColor(this@HomeworkListActivity, R.color.color_3d5cff))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any view is configured. setupRefresh comes last
        // because its showLoading runs with the tabs and list already in place.
        setContentView(binding.root)
        initToolbar()
        initTab()
        setupRecyclerView()
        setupRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Each return from an opened homework triggers a silent load with the current filter, and
        // render uses its result to patch that row.
        if (selectedHomeworkId != null) {
            viewModel.dispatch(ListRequest.Load(CurrentFilter, false))
        }
    }
}
