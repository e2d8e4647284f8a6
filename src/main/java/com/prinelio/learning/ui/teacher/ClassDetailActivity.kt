/*
 * Shows one teaching class, read from the "class" extra through classOf(). A row of six tab titles
 * drives a ViewPager2 of six fragments in the same order. The add button opens a popup that
 * publishes homework or a post. Font scale is pinned in attachBaseContext and density is
 * reconverted on every getResources call, both before onCreate builds the title and tabs.
 */
package com.prinelio.learning.ui.teacher

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.os.Bundle
import android.view.ViewGroup
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import app.time.dpToPx
import com.prinelio.learning.databinding.ActClassDetailBinding
import com.prinelio.learning.databinding.ItemClassTabBinding
import com.prinelio.learning.ui.dialog.PublishPopTcWindow
import com.prinelio.learning.ui.teacher.bbs.BBSFragment
import com.prinelio.learning.ui.teacher.bbs.PostingActivity
import com.prinelio.learning.ui.teacher.homework.HomeworkListFragment
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkActivity
import com.prinelio.learning.ui.teacher.offline.OfflineClassFragment
import com.prinelio.learning.ui.teacher.progress.TeachingProgressFragment
import com.prinelio.learning.ui.teacher.questionnaire.QtnListFragment
import com.prinelio.learning.ui.teacher.roster.RosterFragment
import com.prinelio.learning.model.teacher.CourseModel
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import me.jessyan.autosize.AutoSizeCompat
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class ClassDetailActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    /**
     * Left null; the private setter keeps other classes from assigning it.
     */
    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
        private set

    /**
     * Created on the first tap of ivAdd, then reused; clicks are routed by view id, and any other
     * id does nothing.
     */
    private val publishPopWindow: PublishPopTcWindow by lazy {
        PublishPopTcWindow(this).apply {
            setOnOptionClickListener { id ->
                when (id) {
                    R.id.tvPublishHomework -> {
                        EditHomeworkActivity.start(this@ClassDetailActivity, this@ClassDetailActivity.courseOf().courseId)
                    }

                    R.id.tvPublishPost -> {
                        // A post is tied to the class's learningCode, not to its id.
                        PostingActivity.start(this@ClassDetailActivity, this@ClassDetailActivity.classOf().learningCode)
                    }
                }
            }
        }
    }

    val binding by lazy {
        ActClassDetailBinding.inflate(layoutInflater)
    }

    /**
     * Only on Android 14 (UPSIDE_DOWN_CAKE) and newer is the font scale forced to 1.0; older
     * versions keep the system scale. applyOverrideConfiguration is accepted only before the
     * activity's resources exist, which is why this runs from attachBaseContext.
     */
    private fun applyFontScale(context: android.content.Context?) {
        if (context == null) return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val config = context.resources.configuration
            config.fontScale = 1.0f
            applyOverrideConfiguration(config)
        }
    }

    /** The teaching class shown (id, name, learning code), handed in as the "class" extra; the course is courseOf(). */
    fun classOf(): CourseModel = intent.getParcelableExtra("class")!!

    override fun render(viewState: HomeworkViewState) {

    }

    private fun initView() {
        // TabLayout
        val titles = listOf(
            R.string.teaching_progress,
            R.string.homework,
            R.string.bbs,
            R.string.questionnaire,
            R.string.roster,
            R.string.offline
        )

        // Each tab is inflated against dslTab with attachToRoot false, so its layoutParams are
        // margin params; every tab except the first gets a 24dp start margin, giving 24dp gaps and
        // no leading gap.
        titles.forEachIndexed { index, text ->
            val itemBinding = ItemClassTabBinding.bind(layoutInflater.inflate(R.layout.item_class_tab,binding.dslTab,false))
            itemBinding.root.setText(text)
            val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (index == 0) {
                0
            } else {
                dpToPx(24)
            }
            itemBinding.root.layoutParams = layoutParams
            binding.dslTab.addView(itemBinding.root)
        }
        // The delegate ties tab selection to vp; with swiping and over-scroll turned off, pages
        // change only through the tabs.
        binding.dslTab.setupViewPager(ViewPager2Delegate(binding.vp, binding.dslTab, false))
        binding.vp.isUserInputEnabled = false
        binding.vp.disableOverScroll()

        // ViewPager2 + Fragment
        binding.vp.bindActivityAdapter(this, { pos ->
            when (pos) {
                // Positions must follow the titles order; the count is titles.size, so positions 0
                // to 5 cover every page and the else branch is reached only if the two lists
                // diverge.
                0 -> TeachingProgressFragment()
                1 -> HomeworkListFragment()
                2 -> BBSFragment()
                3 -> QtnListFragment()
                4 -> RosterFragment()
                // Only the offline page gets arguments: the class id from classOf() and 0.
                5 -> OfflineClassFragment().apply {
                    putArguments(this@ClassDetailActivity.classOf().id,0)
                }
                else -> throw Exception("请检查fragment对不对")
            }
        }, { titles.size }, {})

        binding.ivAdd.setOnClickListener { publishPopWindow.showPopupWindow(binding.ivAdd) }
    }

    /**
     * super runs first so the base context is attached before its configuration is overridden.
     */
    override fun attachBaseContext(newBase: android.content.Context?) {
        super.attachBaseContext(newBase)
        applyFontScale(newBase)
    }

    /**
     * AutoSize recomputes density from super's resources with 750 and false on every lookup; any
     * failure is swallowed by runCatching, so resources are still returned.
     */
    override fun getResources(): android.content.res.Resources {
        runCatching {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 750f, false)
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which adds tab views into binding.dslTab.
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        // classOf() throws if the "class" extra is missing, so the activity cannot finish creating
        // without it.
        setTitleText(classOf().name)
        initView()
    }
}
