/*
 * Shows a class report for one course instance: the id and type come from the launching intent,
 * and the refresh layout's onRefresh sends them to the view model as a LoadReport intent. The
 * states that come back reach render, which puts the report model in as the list header and the
 * report's course wares in as rows, or else shows the empty or error page. One onBind serves both
 * view types. The header gets a count with only the number coloured, plus a flow of class and
 * teacher chips. Each row opens CoursewareDetailActivity. The companion start writes the same
 * extra keys that the lazy fields read.
 */
package com.prinelio.learning.ui.classInfo

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityClassReportBinding
import com.prinelio.learning.databinding.HeaderClassReportBinding
import com.prinelio.learning.databinding.ItemClassReportBinding
import com.prinelio.learning.model.mixteaching.ClassReportModel
import com.prinelio.learning.model.mixteaching.CourseWare
import com.prinelio.learning.ui.widget.flowLayout.FlowLayoutManager
import com.wosika.kale.base.BaseActivity
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.common2.startActivity
import state.ClassReportIntent
import state.ClassReportState

/*
  班级报告
* */
@Suppress("KotlinConstantConditions")
@StabilityInferred(parameters = 0)
class ClassReportActivity : BaseActivity<ClassReportState, ClassReportIntent>() {
    /**
     * The instance comes from ViewModelProvider, so it is kept across configuration changes, and
     * states it emits are delivered to render.
     */
    override val viewModel by lazy {
        ViewModelProvider(this)[ClassReportVM::class.java] as ClassReportVM
    }

    /**
     * Success always removes header index 0 first, so a reload replaces the header instead of
     * stacking a second one above the old one.
     */
    override fun render(viewState: ClassReportState) {
        when (viewState) {
            is ClassReportState.Success -> {
                // drop the previous report header before showing the new one
                binding.rvReport.bindingAdapter.removeHeaderAt(0)
                // When the data is null, the page switches to empty with the header already gone,
                // and the existing row models are left untouched.
                if (viewState.data == null) {
                    binding.refresh.showEmpty()
                } else {
                    // The report model itself becomes the header; addType<ClassReportModel> maps
                    // it to the header layout.
                    binding.rvReport.bindingAdapter.addHeader(viewState.data)
                    binding.rvReport.models = viewState.data.courseWares
                    binding.refresh.showContent()
                }
            }

            is ClassReportState.Error -> {
                binding.refresh.showError()
            }
        }
    }

    private val binding by lazy {
        ActivityClassReportBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty id, and a missing courseType becomes 0; both are still sent
     * to the API as they are.
     */
    private val courseInstanceId by lazy {
        intent.getStringExtra("courseInstanceId") ?: ""
    }

    private val courseType by lazy {
        intent.getIntExtra("courseType", 0)
    }

    /**
     * initRecyclerView must run before initRefresh, because render uses bindingAdapter, which
     * exists only after setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleText("课堂报告")
        initRecyclerView()
        initRefresh()
    }

    private fun initRecyclerView() {
        binding.rvReport
            .linear()
            .setup {
                // Each addType maps a model class to a layout id, and that layout id is the
                // itemViewType that onBind switches on below.
                addType<ClassReportModel>(R.layout.header_class_report)
                addType<CourseWare>(R.layout.item_class_report)
                onBind {
                    when (itemViewType) {
                        R.layout.header_class_report -> {
                            val headBinding = getBinding<HeaderClassReportBinding>()
                            val item = getModel<ClassReportModel>()
                            headBinding.classReport = item
                            // The text is the total2 prefix, then the count, then the
                            // courseware_count suffix. For example, with a prefix of length 3 and
                            // a count of 12, the colour span covers indices 3 to 5.
                            headBinding.tvCourseWareCount.text =
                                SpannableStringBuilder().apply {
                                    append(getString(R.string.total2))
                                    val color =
                                        ContextCompat.getColor(
                                            this@ClassReportActivity,
                                            R.color.color_3d5cff
                                        )
                                    val span = ForegroundColorSpan(color)
                                    // start is taken before the count is appended, so the span
                                    // covers only the digits and not the prefix or suffix.
                                    var start = length
                                    append(item.courseWareCount.toString())
                                    setSpan(
                                        span,
                                        start,
                                        length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    append(getString(R.string.courseware_count))
                                }.let {
                                    // The builder is wrapped in an immutable SpannedString before
                                    // it is assigned to the TextView.
                                    SpannedString(it)
                                }
                            // A new layout manager and adapter are created every time the header
                            // is bound.
                            headBinding.rvFlow.layoutManager = FlowLayoutManager()

                            // The chips are the offline class name (empty when null) and the user
                            // name followed by the teacher2 string.
                            headBinding.rvFlow.adapter =
                                FlowClassInfoAdapter(this@ClassReportActivity,
                                    item.offlineClassName ?: "",
                                    "${item.userName}${getString(R.string.teacher2)}")
                        }

                        R.layout.item_class_report -> {
                            val itemBinding = getBinding<ItemClassReportBinding>()
                            val item = getModel<CourseWare>()
                            itemBinding.courseWare = item
                            // The listener captures this row's CourseWare, so the click opens
                            // details for the bound item's id together with the screen's instance
                            // id.
                            itemView.setOnClickListener {
                                CoursewareDetailActivity.start(
                                    this@ClassReportActivity,
                                    courseInstanceId,
                                    item.id
                                )
                            }

                        }
                    }
                }
            }

    }

    private fun initRefresh() {
        binding.refresh.apply {
            // Every pull sends the same id and type to the view model; the result comes back
            // through render.
            onRefresh {
                viewModel.dispatch(
                    ClassReportIntent.LoadReport(
                        courseInstanceId,
                        courseType
                    )
                )
            }
            // showLoading comes after onRefresh is registered, so the loading state starts with
            // the load callback already in place.
            showLoading()
        }
    }

    companion object {
        /**
         * Use this to launch the screen, so the extra keys and types match what courseInstanceId
         * and courseType read.
         */
        fun start(
            context: Context,
            courseInstanceId: String,
            courseType: Int,
        ) {
            context.startActivity<ClassReportActivity>(
                "courseInstanceId" to courseInstanceId,
                "courseType" to courseType
            )
        }

    }

}
