/*
 * Opens a review screen for one homework paper, reading the class id, paper id and title from the
 * intent that start fills. It builds three ReviewExamFragment pages: unreviewed, reviewed and
 * unsubmitted. Each page gets the same two ids, and all three are shown in a ViewPager2 linked to
 * a tab layout. The extra keys written in start must match the keys read by the lazy fields, or
 * the pages receive empty ids.
 */
package com.prinelio.learning.ui.teacher.exam

import app.common2.initBack
import app.common2.setTitleText
import viewaction.HomeworkViewAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import com.prinelio.learning.databinding.ActivityReviewExamBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import homework.ui.HomeworkViewState
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel

class ReviewExamActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
    private val binding: ActivityReviewExamBinding by lazy {
        ActivityReviewExamBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, so the fragments get "" rather than null. The lazy
     * read happens on first access, which is during onCreate.
     */
    private val teachingClassId by lazy {
        intent.getStringExtra("teachingClassId") ?: ""
    }

    private val homeworkPaperId by lazy {
        intent.getStringExtra("homeworkPaperId") ?: ""
    }

    private val examTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }

    /**
     * List order is page order: index 0 is unreviewed, 1 is reviewed and 2 is unsubmitted. The
     * lazy list means the adapter factory returns the same fragment instance each time for a given
     * position.
     */
    private val fragments by lazy {
        listOf(
            ReviewExamFragment().withArguments(
                type = ReviewType.UnReview,
                teachingClassId = teachingClassId,
                homeworkPaperId = homeworkPaperId
            ),
            ReviewExamFragment().withArguments(
                type = ReviewType.Reviewed,
                teachingClassId = teachingClassId,
                homeworkPaperId = homeworkPaperId
            ),
            ReviewExamFragment().withArguments(
                type = ReviewType.UnSubmit,
                teachingClassId = teachingClassId,
                homeworkPaperId = homeworkPaperId
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText(examTitle)

        binding.tab.setupViewPager(ViewPager2Delegate(binding.vp, binding.tab, false))

        binding.vp.run {
            disableOverScroll()
            // With three pages this is 2, so every page stays created while the user switches
            // tabs.
            offscreenPageLimit = fragments.size - 1
            // The adapter asks for fragments[position] and a count of fragments.size, both drawn
            // from the same lazy list.
            bindActivityAdapter(
                this@ReviewExamActivity,
                { fragments[it] },
                { fragments.size })
        }
    }

    override fun render(viewState: HomeworkViewState) {
    }

    companion object {

        /**
         * Callers must pass all three values. The keys used here are the ones the activity's lazy
         * fields read back.
         */
        fun start(context: Context, teachingClassId: String, homeworkPaperId: String, title: String) {
            val intent = Intent(context, ReviewExamActivity::class.java)
            intent.putExtraPairs(
            "teachingClassId" to teachingClassId,
            "homeworkPaperId" to homeworkPaperId,
            "title" to title
            )
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application, and throws otherwise.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
