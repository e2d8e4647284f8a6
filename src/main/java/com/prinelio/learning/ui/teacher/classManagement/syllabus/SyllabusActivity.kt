/*
 * Hosts a two-tab pager that shows a course's introduction and its chapter catalogue, both filled
 * from a single syllabus load. The course id comes from the intent extra that start sets. onCreate
 * builds the tabs and pager over the fragment list, then posts the load event to the view model.
 * When render receives a LoadingState, it passes the model's intro list and chapter list to the
 * two fragments by position. Every other state is ignored.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import app.common2.initBack
import app.common2.setTitleRes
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

class SyllabusActivity : BaseActivity<SyllabusState, SyllabusEvent>() {

    private val binding: ActivitySyllabusBinding by lazy {
        ActivitySyllabusBinding.inflate(layoutInflater)
    }

    /**
     * `render` casts index 0 to IntroduceFragment and index 1 to CatalogueFragment, so this order
     * must not change. Fragments the pager restored after recreation are reused; new ones take
     * `courseId` when the list is first built.
     */
    private val fragments by lazy {
        val restored = supportFragmentManager.fragments
        mutableListOf<BaseFragment<*, *>>(
            restored.filterIsInstance<IntroduceFragment>().firstOrNull() ?: IntroduceFragment().apply {
                putArguments(this@SyllabusActivity.courseId)
            },
            restored.filterIsInstance<CatalogueFragment>().firstOrNull() ?: CatalogueFragment().apply {
                setCourseId(this@SyllabusActivity.courseId)
            }
        )
    }

    override val viewModel: SyllabusVM by lazy {
        ViewModelProvider(this).get(SyllabusVM::class.java)
    }

    /**
     * This is read lazily from the launching intent, and a missing extra gives an empty string.
     * That empty string is still handed to both fragments and to the load event.
     */
    private val courseId: String by lazy { intent?.getStringExtra("courseId") ?: "" }

    companion object {
        fun start(context: Context, courseId: String) {
            val i =
                Intent(
                    context,
                    SyllabusActivity::class.java
                )
            ActivityLauncher.putExtras(i, "courseId" to courseId)
            // Android requires the new-task flag when an activity is started from a context that
            // is not an Activity, such as the application context. When started from an Activity,
            // the new screen joins the caller's task.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }


    override fun render(viewState: SyllabusState) {
        // If the model is null, both fragments receive null rather than a list, so each must cope
        // with a missing value.
        when (viewState) {
            is SyllabusState.LoadingState -> {
                ((fragments[0]) as IntroduceFragment).updateIntroduce(viewState.model?.courseIntroList)
                ((fragments[1]) as CatalogueFragment).showChapters(viewState.model?.chapterList)
            }

            is SyllabusState.HomeworkDetailLoaded -> {}
            is SyllabusState.HomeworkDetailError -> {}
            is SyllabusState.QtnState -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.syllabus)
        setupTabs()
        // The pager makes the fragments and their views when it is first laid out, so the load is
        // sent after that: an answer rendered earlier found the fragments without views.
        binding.vpSyllabus.post { viewModel.dispatch(SyllabusEvent.LoadSyllabusIntent(courseId)) }
    }

    private fun setupTabs() {
        binding.dslSyllabus.setupViewPager(
            ViewPager2Delegate(
                binding.vpSyllabus,
                binding.dslSyllabus,
                false
            )
        )
        binding.vpSyllabus.disableOverScroll()
        // This keeps every page alive off screen, so both fragments keep their views and the
        // loaded data can reach either one whichever tab is showing.
        binding.vpSyllabus.offscreenPageLimit = fragments.size
        binding.vpSyllabus.bindBindingAdapterToActivity(this) {
            fragments = this@SyllabusActivity.fragments
        }
    }
}
