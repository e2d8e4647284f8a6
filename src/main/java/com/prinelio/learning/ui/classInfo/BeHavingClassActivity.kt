/*
 * Shows a two-tab screen in which a ViewPager2 holds one BeHavingClassFragment per tab and a tab
 * strip is bound to it. onCreate sets the content view and the title before initTabs runs, because
 * initTabs needs the inflated binding. tabTitles drives the page count, the argument each fragment
 * receives and the tab labels, so the three always stay in step. The activity has no view model
 * and an empty render, so all loading happens inside the fragments.
 */
package com.prinelio.learning.ui.classInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityBeHavingClassBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.mvi.UiIntent
import app.mvi.UiState
import com.wosika.kale.base.BaseViewModel as BaseViewModel2

class BeHavingClassActivity : BaseActivity<UiState, UiIntent>() {

    private val binding by lazy { ActivityBeHavingClassBinding.inflate(layoutInflater) }

    /**
     * Order matters: position 0 is offline and position 1 is live, and both the page at a position
     * and the tab label added for it read the same index.
     */
    private val tabTitles = listOf(
        R.string.offline_course,
        R.string.live_course,
    )

    /**
     * Returning null means this screen never dispatches intents or receives states, which is why
     * render below does nothing.
     */
    override val viewModel: BaseViewModel2<UiState, UiIntent>?
        get() = null

    override fun render(viewState: UiState) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitleText(resources.getString(R.string.be_having_class))
        setBackButton()

        initTabs()
    }

    private fun initTabs() {
        binding.viewPager.bindActivityAdapter(
            this,
            {
                BeHavingClassFragment().apply {
                    val bundle = Bundle()
                    // The string resource id itself serves as the type key; the fragment compares
                    // it with R.string.live_course to choose which list to load.
                    bundle.putInt("type", tabTitles[it])
                    arguments = bundle
                }
            },
            {
                tabTitles.size
            }
        )
        // The delegate links tab selection and page swipes in both directions.
        binding.tabLayout.setupViewPager(ViewPager2Delegate(binding.viewPager, binding.tabLayout))

        // The tab views are added in list order, so tab i lines up with page i created by the
        // adapter above.
        tabTitles.forEach { titleId ->
            val textView = TextView(this)
            textView.setText(titleId)
            textView.gravity = Gravity.CENTER
            binding.tabLayout.addView(textView)
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, BeHavingClassActivity::class.java)
            putExtras(intent)
            // 非 Activity 的 Context 启动时需要新任务标志
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}
