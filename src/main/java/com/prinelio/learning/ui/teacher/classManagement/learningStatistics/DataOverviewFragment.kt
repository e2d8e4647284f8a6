/*
 * Shows a teacher's overview of one course's learning statistics: a column chart of students per
 * score band, two coloured counts and two progress bars. The view model is built lazily from the
 * course and teaching-class ids in the fragment arguments. Those arguments must therefore be
 * stored through putCourseArguments before the view model is first accessed. onViewCreated puts
 * the state layout into loading and wires its refresh callback to dispatch LoadOverview. render
 * then switches the layout to error or content and, on success, passes the same model to the chart
 * binder and the statistics binder. Three info controls open dialogs that only explain a metric.
 */
package com.prinelio.learning.ui.teacher.classManagement.learningStatistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.FragmentDataOverviewBinding
import com.prinelio.learning.model.teacher.DataOverviewModel
import com.prinelio.learning.ui.dialog.YesOrNoTcDialog
import com.wosika.kale.base.BaseFragment
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor

class DataOverviewFragment : BaseFragment<DataOverviewState, DataOverviewEvent>() {
    /**
     * Lazy, so the ids are read only on first access, after putCourseArguments has filled the
     * arguments. The value is cached, so later argument changes do not reach this view model.
     */
    override val viewModel: LearningStatisticsVM by lazy {
        createViewModel(LearningStatisticsVM(courseId, teachingClassId))
    }
    private val courseId: String by lazy {
        // An absent bundle or an absent key both give an empty id rather than null.
        arguments?.getString("courseId") ?: ""
    }
    private val teachingClassId: String by lazy {
        arguments?.getString("teachingClassId") ?: ""
    }
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmentDataOverviewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = FragmentDataOverviewBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh callback re-dispatches LoadOverview; the layout stays in its loading state
        // until render switches it.
        bind.stateLayout.onRefresh {
            viewModel.dispatch(DataOverviewEvent.LoadOverview)
        }.showLoading()
        bind.scoreDescIcon.setOnClickListener {
            onAverageScoreInfoClick()
        }
        bind.videoRateHintText.setOnClickListener {
            onVideoCompletionInfoClick()
        }
        bind.homeworkRateHintText.setOnClickListener {
            onHomeworkCompletionInfoClick()
        }
    }

    override fun render(viewState: DataOverviewState) {
        // Any state other than LoadFailed or OverviewLoaded leaves the layout unchanged, so
        // loading stays visible until one of those two arrives.
        when (viewState) {
            is DataOverviewState.LoadFailed -> bind.stateLayout.showError()
            is DataOverviewState.OverviewLoaded -> {
                bind.stateLayout.showContent()
                val vo = viewState.model
                bindScoreChart(vo)
                bindStatistics(vo)
            }
            else -> {}
        }
    }


    // Column chart with the number of students in each score band
    fun bindScoreChart(vo: DataOverviewModel?) {
        // A null model or a null scoreVo makes every bar fall back to 0, so the chart still draws
        // six empty columns.
        val scoreVo = vo?.scoreVo

        val option = AAChartModel()
            .chartType(AAChartType.Column)
            .colorsTheme(
                arrayOf<Any>(AAGradientColor.linearGradient("#5074fe", "#84b7fc"))
            )
            .backgroundColor(0)
            .yAxisTitle("")
            .yAxisGridLineWidth(0f)
            .yAxisLabelsEnabled(true)
            .categories(
                arrayOf(
                    "从未登录",
                    "0-59分",
                    "60-69分",
                    "70-79分",
                    "80-89分",
                    "90-100分",
                )
            ).dataLabelsEnabled(true)
            .dataLabelsStyle(
                AAStyle.style("#5074fe", 11f, AAChartFontWeightType.Regular)
            )
            .series(
                arrayOf<Any>(
                    AASeriesElement().showInLegend(false).name("学习人数").borderRadiusTopLeft("50%").borderRadiusTopRight("50%")
                        .data(
                            arrayOf<Any>(
                                scoreVo?.unLearningCount ?: 0,
                                scoreVo?.between0To59Score ?: 0,
                                scoreVo?.between60To69Score ?: 0,
                                scoreVo?.between70To79Score ?: 0,
                                scoreVo?.between80To89Score ?: 0,
                                scoreVo?.between90To100Score ?: 0,
                            )
                        )
                )
            )
        bind.chartView.aa_drawChartWithChartModel(option)
    }

    @SuppressLint("SetTextI18n")
    fun bindStatistics(vo: DataOverviewModel?) {
        val scoreVo = vo?.scoreVo
        val selectCoursePeopleCount = SpannableStringBuilder()
        selectCoursePeopleCount.append("选课人数：")
        val countSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_5074fe))
        // The span starts after the label, so only the number is coloured. For example, the label
        // is 5 characters, so with elCount 32 the span covers indices 5 to 7.
        val countStart = selectCoursePeopleCount.length
        selectCoursePeopleCount.append((scoreVo?.elCount ?: 0).toString())
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's end is not covered, so the unit
        // suffix appended next keeps the default colour.
        selectCoursePeopleCount.setSpan(
            countSpan, countStart, selectCoursePeopleCount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        selectCoursePeopleCount.append("人")
        // Copied into an immutable SpannedString, so the TextView holds a snapshot independent of
        // the builder.
        bind.elCountText.text = SpannedString(selectCoursePeopleCount)

        val submitCount = SpannableStringBuilder()
        submitCount.append("已提交作业数量：")
        val submitSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_5074fe))
        val submitStart = submitCount.length
        // The submit count is appended as text, using "0" when absent, and coloured the same way
        // as the student count.
        submitCount.append(vo?.homeworkSubmitCount ?: "0")
        submitCount.setSpan(submitSpan, submitStart, submitCount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        submitCount.append("份")
        bind.learningCountText.text = SpannedString(submitCount)

        val videoRate = vo?.videoCompleteLearnRate ?: 0f
        // The homework bar and label show the average homework score, with the 分 suffix, rather
        // than a completion ratio.
        val homeworkRate = vo?.homeworkAverageScore ?: 0f

        bind.videoProgress.setValue(videoRate)
        bind.homeworkProgress.setValue(homeworkRate)

        // No rounding or formatting is applied; the label is the value's plain string form
        // followed by the unit.
        bind.videoRateText.text = "$videoRate%"
        bind.homeworkRateText.text = "${homeworkRate}分"
    }

    /**
     * Each info dialog hides its confirm button and aligns the message to the start, so it serves
     * only as a dismissible explanation.
     */
    private fun onAverageScoreInfoClick() {
        YesOrNoTcDialog(requireContext()).apply {
            title = getString(R.string.average_score)
            message = getString(R.string.average_score_hint)
            messageGravity = Gravity.START
            confirmVisible = false
            showPopupWindow()
        }
    }

    private fun onVideoCompletionInfoClick() {
        YesOrNoTcDialog(requireContext()).apply {
            confirmVisible = false
            messageGravity = Gravity.START
            title = getString(R.string.average_video_completion_rate)
            message = getString(R.string.average_video_completion_rate_des)
            showPopupWindow()
        }
    }

    private fun onHomeworkCompletionInfoClick() {
        YesOrNoTcDialog(requireContext()).apply {
            confirmVisible = false
            messageGravity = Gravity.START
            title = getString(R.string.average_homework_completion_rate)
            message = getString(R.string.average_homework_completion_rate_des)
            showPopupWindow()
        }
    }

    /**
     * Must run before the view model is first accessed. The new bundle is filled before it is
     * assigned, so teachingClassId is copied from the fragment's current arguments. On a fragment
     * with no arguments it is stored as null, which the teachingClassId property later reads as an
     * empty string.
     */
    fun putCourseArguments(courseId: String) {
        this.arguments = Bundle().apply {
            putString("courseId", courseId)
            putString("teachingClassId", arguments?.getString("teachingClassId"))
        }
    }
}
