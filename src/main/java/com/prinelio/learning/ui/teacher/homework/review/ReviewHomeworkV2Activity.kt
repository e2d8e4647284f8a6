package com.prinelio.learning.ui.teacher.homework.review

import app.common2.WindowInsetsUtils
import app.common2.setTitleText
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActReviewHomeworkV2Binding
import com.prinelio.learning.ui.dialog.ScoreRuleDialog
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import me.jessyan.autosize.AutoSizeCompat
import homework.ui.HomeworkAction as HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class ReviewHomeworkV2Activity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    companion object {
        fun start(context: Context, classId: String, homeworkId: String, title: String) {
            val params = arrayOf(
                "classId" to classId,
                "homeworkId" to homeworkId,
                "title" to title
            )
            val intent = Intent(context, ReviewHomeworkV2Activity::class.java)
            ActivityLauncher.putExtras(intent, *params)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun render(viewState: HomeworkViewState) {
    }

    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
    val binding by lazy { ActReviewHomeworkV2Binding.inflate(layoutInflater) }
    /**
     * A missing extra becomes an empty string rather than null.
     */
    val classId: String by lazy { intent.getStringExtra("classId") ?: "" }
    val homeworkId: String by lazy { intent.getStringExtra("homeworkId") ?: "" }
    private val title: String by lazy { intent.getStringExtra("title") ?: "" }
    /**
     * The pager position indexes straight into this list, so the list order sets the page order.
     * Because the list is lazy, each position keeps the same fragment instance.
     */
    private val tabFragments by lazy {
        listOf(
            ReviewHomeworkListV2Fragment().withType(ReviewHomeworkType.UnReview),
            ReviewHomeworkListV2Fragment().withType(ReviewHomeworkType.Rejected),
            ReviewHomeworkListV2Fragment().withType(ReviewHomeworkType.Reviewed),
            ReviewHomeworkListV2Fragment().withType(ReviewHomeworkType.UnSubmit)
        )
    }

    /**
     * Density is converted against a 750 design width every time resources are requested. The
     * conversion is wrapped in runCatching so that a failure there still returns the normal
     * resources.
     */
    override fun getResources(): Resources {
        runCatching {
            // 设计尺寸为750
            AutoSizeCompat.autoConvertDensity(super.getResources(), 750f, false)
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleText(title)
        binding.ivQuestion.setOnClickListener(this::onScoreRuleClick)
        binding.tab.setupViewPager(ViewPager2Delegate(binding.viewPager, binding.tab, false))
        binding.viewPager.disableOverScroll()
        // With a limit of size - 1, three here, all four tab fragments stay alive next to the
        // current page. Switching tabs then does not recreate them or reload their lists.
        binding.viewPager.offscreenPageLimit = tabFragments.size - 1
        binding.viewPager.bindActivityAdapter(
            this@ReviewHomeworkV2Activity,
            { position -> tabFragments[position] },
            { tabFragments.size }
        )
    }

    private fun onScoreRuleClick(view: View) {
        val dialog = ScoreRuleDialog(this)
        dialog.showPopupWindow()
    }
}
