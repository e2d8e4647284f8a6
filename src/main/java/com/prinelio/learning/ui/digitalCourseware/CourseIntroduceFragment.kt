package com.prinelio.learning.ui.digitalCourseware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentCourseIntroduceBinding
import com.prinelio.learning.ui.dialog.showDisclaimerDialog
import com.wosika.kale.base.BaseFragment
import courseware.IntroAction
import courseware.CourseIntroState
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import logging.Logger
import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod
import com.drake.spannable.replaceSpan
import app.time.HtmlTextHelper
import app.time.LinkSpan

class CourseIntroduceFragment : BaseFragment<CourseIntroState, IntroAction>() {

    /**
     * The view model is scoped to this fragment, so each fragment instance gets its own view model
     * and state.
     */
    override val viewModel by lazy {
        ViewModelProvider(this)[CourseIntroduceVM::class.java]
    }

    /**
     * This is assigned in onCreateView. Because it is lateinit, any access before that throws.
     */
    lateinit var bind: FragmentCourseIntroduceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentCourseIntroduceBinding.inflateView(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshing the state layout sends the same request as the page event below.
        bind.stateLayout.onRefresh {
            loadCourseIntro()
        }.showLoading()

        // Reload the introduction whenever the page event is posted
        val onEvent: (AppEvent.EventPageLoaded) -> Unit = {
            loadCourseIntro()
        }
        // The observer is tied to viewLifecycleOwner at STARTED and runs on the main dispatcher,
        // so each reload follows the view's lifecycle rather than the fragment's.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                viewLifecycleOwner,
                AppEvent.EventPageLoaded::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
                onEvent
            )

        // The format call puts the click text into disclaimer_content. replaceSpan then finds that
        // same text and wraps it in a LinkSpan whose tap opens the disclaimer dialog.
        val string = String.format(getString(R.string.disclaimer_content), getString(R.string.disclaimer_content_click))
        val text = string.replaceSpan(getString(R.string.disclaimer_content_click)) {
            LinkSpan(requireActivity(), R.color.color_be6638) {
                Logger.e("点击点击")
                showDisclaimerDialog()
            }
        }
        // Without a link movement method, the TextView would not pass taps to the span.
        bind.tvDisclaimer.movementMethod = LocalLinkMovementMethod.getInstance()
        bind.tvDisclaimer.text = text
    }

    private fun loadCourseIntro() {
        // The cast requires the host to be CoursewareCatalogActivity. Any other activity makes it
        // throw ClassCastException.
        viewModel.dispatch(IntroAction.IntroInfo((requireActivity() as CoursewareCatalogActivity).coursewareId))
    }

    override fun render(viewState: CourseIntroState) {
        when (viewState) {
            is CourseIntroState.IntroInfo -> {
                bind.introduce = viewState.introduceModel
                // The safe call makes a null introduceModel count as blank, so every field falls
                // back to its placeholder. The same holds for each check below.
                if (bind.introduce?.contentIntroduce.isNullOrBlank()) {
                    setHtmlText(getString(R.string.no_course_introduction), bind.tvIntroduce)
                } else {
                    setHtmlText(bind.introduce?.contentIntroduce, bind.tvIntroduce)
                }


                if (bind.introduce?.learnGoal.isNullOrBlank()) {
                    setHtmlText(getString(R.string.no_learning_target), bind.tvLearnGoal)
                } else {
                    setHtmlText(bind.introduce?.learnGoal, bind.tvLearnGoal)
                }

                if (bind.introduce?.copyright.isNullOrBlank()) {
                    setHtmlText(getString(R.string.copyright_empty), bind.tvCopyright)
                } else {
                    setHtmlText(bind.introduce?.copyright, bind.tvCopyright)
                }
                if (bind.introduce?.applicableSubjects.isNullOrBlank()) {
                    // Subjects are set as plain text, not rendered as HTML like the three fields
                    // above.
                    bind.tvApplicableSubjects.text = getString(R.string.no_applicable_discipline)
                } else {
                    bind.tvApplicableSubjects.text = bind.introduce?.applicableSubjects
                }
                // The placeholder shows when introduce is null or both counts are 0.
                if (bind.introduce == null || (bind.introduce?.sectionSum == 0
                    && bind.introduce?.chapterSum == 0)) {
                    bind.tvOutline.text = getString(R.string.no_outline)
                } else {
                    // Example: chapterSum 0 and sectionSum 4 skip the placeholder and fill
                    // chapter_section_sum with "0" and "4".
                    bind.tvOutline.text = getString(R.string.chapter_section_sum, bind.introduce?.chapterSum.toString(), bind.introduce?.sectionSum.toString())
                }

                // The loading view is replaced only after every field is set. The price fields are
                // then passed on even when introduceModel is null, in which case each one is null.
                bind.stateLayout.showContent()

                (activity as CoursewareCatalogActivity).bindPrice(
                    viewState.introduceModel?.retailPrice,
                    viewState.introduceModel?.discountedPrice,
                    viewState.introduceModel?.isPay,
                    viewState.introduceModel?.shopOrderId,
                    viewState.introduceModel?.merchantOrderId
                )
            }
            is CourseIntroState.IntroEmpty -> {
                // This is reached for every failure the view model reports. Text set by an earlier
                // render stays in the hidden views.
                bind.stateLayout.showEmpty()
            }
        }
    }

    /**
     * A null string becomes empty before rendering. The movement method is set so that links in
     * the rendered HTML respond to taps.
     */
    fun setHtmlText(s: String?, view: TextView) {
        view.text = HtmlTextHelper.renderHtmlWithClickHandler(view, s ?: "")
        view.movementMethod = LocalLinkMovementMethod.getInstance()
    }
}
