/*
 * Hosts two CourseNoteFragment pages in a ViewPager2 with a tab row above it, each page told by
 * its "isMy" argument whether it is the user's own list. onCreate inflates the binding, sets the
 * back button and title, attaches the pager adapter and then adds the tab labels and links the
 * tabs to the pager. Callers open it through start with a course id extra.
 */
package com.prinelio.learning.ui.learn.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActCourseNoteBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import app.mvi.UiIntent
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.mvi.UiState

class CourseNoteActivity : BaseActivity<UiState, UiIntent>() {
    companion object {
        /**
         * Starting an activity from a context that is not an Activity needs
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, CourseNoteActivity::class.java)
            ActivityLauncher.putExtras(intent, "courseId" to courseId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent; a missing extra becomes an empty string rather than
     * null.
     */
    val courseId by lazy {
        intent.getStringExtra("courseId") ?: ""
    }

    override val viewModel: BaseViewModel2<UiState, UiIntent>? = null

    override fun render(viewState: UiState) {

    }

    private val binding by lazy {
        ActCourseNoteBinding.inflate(layoutInflater)
    }

    /**
     * Index 1 gets isMy true and index 0 gets false, matching the tab order in initTab.
     */
    private fun createFragment(index: Int): CourseNoteFragment {
        return CourseNoteFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isMy", index == 1)
            }
        }
    }

    /**
     * Built once, so every adapter request for a position returns the same fragment instance, and
     * its size of 2 is the page count.
     */
    private val fragments by lazy {
        listOf<Fragment>(createFragment(0), createFragment(1))
    }

    private fun setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        binding.notePager.offscreenPageLimit = 2
        binding.notePager.disableOverScroll()
        binding.notePager.bindActivityAdapter(this, { fragments[it] }, { fragments.size })
    }

    private fun initTab() {
        binding.noteTabLayout.apply {
            // Labels are added in the same order as the fragments list, so tab n selects page n.
            addView(TextView(this@CourseNoteActivity).apply {
                gravity = Gravity.CENTER
                text = getString(R.string.share_note)
            })
            addView(TextView(this@CourseNoteActivity).apply {
                gravity = Gravity.CENTER
                text = getString(R.string.my_note)
            })
            setupViewPager(ViewPager2Delegate(binding.notePager, binding.noteTabLayout, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.note)
        // The adapter is attached first so the pager already has its two pages when initTab links
        // the tab layout to it.
        setupViewPager()
        initTab()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
