/*
 * Shows a course's catalog as an expandable list of chapters and their sections, driven by states
 * from a view model created for the host activity's course id. onCreateView inflates the binding,
 * onViewCreated sets up the list and page-state layout, and render fills the list or shows the
 * empty page when a Success state arrives. Every page-state change asks the host activity to
 * redraw its toolbar, and isCanScroll allows scrolling only while content is shown. A section's
 * trial button opens a trial video only when it has a URL and a numeric trial time.
 */
package com.prinelio.learning.ui.course.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.statelayout.Status
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgCourseDetialCatalogBinding
import com.prinelio.learning.databinding.ItemCourseDetialCatalogChildBinding
import com.prinelio.learning.databinding.ItemCourseDetialCatalogParentBinding
import com.prinelio.learning.model.CourseCatalogModel
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.wosika.kale.base.BaseFragment
import app.state.CourseCatalogState
import app.state.ViewEvent
import app.time.dpToPx
import toolbar.ToolbarAdjustable

class CourseCatalogFragment : BaseFragment<CourseCatalogState, ViewEvent>(), ToolbarAdjustable {
  private var binding: FrgCourseDetialCatalogBinding? = null

  /**
   * Lazy, so the host is read on first use; it must be a CourseDetailActivity or the cast throws,
   * and the factory builds the view model for that course id.
   */
  override val viewModel: CourseCatalogVM by lazy {
    val courseId = (requireActivity() as CourseDetailActivity).courseId
    ViewModelProvider(this, CourseCatalogVM.Factory(courseId)).get(CourseCatalogVM::class.java)
  }

  /**
   * Reads the list stored by setLessonRecordList, falling back to an empty list when that key is
   * missing; requireArguments throws if no arguments were set.
   */
  val lessonRecords: ArrayList<CourseDetailModel.Course.LessonRecord> by lazy {
    requireArguments().getParcelableArrayList<CourseDetailModel.Course.LessonRecord>(ARG_KEY_LIST)
      ?: arrayListOf()
  }

  override fun render(viewState: CourseCatalogState) {
    when (viewState) {
      CourseCatalogState.Loading -> {
        binding?.refreshLayout?.showError()
      }
      is CourseCatalogState.Success -> {
        binding?.let { binding ->
          val chapters = viewState.data?.chapters
          // Null data, null chapters and an empty list all lead to the empty page.
          if (chapters.isNullOrEmpty()) {
            binding.refreshLayout.showEmpty()
          } else {
            // Each chapter is marked expanded before the list is set, so bindChapter draws its
            // arrow rotated 180 degrees.
            chapters.forEach {
              it.itemExpand = true
            }
            binding.recyclerView.models = chapters
            binding.refreshLayout.showContent()
          }
        }
      }
    }
  }

  fun setLessonRecordList(lessonRecordList: List<CourseDetailModel.Course.LessonRecord>) {
    val bundle = Bundle()
    // Replaces the whole arguments bundle; the list is copied because the bundle needs an
    // ArrayList.
    bundle.putParcelableArrayList(ARG_KEY_LIST, ArrayList(lessonRecordList))
    arguments = bundle
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FrgCourseDetialCatalogBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    // Cleared before super so the null-safe calls in render and isCanScroll do nothing once the
    // view is gone.
    this.binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let { binding ->
      binding.recyclerView.linear().setup {
        addType<CourseCatalogModel.Chapters>(R.layout.item_course_detial_catalog_parent)
        addType<CourseCatalogModel.Section>(R.layout.item_course_detial_catalog_child)
        onClick(R.id.rlParentItem) {
          expandOrCollapse()
        }
        onClick(R.id.btnTrial) {
          val section = getModel<CourseCatalogModel.Section>()
          // For example, tasteTime "30" starts the video with 30, while null or "abc" does
          // nothing.
          if (null != section.videoUrl && section.tasteTime?.toIntOrNull() != null) {
            TrialVideoActivity.start(
              context,
              section.videoUrl,
              section.tasteTime.toInt(),
            )
          }
        }
        onBind {
          when (itemViewType) {
            R.layout.item_course_detial_catalog_child -> bindSection(this)
            R.layout.item_course_detial_catalog_parent -> bindChapter(this)
          }
        }
      }
      binding.refreshLayout.setEnableRefresh(false)
      binding.refreshLayout.setEnableLoadMore(false)
      binding.refreshLayout.onRefresh {
        viewModel.sendEvent(ViewEvent.Initial)
      }.onEmpty {
        refreshState()
      }.onError {
        refreshState()
      }.onContent {
        refreshState()
      }.onLoading {
        refreshState()
      }.showLoading()
    }
  }

  fun refreshState() {
    (requireActivity() as CourseDetailActivity).refreshToolbarForCurrentPage()
  }

  /**
   * False while binding is null or any non-content page is shown.
   */
  override fun isCanScroll(): Boolean = binding?.refreshLayout?.stateLayout?.status == Status.CONTENT

  private fun bindSection(holder: BindingAdapter.BindingViewHolder) {
    val section = holder.getModel<CourseCatalogModel.Section>()
    val itemBinding = ItemCourseDetialCatalogChildBinding.bind(holder.itemView)
    itemBinding.tvTitle.text = section.name
    itemBinding.tvTime.text = section.getTimeStr()
    itemBinding.tvTime.visibility = if (section.isTrial()) View.VISIBLE else View.GONE
    itemBinding.btnTrial.visibility = if (section.isTrial()) View.VISIBLE else View.GONE
    // The section's chapter row is located so its sectionList can be checked.
    val parentPosition = holder.findParentPosition()
    val parentModel = holder.adapter.getModel<CourseCatalogModel.Chapters>(parentPosition)
    // indexOf 0 hides the divider for a chapter's first section; 1, 2 or -1 (not found) keep it
    // visible.
    itemBinding.line.visibility = if (0 == parentModel.sectionList?.indexOf(section)) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  private fun bindChapter(holder: BindingAdapter.BindingViewHolder) {
    val chapters = holder.getModel<CourseCatalogModel.Chapters>()
    val itemBinding = ItemCourseDetialCatalogParentBinding.bind(holder.itemView)
    itemBinding.tvTitle.text = chapters.chapter?.name
    itemBinding.ivExpand.rotation = if (chapters.itemExpand) 180f else 0F
    val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
    // The first row gets no top margin; every later chapter gets 10dp to separate it from the row
    // above.
    layoutParams.topMargin = if (holder.modelPosition == 0) 0 else dpToPx(10)
    holder.itemView.layoutParams = layoutParams
  }

  companion object {
    const val ARG_KEY_LIST = "KEY_LIST"
  }
}
