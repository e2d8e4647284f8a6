/*
 * Shows a teacher's offline class statistics as six label-and-count tiles in a three-column grid.
 * The course and teaching-class ids travel in the fragment arguments and reach the view model when
 * it is first created. onViewCreated fills the tile list with labels and zeros, binds it to the
 * grid, and sets a refresh block that requests offline data. render then writes each count from a
 * loaded report into the tile at its fixed index and refreshes the grid, or shows the error view
 * on failure.
 */
package com.prinelio.learning.ui.teacher.classManagement.learningStatistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.FragmentOfflineStatisticsBinding
import com.prinelio.learning.databinding.ItemCountBinding
import com.wosika.kale.base.BaseFragment

class OfflineStatisticsFragment :
    BaseFragment<DataOverviewState, DataOverviewEvent>() {

    private lateinit var bind: FragmentOfflineStatisticsBinding

    /**
     * Each entry is a one-key map from a tile label to its displayed value; the position in the
     * list, not the label, decides which report field lands in it.
     */
    private val statistics: MutableList<HashMap<String, String>> = mutableListOf()

    /**
     * Read once on first access; a missing argument gives an empty id rather than null.
     */
    private val courseId: String by lazy {
        arguments?.getString(COURSE_ID_KEY) ?: ""
    }

    private val teachingClassId: String by lazy {
        arguments?.getString(TEACHING_CLASS_ID_KEY) ?: ""
    }

    /**
     * Built lazily from the argument ids, so putCourseArguments must run before first access;
     * later argument changes are not seen.
     */
    override val viewModel: LearningStatisticsVM by lazy {
        createViewModel(
            LearningStatisticsVM(
                courseId,
                teachingClassId,
            )
        )
    }

    /**
     * Writes the ids under the same keys the lazy id properties read.
     */
    fun putCourseArguments(courseId: String, teachingClassId: String) {
        arguments = Bundle().apply {
            putString(COURSE_ID_KEY, courseId)
            putString(TEACHING_CLASS_ID_KEY, teachingClassId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: DataOverviewState) {
        when (viewState) {
            is DataOverviewState.ClassReportLoaded -> {
                bind.stateLayout.showContent()
                // Indices 0 to 5 rely on the six entries added in onViewCreated in that order.
                // Putting under the sole existing key replaces the value and keeps the label. A
                // null model shows every count as 0 and the rate as 0%; an attendanceRate of "85"
                // shows as 85%.
                viewState.model.let { model ->
                    statistics[0].run { put(keys.first(), (model?.courseInstanceCount ?: 0).toString()) }
                    statistics[1].run { put(keys.first(), (model?.courseWareCount ?: 0).toString()) }
                    statistics[2].run { put(keys.first(), (model?.barrageCount ?: 0).toString()) }
                    statistics[3].run { put(keys.first(), (model?.rollCallCount ?: 0).toString()) }
                    statistics[4].run { put(keys.first(), (model?.questionCount ?: 0).toString()) }
                    statistics[5].run { put(keys.first(), (model?.attendanceRate ?: "0") + "%") }
                }
                // The maps are changed in place, so the adapter only redraws on this call.
                bind.statisticsList.bindingAdapter.notifyDataSetChanged()
            }

            is DataOverviewState.LoadFailed -> {
                bind.stateLayout.showError()
            }

            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind =
            FragmentOfflineStatisticsBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statistics.add(hashMapOf("开课次数" to "0"))
        statistics.add(hashMapOf("共享课件" to "0"))
        statistics.add(hashMapOf("弹幕" to "0"))
        statistics.add(hashMapOf("点名次数" to "0"))
        statistics.add(hashMapOf("发送题卡" to "0"))
        statistics.add(hashMapOf("到课率" to "0"))
        bind.statisticsList.grid(3).setup {
            addType<HashMap<String, String>>(R.layout.item_count)
            // The label comes from the map's only key and the count from its only value; positions
            // 2 and 5 close a row of three.
            onBind {
                val itemBinding = getBinding<ItemCountBinding>()
                val item = _data as HashMap<String, String>
                itemBinding.nameText.text = item.keys.first().toString()
                itemBinding.countText.text = item.values.first().toString()
                // Hide the divider after the last item of each row of three
                itemBinding.endLine.visibility =
                    if ((modelPosition + 1)%3 == 0) View.GONE else View.VISIBLE
            }
        }.models = statistics

        // The refresh block asks the view model for offline data; showLoading keeps the loading
        // view until render shows content or an error.
        bind.stateLayout.onRefresh {
            viewModel.sendEvent(DataOverviewEvent.LoadOfflineData)
        }.showLoading()
    }

    private companion object {
        /**
         * Shared by putCourseArguments and the lazy id properties.
         */
        const val COURSE_ID_KEY = "courseId"
        const val TEACHING_CLASS_ID_KEY = "teachingClassId"
    }
}
