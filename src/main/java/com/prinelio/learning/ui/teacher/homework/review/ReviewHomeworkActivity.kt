package com.prinelio.learning.ui.teacher.homework.review

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActReviewHomeworkBinding
import com.prinelio.learning.ui.dialog.ScoreRuleDialog
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import me.jessyan.autosize.AutoSizeCompat
import homework.ui.HomeworkAction as HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

/**
 * Lists the submissions for one homework in four tabs, one per review status.
 */
class ReviewHomeworkActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    private val binding by lazy { ActReviewHomeworkBinding.inflate(layoutInflater) }

    private val fragments: List<ReviewHomeworkListFragment> by lazy {
        // The order of this list sets the order of the tabs.
        listOf(
            ReviewHomeworkListFragment().newInstance(ReviewStatus.UnReview),
            ReviewHomeworkListFragment().newInstance(ReviewStatus.Rejected),
            ReviewHomeworkListFragment().newInstance(ReviewStatus.Reviewed),
            ReviewHomeworkListFragment().newInstance(ReviewStatus.UnSubmit)
        )
    }

    val homeworkId by lazy { intent.getStringExtra("homeworkId")!! }

    val courseId by lazy { intent.getStringExtra("courseId")!! }

    private val title by lazy { intent.getStringExtra("title")!! }

    override fun render(viewState: HomeworkViewState) {}

    /**
     * Density is adapted to a 750-unit design width every time resources are read. A failure there
     * is ignored, so the resources are still returned.
     */
    override fun getResources(): Resources {
        runCatching {
            AutoSizeCompat.autoConvertDensity(super.getResources(),750F, false)
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleText(title)

        binding.ivQuestion.setOnClickListener {
            ScoreRuleDialog(this).showPopupWindow()
        }

        binding.tab.setupViewPager(ViewPager2Delegate(binding.viewPager, binding.tab, false))
        binding.viewPager.disableOverScroll()
        // With a limit of 3, all four pages stay alive, so switching tabs does not recreate the
        // lists.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.bindActivityAdapter(this, { index -> fragments[index] }, { fragments.size })
    }

    fun getTitleText(): String {
        return title
    }

    companion object {

        fun start(context: Context, courseId: String, homeworkId: String, title: String) {
            val args = arrayOf(
                "courseId" to courseId,
                "homeworkId" to homeworkId,
                "title" to title
            )
            val intent = Intent(context, ReviewHomeworkActivity::class.java)
            ActivityLauncher.putExtras(intent, *args)
            // Android requires FLAG_ACTIVITY_NEW_TASK when the start comes from a non-Activity
            // context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
