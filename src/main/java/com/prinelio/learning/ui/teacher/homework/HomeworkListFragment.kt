/*
 * Shows a teacher's homework list for one course, grouped under chapter rows that expand to show
 * their homework, and driven by a view model in an intent/state style. User actions and the state
 * layout's refresh and load-more callbacks dispatch HomeworkListIntent values, and render() turns
 * each HomeworkListState into list updates, state-layout changes or navigation. The selected
 * filter is kept in filterType and read each time a Load intent is built, so a filter click only
 * records it and calls showLoading. A HomeworkIdEvent from the application-scoped event bus either
 * reloads a single homework in place or restarts loading. The view binding exists only between
 * onCreateView and onDestroyView, so every access goes through the nullable binding.
 */
package com.prinelio.learning.ui.teacher.homework

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FrgHomeworkBinding
import com.prinelio.learning.databinding.ItemHomeworkChapterBinding
import com.prinelio.learning.databinding.ItemHomeworkTeacherBinding
import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.courseOf
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.preview.QuestionPreviewActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.select.SelectQuestionActivity
import com.wosika.kale.base.BaseFragment
import app.event.AppEvent.HomeworkIdEvent
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import toast.showToast

class HomeworkListFragment : BaseFragment<HomeworkListState, HomeworkListIntent>() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use is null-safe, so callbacks that
     * arrive after the view is destroyed do nothing.
     */
    private var binding: FrgHomeworkBinding? = null

    /**
     * Assigned in setupFilters and read only by the click listeners installed there.
     */
    private lateinit var filterViews: List<TextView>

    /**
     * The factory reads the course from the hosting activity, so the view model must not be
     * touched before the fragment is attached to a ClassDetailActivity.
     */
    override val viewModel: HomeworkListViewModel by viewModels {
        HomeworkListViewModel.Factory(getCourseModel())
    }

    /**
     * Defaults to ALL to match tvAll, which setupFilters marks as selected.
     */
    private var filterType = FilterType.ALL

    private fun bindChapterHolder(holder: BindingAdapter.BindingViewHolder) {

        val chapter = holder.getModel<ChapterList>()

        val itemBinding = ItemHomeworkChapterBinding.bind(holder.itemView)

        // A chapter with a null or empty homeworkList gets the line-colored background, keeps its
        // arrow at 0 degrees and ignores clicks.
        val isEmpty = chapter.homeworkList.isNullOrEmpty()

        itemBinding.arrowIcon.rotation = if (chapter.itemExpand && !isEmpty) 180f else 0f

        itemBinding.root.shapeDrawableBuilder
            .setSolidColor(
                ContextCompat.getColor(
                    requireActivity(),
                    if (isEmpty) R.color.line else R.color.color_eff5ff
                )
            )
            .intoBackground()

        itemBinding.chapterText.text = chapter.chapterName

        // The listener is replaced on every bind, so it always uses the isEmpty value of the
        // chapter now bound to this holder.
        holder.itemView.setOnClickListener {
            if (!isEmpty) {
                holder.expandOrCollapse()
            }
        }
    }

    private fun bindHomeworkHolder(holder: BindingAdapter.BindingViewHolder) {

        val homework = holder.getModel<HomeworkModel>()

        val itemBinding = ItemHomeworkTeacherBinding.bind(holder.itemView)

        itemBinding.label.text = homework.subjectTypeStr

        // Only subjectType "0" gets the yellow label; the same check in the row click decides
        // between opening review and showing a toast.
        if (homework.subjectType == "0") {
            itemBinding.label.setTextColor(
                ContextCompat.getColor(
                    holder.context, R.color.text_yellow
                )
            )
            itemBinding.label.setBackgroundResource(R.drawable.bg_question_type)
        } else {
            itemBinding.label.setTextColor(
                ContextCompat.getColor(
                    holder.context, R.color.color666666
                )
            )
            itemBinding.label.setBackgroundResource(R.drawable.bg_question_type_other)
        }

        itemBinding.title.text = homework.title

        itemBinding.type.text = homework.typeStr

        itemBinding.date.text = homework.dateStr

        //状态显示处理
        if (homework.statusRes == -1) {
            // A statusRes of -1 means no status icon; INVISIBLE keeps the icon's space so the row
            // layout does not shift.
            itemBinding.homeworkState.visibility = View.INVISIBLE
        } else {
            itemBinding.homeworkState.setImageResource(homework.statusRes)
            itemBinding.homeworkState.visibility = View.VISIBLE
        }

        // The edit button is shown only for question-bank homework.
        itemBinding.edit.visibility =
            if (homework.isQuestionBankHomework) View.VISIBLE else View.GONE

        itemBinding.teachStatusCount.text = homework.waitAuditCount.toString()

        TextStyleUtils.setBold(itemBinding.title)

        // Invalid homework hides the three teach-status views with INVISIBLE rather than GONE, so
        // the row keeps the same layout either way.
        itemBinding.teachStatus.visibility = if (homework.isInvalid) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        itemBinding.teachStatusCount.visibility = if (homework.isInvalid) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        itemBinding.teachStatusLayout.visibility = if (homework.isInvalid) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun setupFilters() {

        val binding = binding ?: return

        filterViews = listOf(binding.tvAll, binding.tvOther, binding.tvQuestionBank)

        binding.tvAll.isSelected = true

        TextStyleUtils.setBold(binding.tvAll)

        for (i in filterViews.indices) {

            filterViews[i].setOnClickListener {

                // Tapping the filter that is already selected returns early, so no reload is
                // started.
                if (it.isSelected) return@setOnClickListener

                // Every filter is cleared before the tapped one is selected, so exactly one is
                // selected and bold.
                filterViews.forEach { view ->
                    view.isSelected = false
                    TextStyleUtils.setNormal(view)
                }

                it.isSelected = true

                when (it.id) {
                    R.id.tvAll -> {
                        filterType = FilterType.ALL
                    }

                    R.id.tvOther -> {
                        filterType = FilterType.OTHER
                    }

                    R.id.tvQuestionBank -> {
                        filterType = FilterType.QB
                    }
                }

                AppLogger.log("选择的作业类型 ${filterType.value}")

                TextStyleUtils.setBold(it as TextView)

                // Only the loading state is shown here; the new filterType reaches the view model
                // with the next Load intent dispatched from the refresh callback.
                this@HomeworkListFragment.binding?.stateLayout?.showLoading()
            }
        }
    }

    /**
     * Change animations are off so that notifyItemChanged in renderList swaps a row in place
     * without a crossfade.
     */
    private fun setupRecyclerView() {

        (binding?.rv?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding?.rv?.run {
            linear().divider {
                setDivider(11, true)
            }.setup {

                // Each model class maps to its own layout, and onBind picks the binder from that
                // layout id.
                addType<ChapterList>(R.layout.item_homework_chapter)

                addType<HomeworkModel>(R.layout.item_homework_teacher)

                onClick(R.id.item) {

                    val homework = getModel<HomeworkModel>()

                    // ReviewDetail is answered by a ReviewDetail state, which render() turns into
                    // SelectQuestionActivity.
                    if (homework.subjectType == "0") {
                        viewModel.dispatch(
                            HomeworkListIntent.ReviewDetail(homework, homework.itemId)
                        )
                    } else {
                        "其他类型作业请在PC端查看及批改".showToast()
                    }
                }

                onClick(R.id.tvRemove) {

                    val homework = getModel<HomeworkModel>()

                    // The homework is captured when tapped, but RemoveHomework is dispatched only
                    // after the user confirms in the dialog.
                    YesOrNoDialog(this@HomeworkListFragment).run {
                        titleVisible = false
                        message = "确定删除该作业吗"
                        setOutSideDismiss(false)
                        buttonsVisible = false
                        confirmCallback = {
                            dismiss()
                            // The row position is looked up by itemId when the user confirms, and the
                            // Removed state later deletes exactly that index from the adapter.
                            val position = binding?.rv?.bindingAdapter?.mutable?.indexOfFirst {
                                // If the row is gone by the time the user confirms, position
                                // becomes -1 and the index check in the Removed state leaves the
                                // adapter unchanged.
                                it is HomeworkModel && it.itemId == homework.itemId
                            } ?: -1
                            viewModel.dispatch(HomeworkListIntent.RemoveHomework(homework.itemId, position))
                        }
                        showPopupWindow()
                    }
                }

                onClick(R.id.tvEdit) {

                    val homework = getModel<HomeworkModel>()

                    // Editing needs the course id from the hosting activity as well as the
                    // homework itself.
                    EditHomeworkActivity.start(
                        requireActivity(), getCourseModel().courseId, homework
                    )
                }

                onClick(R.id.llTeachStatus) {

                    val homework = getModel<HomeworkModel>()

                    // This path passes homework.id, while the row click and removal use itemId;
                    // the HomeworkIdEvent reload also matches rows by id.
                    launchReview(homework.id, homework.title)
                }

                onBind {
                    // Any view type other than item_homework_teacher is treated as a chapter row.
                    if (itemViewType == R.layout.item_homework_teacher) {
                        bindHomeworkHolder(this)
                    } else {
                        bindChapterHolder(this)
                    }
                }
            }
        }
    }

    private fun setupRefresh() {

        // Tells the state layout which child is the list it manages.
        binding?.stateLayout?.recyclerViewId = R.id.rv

        // Both callbacks send the filterType current at the time they fire; true marks a full
        // refresh and false a follow-up load.
        binding?.stateLayout?.onRefresh {
            viewModel.dispatch(HomeworkListIntent.Load(true, filterType))
        }?.onLoadMore {
            viewModel.dispatch(HomeworkListIntent.Load(false, filterType))
        }

        // The page starts in its loading state before any data has arrived.
        binding?.stateLayout?.showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FrgHomeworkBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are delivered on the main thread and only while the view lifecycle is at least
        // STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                viewLifecycleOwner,
                HomeworkIdEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: HomeworkIdEvent ->
                if (it.homeworkId != null) {
                    // A non-null homeworkId asks for a non-refresh Load, which renderList uses to
                    // replace just that homework's row.
                    viewModel.dispatch(HomeworkListIntent.Load(false, filterType, it.homeworkId))
                } else {
                    binding?.stateLayout?.showLoading()
                }
            }

        // The listeners and adapter are set up first, and setupRefresh, which shows the loading
        // state, comes last.
        setupFilters()
        setupRecyclerView()
        setupRefresh()
    }

    private fun launchReview(homeworkId: String, title: String) {
        ReviewHomeworkActivity.start(
            requireActivity(), getCourseModel().courseId, homeworkId, title
        )
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than ClassDetailActivity.
     */
    fun getCourseModel(): TeachingCourseModel {
        return (requireActivity() as ClassDetailActivity).courseOf()
    }

    override fun render(state: HomeworkListState) {
        when (state) {
            HomeworkListState.LoadFailed -> {
                binding?.stateLayout?.showError()
            }

            is HomeworkListState.Loaded -> {
                renderList(state)
            }

            HomeworkListState.Finished -> {
                // A Finished state puts the page back into loading rather than showing content.
                binding?.stateLayout?.showLoading()
            }

            is HomeworkListState.ReviewDetail -> {
                // Navigation happens only when the detail carries a homeworkObj; otherwise the
                // state is ignored.
                if (state.detail.homeworkObj != null) {
                    SelectQuestionActivity.start(
                        requireActivity(),
                        state.detail.homeworkObj,
                        getCourseModel().courseId,
                        state.itemId
                    )
                }
            }

            is HomeworkListState.PreviewQuestions -> {

                val title = state.detail.homeworkObj
                val questionObj = state.detail.questionObj

                // Preview opens only when both the homework object and its questions are present.
                if (title == null || questionObj == null) {
                    return
                }

                // The four lists are joined in the order danxuanList, duoxuanList, panduanList,
                // wendaList, and null lists are skipped; for example sizes 3, null, 2 and 0 give 5
                // questions.
                val questions = mutableListOf<StudentHomeworkModel.QuestionObj.Question>()

                questionObj.danxuanList?.let {
                    questions.addAll(it)
                }

                questionObj.duoxuanList?.let {
                    questions.addAll(it)
                }

                questionObj.panduanList?.let {
                    questions.addAll(it)
                }

                questionObj.wendaList?.let {
                    questions.addAll(it)
                }

                // The last argument is true only when the homework is not invalid.
                QuestionPreviewActivity.start(
                    requireActivity(),
                    title,
                    questions,
                    !state.homework.isInvalid
                )
            }

            is HomeworkListState.Removed -> {

                val adapter = binding?.rv?.bindingAdapter ?: return

                // The bounds check turns a -1 or stale position into no change at all.
                if (state.position in adapter.mutable.indices) {
                    adapter.mutable.removeAt(state.position)

                    adapter.notifyItemRemoved(state.position)
                }
            }
        }
    }

    private fun renderList(state: HomeworkListState.Loaded) {
        // A refresh replaces every model and ends the refresh; a non-refresh state changes the
        // list only when it names a homeworkId.
        if (state.refresh) {
            binding?.rv?.bindingAdapter?.models = state.chapters
            binding?.stateLayout?.finish()
        } else {
            if (state.homeworkId != null) {

                // the last matching position in the list is the one that gets replaced
                val position =
                    binding?.rv?.bindingAdapter?.models?.indexOfLast {
                        (it is HomeworkModel) && it.id == state.homeworkId
                    }?.takeIf { it >= 0 }

                // Null when the adapter is missing or no HomeworkModel with that id is shown, in
                // which case the list is left unchanged.
                if (position != null) {

                    // The break ends only the inner loop, so a match in a later chapter writes to
                    // the same position again and the last match wins.
                    for (chapter in state.chapters) {
                        val homeworkList = chapter.homeworkList ?: continue
                        for (newModel in homeworkList) {
                            if (newModel.id == state.homeworkId) {
                                binding?.rv?.bindingAdapter?.apply {

                                    mutable[position] = newModel

                                    notifyItemChanged(position)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }


        // The empty or content state is chosen from the adapter's models after either path, not
        // from the size of state.chapters.
        if (binding?.rv?.bindingAdapter?.models?.isEmpty() == true) {
            binding?.stateLayout?.showEmpty()
        } else {
            binding?.stateLayout?.showContent(false)
        }

        binding?.llFilter?.visibility = View.VISIBLE

        binding?.tvHomeworkCount?.run {

            text = SpannableStringBuilder().run {

                append("共有")

                val color = ContextCompat.getColor(this@HomeworkListFragment.context!!, R.color.main_color)
                val colorSpan = ForegroundColorSpan(color)

                // The start index is taken before the count is appended, so the color covers only
                // its digits; for a total of 12, the text is 共有12个作业 and the span covers indices 2
                // to 4.
                val start = length

                append(state.total.toString())

                setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append("个作业")

                // Returns an immutable copy of the builder as the result of run, and that copy
                // becomes the TextView's text.
                SpannedString(this)

            }
        }
    }
}
