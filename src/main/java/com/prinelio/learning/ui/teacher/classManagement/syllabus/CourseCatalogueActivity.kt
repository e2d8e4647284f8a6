/*
 * Hosts a two-page pager for a teaching class and feeds view-model states into its fragments.
 * onCreate inflates the layout, wires the tab bar to the pager, and then dispatches a catalogue
 * load for the class id read from the launching intent. render forwards each state to a page
 * chosen by its index in pages, so the order of that list and the cases in render depend on each
 * other. The first page gets the class id and the introduce text as arguments, and the second page
 * gets only the class id.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivitySyllabusBinding
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.prinelio.learning.ui.widget.pager.bindBindingAdapterToActivity
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseFragment

class CourseCatalogueActivity :  BaseActivity<SyllabusState, SyllabusEvent>() {

    private val binding: ActivitySyllabusBinding by lazy { ActivitySyllabusBinding.inflate(layoutInflater) }

    private val pages: List<BaseFragment<*, *>> by lazy {
        // Fragments the pager restored after recreation are reused.
        val restored = supportFragmentManager.fragments
        // Order matters: render reaches these fragments as pages[0] and pages[1].
        listOf(
            restored.filterIsInstance<IntroduceV2Fragment>().firstOrNull() ?: IntroduceV2Fragment().also { it.putArguments(teachingClassId,introduce) },
            restored.filterIsInstance<Catalogue2Fragment>().firstOrNull() ?: Catalogue2Fragment().also { it.initArguments(teachingClassId) },
        )
    }

    override val viewModel: SyllabusVM by lazy { ViewModelProvider(this).get(SyllabusVM::class.java) }

    /**
     * A missing extra becomes an empty string, so the load in onCreate still dispatches, with an
     * empty id.
     */
    private val teachingClassId by lazy { intent?.getStringExtra("teachingClassId") ?: "" }

    private val introduce by lazy { intent?.getStringExtra("introduce") ?: "" }

    override fun render(viewState: SyllabusState) {
        // Only LoadingState and CatalogueLoaded update a page. Every other state is ignored.
        when (viewState) {
            is SyllabusState.LoadingState -> (pages[0] as IntroduceFragment).updateIntroduce(viewState.model?.courseIntroList)
            is SyllabusState.HomeworkDetailLoaded -> {}
            is SyllabusState.HomeworkDetailError -> {}
            is SyllabusState.QtnState -> {}
            is SyllabusState.Error -> {}
            is SyllabusState.CatalogueLoaded -> (pages[1] as Catalogue2Fragment).updateChapters(viewState.chapters)
            is SyllabusState.EmptyCatalogue -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.syllabus)
        // This must run after setContentView, because it configures views from the inflated
        // binding.
        setupPager()
        viewModel.dispatch(SyllabusEvent.LoadCatalogueIntent(teachingClassId))
    }

    private fun setupPager() {
        binding.dslSyllabus.setupViewPager(ViewPager2Delegate(binding.vpSyllabus, binding.dslSyllabus,false))
        binding.vpSyllabus.disableOverScroll()
        // With pages.size being 2, both fragments stay alive off screen, so render can update
        // either page whichever tab is showing.
        binding.vpSyllabus.setOffscreenPageLimit(pages.size)
        binding.vpSyllabus.bindBindingAdapterToActivity(this) { fragments = pages }
    }

    companion object {
        fun start(context: Context, teachingClassId: String, introduce:String) {
            val intent = Intent(context, CourseCatalogueActivity::class.java)
            ActivityLauncher.putExtras(intent, "teachingClassId" to teachingClassId, "introduce" to introduce)
            // A context that is not an activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
