/*
 * Hosts the class learning statistics screen: a tab layout bound to a ViewPager2 that pages
 * between a data overview fragment and an offline statistics fragment. start packs the course and
 * teaching-class ids into the intent. The activity reads them lazily and hands them to each
 * fragment through putCourseArguments before the pages are attached. The activity keeps no view
 * model and renders nothing, so all data loading happens in the fragments.
 */
package com.prinelio.learning.ui.teacher.classManagement.learningStatistics

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import com.prinelio.learning.databinding.ActivityLearningStatisticsBinding
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.prinelio.learning.ui.widget.pager.bindBindingAdapterToActivity
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseFragment
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class LearningStatisticsActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    companion object {
        fun start(context: Context, courseId: String, teachingClassId: String) {
            val pairs = arrayOf(
                "courseId" to courseId,
                "teachingClassId" to teachingClassId
            )
            val intent = Intent(context, LearningStatisticsActivity::class.java)
            intent.putExtraPairs(*pairs)
            // Android requires a new task when an activity is started from a non-activity context,
            // such as an application context, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val courseId: String by lazy {
        // A missing extra gives an empty id, which is then passed on to the fragments.
        intent.getStringExtra("courseId") ?: ""
    }
    private val teachingClassId: String by lazy {
        intent.getStringExtra("teachingClassId") ?: ""
    }
    val binding: ActivityLearningStatisticsBinding by lazy {
        ActivityLearningStatisticsBinding.inflate(layoutInflater)
    }
    /**
     * Left null, and render below is empty, so this screen holds no state of its own.
     */
    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    /**
     * Built once on first access, so each page is one fragment instance for the activity's
     * lifetime. The overview page receives only the course id; the offline page receives both ids.
     */
    val fragments: List<BaseFragment<DataOverviewState, DataOverviewEvent>> by lazy {
        listOf(
            DataOverviewFragment().apply { putCourseArguments(this@LearningStatisticsActivity.courseId) },
            OfflineStatisticsFragment().apply {
                putCourseArguments(
                    this@LearningStatisticsActivity.courseId,
                    this@LearningStatisticsActivity.teachingClassId
                )
            }
        )
    }

    fun setupViewPager() {
        binding.dslLearning.setupViewPager(
            ViewPager2Delegate(
                binding.vpLearning,
                binding.dslLearning,
                false
            )
        )
        binding.vpLearning.disableOverScroll()
        // Setting the limit to the page count (two here) keeps both fragments alive, so neither
        // page is destroyed when the other is shown.
        binding.vpLearning.offscreenPageLimit = fragments.size
        binding.vpLearning.bindBindingAdapterToActivity(this) {
            fragments = this@LearningStatisticsActivity.fragments
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding triggers its lazy inflation; setupViewPager then works on
        // that same instance.
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.classLearningStatistics)
        setupViewPager()
    }

    override fun render(viewState: HomeworkViewState) {
    }

}
