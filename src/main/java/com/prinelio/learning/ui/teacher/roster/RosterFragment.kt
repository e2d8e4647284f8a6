/*
 * Shows the student roster of the course supplied by the host ClassDetailActivity, in a paged list
 * with a school filter popup. User actions dispatch RosterIntent values to the view model, and
 * render reacts to each RosterViewState it emits. Refresh and load-more gestures on stateLayout
 * dispatch LoadRoster with a refresh flag, and the resulting RosterLoaded state either replaces or
 * extends the list and updates the student count. Tapping the filter dispatches LoadSchools, and
 * the SchoolsLoaded state fills and opens a three-level popup whose picks are kept in three id
 * fields. The binding exists only between onCreateView and onDestroyView, so every use goes
 * through a null-safe access.
 */
package com.prinelio.learning.ui.teacher.roster

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgRosterBinding
import com.prinelio.learning.databinding.ItemRosterBinding
import com.prinelio.learning.model.teacher.CourseModel
import com.prinelio.learning.model.teacher.StudentModel
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.widget.MultiMenuPopTcWindow
import com.wosika.kale.base.BaseFragment
import app.common.ImageLoader
import razerdp.basepopup.BasePopupWindow

class RosterFragment : BaseFragment<RosterViewState, RosterIntent>() {
    /**
     * The factory reads the course id from the host activity, so the first access to viewModel
     * must come after the fragment is attached to a ClassDetailActivity.
     */
    override val viewModel: RosterViewModel by viewModels {
        RosterViewModel.Factory(getCourseModel().id, "")
    }
    /**
     * Built lazily on first use. Each style list holds three entries, one per level, matching the
     * 3 passed to the constructor.
     */
    private val popupWindow: MultiMenuPopTcWindow by lazy {
        MultiMenuPopTcWindow(this, 3).apply {
            // 文本颜色
            selectedBgRes = listOf(R.color.white, R.color.global_background, R.color.eff1f5)
            selectedBgColors = listOf(R.color.white, R.color.white, R.color.global_background)
            // 文本边框大小
            weights = listOf(1, 1, 1)
            checkedVisibility = listOf(true, true, false)
            // 内背景
            emptyBgRes = listOf(R.color.global_background, R.color.eff1f5, R.color.transparent)
            unselectedBgColors = listOf(R.color.transparent, R.color.transparent, R.color.transparent)
        }
    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on, and render or the
     * popup callbacks may still run then.
     */
    private var binding: FrgRosterBinding? = null

    /**
     * Id of the item picked at each popup level, or null when that level has no pick.
     */
    private var selectedFirstId: String? = null
    private var selectedSecondId: String? = null
    private var selectedThirdId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgRosterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        binding?.apply {
            ivSearch.setOnClickListener { openSearch(it) }
            // Position the popup just below the filter bar once it has been laid out
            tvFilter.post {
                val location = IntArray(2)
                llFilter.getLocationInWindow(location)
                // The mask starts at the bottom edge of the filter bar. For example, a bar whose
                // top is at 200 in the window and whose height is 48 gives an offset of 248.
                popupWindow.setMaskOffsetY(location[1] + llFilter.height)
            }
            tvFilter.setOnClickListener { onFilterClick(it) }
            // Undoes the selected look that the SchoolsLoaded branch gives tvFilter when it opens
            // the popup.
            popupWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding?.tvFilter?.isSelected = false
                }
            })
            setupRecyclerView(rv)

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupRecyclerView(view: RecyclerView) {
        // A single item type: every model in the adapter must be a StudentModel bound to
        // item_roster.
        view.linear().divider { setDivider(13, true) }.setup {
            addType<StudentModel>(R.layout.item_roster)
            onBind {
                val model = getModel<StudentModel>()
                ItemRosterBinding.bind(itemView).apply {
                    tvClass.text = model.administrativeClassName
                    tvSchool.text = model.schoolName + "-" + model.collegeName
                    tvName.text = model.name
                    tvNumber.text = model.no
                    ImageLoader.load(ivHead, model.getHeadImage())
                    // A null gender hides the icon. Any other value shows the girl icon when
                    // isFemale is true and the boy icon otherwise.
                    ivGender.visibility = if (model.gender != null) View.VISIBLE else View.GONE
                    if (model.isFemale()) {
                        ivGender.setImageResource(R.drawable.ic_girl)
                    } else {
                        ivGender.setImageResource(R.drawable.ic_boy)
                    }

                }
            }
        }
    }

    private fun setupRefresh() {
        binding?.apply {
            stateLayout.recyclerViewId = R.id.rv
            // Refresh asks for the first page and load-more asks for the next one. The flag
            // becomes isStart in the returned RosterLoaded state.
            stateLayout.onRefresh { loadData(true) }
                .onLoadMore { loadData(false) }
            stateLayout.showLoading()
        }
    }

    private fun openSearch(view: View) {
        // Passes the row id, an empty string, and the course's courseId, or an empty string when
        // courseId is null.
        SearchRosterActivity.start(requireActivity(), getCourseModel().id, "", getCourseModel().courseId.orEmpty())
    }

    private fun onFilterClick(view: View) {
        viewModel.dispatch(RosterIntent.LoadSchools)
    }

    private fun loadData(refresh: Boolean) {
        viewModel.dispatch(RosterIntent.LoadRoster(refresh))
    }

    fun getCourseModel(): CourseModel {
        // Throws if the fragment is hosted by any activity other than ClassDetailActivity.
        return (requireActivity() as ClassDetailActivity).classOf()
    }

    override fun render(viewState: RosterViewState) {
        when (viewState) {
            RosterViewState.LoadFailed -> {
                binding?.apply {
                    stateLayout.showError()
                }
            }

            is RosterViewState.RosterLoaded -> {
                binding?.apply {
                    // A start page replaces the whole list and ends the refresh animation. Any
                    // other page is appended to the models already shown.
                    if (viewState.isStart) {
                        rv.bindingAdapter.models = viewState.info
                        stateLayout.finishRefresh()
                    } else {
                        rv.bindingAdapter.addModels(viewState.info)
                    }
                    // The check runs after the merge, so an empty later page does not blank a list
                    // that already has rows. A null model list does not count as empty.
                    // showContent receives whether more pages can still be loaded.
                    if (rv.bindingAdapter.models?.size == 0) {
                        stateLayout.showEmpty()
                    } else {
                        stateLayout.showContent(!viewState.isLast)
                    }
                    val data = viewState.total
                    // With a total of 25, the text reads 共有25个学生, and only the 25 is coloured. The
                    // span bounds are the text length just before and just after the number is
                    // appended.
                    tvStudentCount.text = SpannableStringBuilder().apply {
                        append("共有")
                        val span = ForegroundColorSpan(resources.getColor(R.color.main_color))
                        var spanStart = length
                        append(data.toString())
                        var spanEnd = length
                        setSpan(span, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("个学生")
                    }.let { SpannedString(it) }
                }
            }

            is RosterViewState.SchoolsLoaded -> {
                binding?.tvFilter?.isSelected = true
                popupWindow.setData(viewState.list)
                // The listener is replaced each time schools load. It stores one id per level,
                // labels the filter with the first-level name or 全部 when that level is empty, and
                // shows the loading state.
                popupWindow.setOnSelectListener {
                    selectedFirstId = it[0]?.id
                    selectedSecondId = it[1]?.id
                    selectedThirdId = it[2]?.id
                    binding?.tvFilter?.text = it[0]?.name ?: "全部"
                    binding?.stateLayout?.showLoading()
                }
                popupWindow.showPopupWindow(binding?.llFilter)
            }

            else -> {}
        }
    }
}
