/*
 * Shows a teacher's progress summary for one course: a grid of content-type counters, a video
 * entry and a column chart of how students' scores are spread. After the view is created the menu
 * grid is built first, then the state layout's loading call fires a refresh event to the view
 * model, whose state comes back through render. Each loaded model fills the grid, the video title
 * and the chart. The course and class name are read from the hosting ClassDetailActivity, so the
 * fragment only works inside that activity.
 */
package com.prinelio.learning.ui.teacher.progress

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FrgTeachingProgressBinding
import com.prinelio.learning.databinding.ItemClassDetailMenuBinding
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.TeachingProgressModel
import com.prinelio.learning.ui.dialog.ScoreDescriptionDialog
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.progress.video.VideoPlayerLauncher
import com.prinelio.learning.ui.teacher.courseOf
import com.wosika.kale.base.BaseFragment
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor

class TeachingProgressFragment : BaseFragment<TeachingProgressViewState, TeachingProgressEvent>() {
    lateinit var bind: FrgTeachingProgressBinding
    /**
     * The factory reads courseModel when the view model is first created, so that access needs the
     * fragment to be attached to a ClassDetailActivity.
     */
    override val viewModel by viewModels<TeachingProgressViewModel> {
        TeachingProgressViewModel.Factory(courseModel)
    }
    /**
     * Created on first access, so the first score-info click builds it; onDestroy also creates it
     * if it was never shown.
     */
    val scoreDialog by lazy { ScoreDescriptionDialog(requireActivity()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FrgTeachingProgressBinding.inflate(inflater, container, false)
        return bind.root
    }

    /**
     * The dialog is cleaned up with the fragment rather than the view, because the lazy value
     * lives as long as the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        scoreDialog.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TextStyleUtils.applyTitleStyle(bind.tvVideoName)
        bind.ivScoreDes.setOnClickListener(::onScoreInfoClick)
        // The grid must be filled before any state is rendered, because bindProgressModel finds
        // counters through the tags set here.
        addMenuItems()
        initState()
    }

    private fun initState() {
        bind.stateLayout.onRefresh {
            viewModel.dispatch(TeachingProgressEvent.RefreshEvent)
        }
        // Showing the loading state triggers the refresh callback above
        bind.stateLayout.showLoading()
    }


    /**
     * Builds one tile per string resource, in list order, inside glMenu.
     */
    fun addMenuItems() {
        val data = listOf(
            R.string.homework,
            R.string.notice,
            R.string.graphic,
            R.string.questionnaire,
            R.string.self_test,
            R.string.data,
            R.string.document,
        )

        data.forEachIndexed { index, stringId ->
            val item = layoutInflater.inflate(R.layout.item_class_detail_menu, bind.glMenu, false)
            val view = ItemClassDetailMenuBinding.bind(item)
            // No divider before the first item of each row of four
            view.lineMenu.isGone = (index % 4 == 0)
            view.tvItem.text = getString(stringId)

            // The tag holds the title's resource id and is the only key bindProgressModel uses to
            // pick which count a tile shows.
            item.tag = stringId
            bind.glMenu.addView(item)
        }
    }


    override fun render(state: TeachingProgressViewState) {
        // A loaded model switches the layout to content before filling it, so the counters and
        // chart appear together.
        if (state is TeachingProgressViewState.LoadedState) {
            bind.stateLayout.showContent()
            bindProgressModel(state.model)
        } else if (state == TeachingProgressViewState.LoadingState) {
            bind.stateLayout.showError()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindProgressModel(model: TeachingProgressModel) {
        // Walks every grid child and skips any without a tag, so only tiles added by addMenuItems
        // get a count.
        bind.glMenu.children.forEach { v ->
            val stringId = v.tag
            stringId?.let {
                // Each branch picks the model field for a tile's resource id. A tag that matches
                // no branch gives an empty string, so that tile's count text is cleared.
                val count = when {
                    it == R.string.homework -> {
                        model.homeworkCount
                    }

                    it == R.string.notice -> {
                        model.noticeCount
                    }

                    it == R.string.questionnaire -> {
                        model.questionaireCount
                    }

                    it == R.string.graphic -> {
                        model.textCount
                    }

                    it == R.string.self_test -> {
                        model.testSelfCount
                    }

                    it == R.string.data -> {
                        model.dataCount
                    }

                    it == R.string.document -> {
                        model.docCount
                    }

                    else -> {
                        ""
                    }
                }.toString()

                v.findViewById<TextView>(R.id.tvItemCount).text = count
            }
        }

        // Converted once so the title and the click handler use the same text; a count of 12 shows
        // as the video label followed by " 12".
        val videoCount = model.videoCount.toString()
        bind.tvVideoName.text = "${getString(R.string.video)} $videoCount"

        bindScoreChart(model)

        // The listener is set again on every render, so each click passes the count from the
        // latest model.
        bind.rlTop.setOnClickListener { onVideoClick(videoCount) }
    }

    /**
     * Draws a single gradient column series with no legend. The six data values line up with the
     * six categories by position, so the first bar is unLogin and the last is great. Any reorder
     * must change both arrays together.
     */
    fun bindScoreChart(model: TeachingProgressModel) {
        val option = AAChartModel().chartType(AAChartType.Column)
            .colorsTheme(
                arrayOf<Any>(AAGradientColor.linearGradient("#5074fe", "#84b7fc")
                )
            )
            .backgroundColor(0)
            .yAxisTitle("")
            .yAxisGridLineWidth(.0f)
            .yAxisLabelsEnabled(true)
            .categories(
                arrayOf(
                    "从未登录", "0-59分"
                    , "60-69分"
                    , "70-79分"
                    , "80-89分"
                    , "90-100分"
                )
            )
            .dataLabelsEnabled(true)
            .dataLabelsStyle(
                AAStyle.style(
                    "#5074fe",
                    11.0f, AAChartFontWeightType.Regular
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .showInLegend(false)
                        .name("学习人数")
                        .borderRadiusTopLeft("50%")
                        .borderRadiusTopRight("50%")
                        .data(
                            arrayOf(
                                model.stuUsualPerfDis.unLogin,
                                model.stuUsualPerfDis.unPass,
                                model.stuUsualPerfDis.pass,
                                model.stuUsualPerfDis.medium,
                                model.stuUsualPerfDis.good,
                                model.stuUsualPerfDis.great
                            )
                        )
                )
            )
        // Draws the chart again from the full model each time, so the latest counts replace the
        // old bars.
        bind.chartView.aa_drawChartWithChartModel(option)
    }

    /**
     * Passes the class name, the course and the count text to the player launcher, all taken when
     * the click happens.
     */
    private fun onVideoClick(videoCount: String) {
        VideoPlayerLauncher.launch(
            requireActivity(),
            className,
            courseModel, videoCount
        )
    }

    private fun onScoreInfoClick(view: View) {
        scoreDialog.showPopupWindow()
    }

    /**
     * Cast on each read, so reading it throws if the fragment is hosted by another activity.
     */
    val className: String
        get() = (requireActivity() as ClassDetailActivity).classOf().name

    private val courseModel: TeachingCourseModel
        get() = (requireActivity() as ClassDetailActivity).courseOf()
}
