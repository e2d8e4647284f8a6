/*
 * Shows the class report for one course instance as a list: a header with the report summary and a
 * colored courseware count, then one row per courseware with a colored count of "不懂" clicks. The
 * Launcher passes courseInstanceId and courseType as intent extras. onCreate sets up the two-type
 * list and a refresh layout whose refresh callback sends a Load action to the view model. render
 * then rebuilds the header and rows from the state, or shows the empty state when there is no
 * report.
 */
package com.prinelio.learning.ui.teacher.offline

import app.common2.initBack
import app.common2.setTitleText
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import com.prinelio.learning.databinding.ActivityClassReportBinding
import com.prinelio.learning.databinding.HeaderClassReportTcBinding
import com.prinelio.learning.databinding.ItemClassReportTcBinding
import com.prinelio.learning.model.teacher.ClassReportModel
import com.prinelio.learning.model.teacher.CourseWare
import com.prinelio.learning.ui.teacher.ClassReportAction
import com.prinelio.learning.ui.teacher.ClassReportState
import com.prinelio.learning.ui.teacher.ClassReportVM
import com.wosika.kale.base.BaseActivity

class ClassReportActivity : BaseActivity<ClassReportState, ClassReportAction>() {

    override val viewModel: ClassReportVM by lazy { ViewModelProvider(this)[ClassReportVM::class.java] }

    private val binding by lazy {
        ActivityClassReportBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, so Load is still sent with a non-null id.
     */
    private val courseInstanceId by lazy {
        intent.getStringExtra("courseInstanceId").orEmpty()
    }

    /**
     * Falls back to 0 when the extra is absent; the same value goes to the header binding and to
     * Load.
     */
    private val courseType by lazy {
        intent.getIntExtra("courseType", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText("课堂报告")

        setupRecyclerView()
        setupRefresh()
    }

    private fun setupRecyclerView() {
        binding.rvReport.linear().setup {
            // Each model class gets its own layout, and that layout id is the itemViewType that
            // onBind switches on.
            addType<ClassReportModel>(R.layout.header_class_report_tc)
            addType<CourseWare>(R.layout.item_class_report_tc)
            onBind {
                when (itemViewType) {
                    R.layout.header_class_report_tc ->
                        getBinding<HeaderClassReportTcBinding>().apply {
                            val model = getModel<ClassReportModel>()
                            classReport = model
                            classStatus = courseType

                            // Flips the situation image horizontally.
                            ivSituation.scaleX = -1f

                            // If getCourseWareCountStr returns "3", the text reads 共3个课件 and only
                            // the "3" is drawn in color_5074fe.
                            tvWareCount.text = buildSpannedString {
                                append("共")

                                color(ContextCompat.getColor(context, R.color.color_5074fe)) {
                                    append(model.getCourseWareCountStr())
                                }

                                append("个课件")
                            }
                        }

                    R.layout.item_class_report_tc ->
                        getBinding<ItemClassReportTcBinding>().apply {
                            val courseWare = getModel<CourseWare>()
                            this.courseWare = courseWare
                            // The listener captures this row's courseWare and opens its detail
                            // screen. A null id is passed as an empty string, paired with this
                            // screen's courseInstanceId.
                            itemView.setOnClickListener {
                                CoursewareDetailActivity.start(
                                    this@ClassReportActivity,
                                    courseWare.id.orEmpty(),
                                    courseInstanceId
                                )
                            }
                            // Only the count from getInvalidCountStr is colored; the rest of the
                            // sentence keeps the default text color.
                            sadText.text = buildSpannedString {

                                color(ContextCompat.getColor(context, R.color.color_5074fe)) {
                                    append(courseWare.getInvalidCountStr())
                                }

                                append("人点了“不懂”")
                            }

                        }

                }
            }
        }
    }

    private fun setupRefresh() {
        // Each refresh dispatches a fresh Load with the same id and type read from the intent.
        binding.refresh.onRefresh {
            viewModel.dispatch(
                ClassReportAction.Load(
                    courseInstanceId = courseInstanceId,
                    courseType = courseType,
                )
            )
        }.showLoading()
    }

    override fun render(viewState: ClassReportState) {
        when (viewState) {
            is ClassReportState.Loaded -> {
                // Drops the previous header before the report is checked, so repeated loads do not
                // stack headers and an empty result leaves no old header on screen.
                binding.rvReport.bindingAdapter.removeHeaderAt(0)

                // With no report, the empty state is shown and the existing rows are left as they
                // were.
                if (viewState.report == null) {
                    binding.refresh.showEmpty()
                    return
                }
                binding.rvReport.bindingAdapter.addHeader(viewState.report)
                // The header stays above these rows because it was added separately with
                // addHeader.
                binding.rvReport.models = viewState.report.courseWares
                binding.refresh.showContent()

            }

            is ClassReportState.Loading -> {
                binding.refresh.showError()
            }

            else -> {}
        }
    }

    companion object Launcher {
        fun start(context: Context, courseInstanceId: String, courseType: Int) {

            val intent = Intent(context, ClassReportActivity::class.java)
            intent.putExtraPairs(
                "courseInstanceId" to courseInstanceId,
                "courseType" to courseType
            )

            // Outside an Activity there is no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
