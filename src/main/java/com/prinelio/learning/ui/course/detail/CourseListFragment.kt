/*
 * Shows a paged list of teaching classes for one course, filtered by a school and a subject picked
 * in a two-column popup menu. The course data arrives as JSON in the fragment arguments, written
 * by saveCourseData and parsed lazily on first use. The view model is built from the host
 * activity's course id. The refresh and load-more callbacks dispatch SchoolIntent.Load with the
 * current filter ids, and render() puts each TeachingClassState into the adapter and the state
 * layout. The selected class, chosen automatically on refresh or by a tap, drives the host
 * CourseDetailActivity's button, so the host must be that activity.
 */
package com.prinelio.learning.ui.course.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.statelayout.Status
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgCourseDetialListBinding
import com.prinelio.learning.databinding.ItemCourseDetialListBinding
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.google.gson.Gson
import com.wosika.kale.base.BaseFragment
import course.ui.CourseButtonState
import app.state.SchoolIntent
import app.state.TeachingClassState
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import logging.Logger
import menu.AllMultiMenuData
import menu.MenuItem2
import razerdp.basepopup.BasePopupWindow
import toolbar.ToolbarAdjustable
import toast.ToastUtils
import app.time.dpToPx

class CourseListFragment : BaseFragment<TeachingClassState, SchoolIntent>(), ToolbarAdjustable {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while there is no view.
     */
    private var binding: FrgCourseDetialListBinding? = null
    /**
     * Stays empty until a filter is chosen, and becomes empty again when the chosen entry has no
     * id; it is read when each Load is built.
     */
    private var schoolId: String = ""
    private var subjectId: String = ""
    /**
     * Set on each refresh from the list and toggled by taps; rows compare against it with == in
     * onBind.
     */
    private var selectedTeachingClass: SchoolDetailModel.TeachingClass? = null
    /**
     * Parsed once on first access and then cached, so a later saveCourseData call does not change
     * the data this fragment already read.
     */
    private val courseDetailLazy = lazy {
        val cJson = requireArguments().getString(ARG_DATA_KEY, "")
        Gson().fromJson(cJson, CourseDetailModel::class.java)
    }
    /**
     * The factory passes the host's courseId, and the instance is scoped to this fragment.
     */
    override val viewModel: CourseListVM by lazy {
        val courseId = (requireActivity() as CourseDetailActivity).courseId
        val factory = CourseListVM.Factory(courseId)
        ViewModelProvider(this, factory)[CourseListVM::class.java]
    }

    /**
     * Each list holds two entries, one per column: index 0 for the school column and index 1 for
     * the subject column, which matches the result indices in setOnSelectListener.
     */
    private val filterPopWindowLazy = lazy {
        MultiMenuPopWindow(this).apply {
            val white = R.color.white
            val globalBackground = R.color.globalBackground
            filledBackgrounds = listOf(white, globalBackground)
            unselectedRowColors = listOf(white, globalBackground)
            weights = listOf(1, 1)
            labelShownWhenSelected = listOf(false, false)
            val transparent = R.color.transparent
            selectedRowColors = listOf(globalBackground, transparent)
            emptyBackgrounds = listOf(transparent, transparent)
            setHeight(dpToPx(300))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupFilterMenu() {
        binding?.let { b ->
            filterPopWindow.bindData(courseDetail.peSchoolList.toMutableList<MenuItem2>().apply {
                // The extra entry goes at index 0 of a mutable copy, so peSchoolList itself is
                // left unchanged.
                add(0, AllMultiMenuData(name = "全部学校"))
            })

            // The arrow points up while the popup is shown, and the dismiss listener turns it back
            // down.
            filterPopWindow.setOnPopupWindowShowListener { b.arrowImage.setImageResource(R.drawable.ic_arrow_up) }
            filterPopWindow.setOnDismissListener(DismissArrowListener(b))

            b.selectSchoolLayout.setOnClickListener { view ->
                val location = IntArray(2)
                b.selectSchoolLayout.getLocationInWindow(location)
                // Offset is the row's top in window coordinates plus its height, so the popup
                // opens just below the row; a top of 200px and a height of 48px gives 248.
                filterPopWindow.setOffsetY(location[1] + b.selectSchoolLayout.height)
                Logger.debug("高度" + location)
                Logger.debug("height" + b.selectSchoolLayout.y)
                Logger.debug("top" + b.selectSchoolLayout.top)
                filterPopWindow.showPopupWindow(b.selectSchoolLayout)
            }
            // A null column result gives an empty id, which clears that filter for the next Load.
            filterPopWindow.setOnSelectListener { result ->
                schoolId = result[0]?.id ?: ""
                subjectId = result[1]?.id ?: ""
                // 更新UI
                b.selectSchoolText.text = (result[0]?.name ?: "") +
                    if (result[1]?.name.isNullOrEmpty()) "" else " ${result[1]?.name}"
                b.selectSchoolText.setTextColor(
                    resources.getColor(if (schoolId.isBlank()) R.color.color333333 else R.color.main_color)
                )
                // A new filter reloads through the loading state, because pull-to-refresh is
                // turned off in onViewCreated.
                b.refreshLayout.showLoading()
            }
        }
    }

    private val filterPopWindow by filterPopWindowLazy
    private val courseDetail by courseDetailLazy

    // 内部类处理弹窗消失事件
    inner class DismissArrowListener(val binding: FrgCourseDetialListBinding) : BasePopupWindow.OnDismissListener() {

        override fun onDismiss() {
            binding.arrowImage.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun render(viewState: TeachingClassState) {

        if (viewState is TeachingClassState.Error) {
            // A refresh that leaves the list empty shows the error page; otherwise the pending
            // refresh or next-page load is finished as failed.
            if (binding?.recyclerView?.bindingAdapter?.models.isNullOrEmpty() && viewState.isRefresh) {
                binding?.refreshLayout?.showError()
            } else if (viewState.isRefresh) {
                binding?.refreshLayout?.finishRefresh(false)
            } else {
                binding?.refreshLayout?.finishLoadMore(false)
            }
        } else if (viewState is TeachingClassState.Success) {
            // A refresh replaces the models and reruns the automatic selection; a load-more only
            // appends.
            if (viewState.isRefresh) {
                // 更新适配器数据
                binding?.recyclerView?.bindingAdapter?.models = viewState.list
                binding?.refreshLayout?.finishRefresh()

                // 自动选择已付费或传入的课程
                selectedTeachingClass = viewState.list.firstOrNull {
                    // The first match in list order wins. With no match, the button falls back to
                    // the course's own open flag and message.
                    it.isPaid() || teachingClassId == it.teachingClassId
                }
                // 更新按钮状态
                (requireActivity() as CourseDetailActivity).updateButtonStatus(
                    data = courseDetail,
                    teachingClass = selectedTeachingClass,
                    isOpen = selectedTeachingClass?.isOpen() ?: courseDetail.course.isOpen(),
                    errorMessage = selectedTeachingClass?.getNoOpenMessage() ?: courseDetail.course.getNoOpenMessage()
                )
            } else {
                binding?.recyclerView?.bindingAdapter?.apply { addModels(viewState.list) }
            }

            // 更新刷新布局状态
            if (binding?.recyclerView?.bindingAdapter?.models?.size == 0) {
                binding?.refreshLayout?.showEmpty()
            } else {
                binding?.refreshLayout?.showContent(!viewState.isNoMore)
            }
        }
    }


    /**
     * Replaces the whole arguments bundle with one JSON entry under ARG_DATA_KEY, which
     * courseDetailLazy reads back.
     */
    fun saveCourseData(course: CourseDetailModel) {
        arguments = Bundle().apply {
            putString(ARG_DATA_KEY, Gson().toJson(course))
        }
    }

    /**
     * A selected class gives the UnAdd state for that class and the course; no selection gives the
     * host's default button.
     */
    private fun openClassSelection() {
        if (selectedTeachingClass != null) {
            // 有选中的班级时按该班级更新按钮状态
            (requireActivity() as CourseDetailActivity).updateButton(
                CourseButtonState.UnAdd(
                    teachingClass = selectedTeachingClass,
                    course = courseDetail.course
                )
            )
        } else {
            (requireActivity() as CourseDetailActivity).updateButton()
        }
    }

    /**
     * Scrolling is allowed only while the state layout shows content, not during loading, empty or
     * error.
     */
    override fun isCanScroll(): Boolean {
        return binding?.refreshLayout?.stateLayout?.status == Status.CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgCourseDetialListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped before super so no callback can reach a view that is being destroyed.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is bound to this fragment's view and delivered on the main thread
        // while at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                viewLifecycleOwner,
                AppEvent.EventTabSwitched::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
            ) { _: AppEvent.EventTabSwitched ->
                binding?.refreshLayout?.refresh()
            }
        // Runs after the binding exists, because setupFilterMenu does nothing without it.
        setupFilterMenu()
        binding?.refreshLayout?.apply {
            // Pull-to-refresh is disabled. Reloads come from showLoading here, from a filter
            // selection and from the tab-switch event's refresh().
            setEnableRefresh(false)
            // Both callbacks read schoolId and subjectId when they fire, so they always use the
            // latest filter.
            onLoadMore { viewModel.dispatch(SchoolIntent.Load(schoolId, subjectId, false)) }
            onRefresh { viewModel.dispatch(SchoolIntent.Load(schoolId, subjectId, true)) }
            // Every state change asks the host to rebuild its toolbar for the current page.
            onContent { onStateChanged() }
            onLoading { onStateChanged() }
            onError { onStateChanged() }
            onEmpty { onStateChanged() }
            showLoading()
        }

        binding?.recyclerView?.let {
            it.linear().setup {
                addType<SchoolDetailModel.TeachingClass>(R.layout.item_course_detial_list)
                onClick(R.id.item) {
                    // Once the selection is a paid class, taps are ignored, so it cannot be
                    // deselected or replaced.
                    if (isSelectionPaid) return@onClick
                    val model = getModel<SchoolDetailModel.TeachingClass>()
                    if (model.isAuth == true) {
                        // Tapping a row that is already selected clears the selection. This relies
                        // on itemView.isSelected, which onBind sets.
                        selectedTeachingClass =
                            if (itemView.isSelected) null else model
                        // A full rebind is needed because the previously selected row must also
                        // update its selected flag.
                        notifyDataSetChanged()
                        // 选择或取消选择后都更新按钮状态
                        openClassSelection()
                    } else {
                        // Classes that are not authorized only show their tips text, and the
                        // selection stays unchanged.
                        ToastUtils.show(model.tips.orEmpty())
                    }
                }

                // A row is drawn selected when it is paid or equals the selection, so several paid
                // rows can look selected at once.
                onBind {
                    val itemModel = getModel<SchoolDetailModel.TeachingClass>()
                    val v = ItemCourseDetialListBinding.bind(itemView)
                    v.tvSchool.text = itemModel.schoolName
                    v.tvTeacher.text = itemModel.getTeachers()

                    // 设置选中状态
                    itemView.isSelected = itemModel.isPaid() ||
                            selectedTeachingClass == itemModel
                }
            }
        }
    }

    private val isSelectionPaid: Boolean
        get() = selectedTeachingClass?.isPaid() ?: false

    /**
     * Read from the host on every access, so it requires the fragment to be attached to a
     * CourseDetailActivity.
     */
    val teachingClassId: String
        get() = (requireActivity() as CourseDetailActivity).teachingClassId

    fun onStateChanged() {
        (requireActivity() as CourseDetailActivity).refreshToolbarForCurrentPage()

    }

    companion object {
        /**
         * The same key is used for writing in saveCourseData and for reading in courseDetailLazy.
         */
        const val ARG_DATA_KEY = "KEY_DATA"
    }
}
