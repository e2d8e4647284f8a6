/*
 * Shows a course's introduction, given as an HTML string, inside a state layout. setIntroduce
 * stores the text in the fragment arguments, and onViewCreated reads it once. A blank string shows
 * the empty view; any other string is rendered through HtmlTextHelper and shown as content. The
 * binding exists only between onCreateView and onDestroyView. The fragment has no view model, and
 * render does nothing.
 */
package com.prinelio.learning.ui.course.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.statelayout.Status
import com.prinelio.learning.databinding.FrgCourseDetialIntroBinding
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.wosika.kale.base.BaseFragment
import app.mvi.UiIntent
import toolbar.ToolbarAdjustable
import app.time.HtmlTextHelper
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.mvi.UiState

class CourseIntroFragment : BaseFragment<UiState, UiIntent>(), ToolbarAdjustable {

    private var binding: FrgCourseDetialIntroBinding? = null

    /**
     * lazy caches the first read, which happens in onViewCreated, so a setIntroduce call made
     * after that does not change the shown text.
     */
    private val introduce: String by lazy {
        arguments?.getString(INTRODUCE_KEY, "") ?: ""
    }

    fun setIntroduce(introduce: String) {
        val bundle = Bundle().apply {
            putString(CourseIntroFragment.INTRODUCE_KEY, introduce)
        }
        this.arguments = bundle
    }

    /**
     * Scrolling is allowed only while the content view is showing; with no binding or an empty
     * intro it is false.
     */
    override fun isCanScroll(): Boolean {
        return binding?.stateLayout?.status == Status.CONTENT
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgCourseDetialIntroBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed view, so isCanScroll returns false until a
        // new view is created.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            if (introduce.isBlank()) {
                stateLayout.showEmpty()
            } else {
                val iguide = HtmlTextHelper.renderHtml(textView, introduce)
                textView.text = iguide
                stateLayout.showContent()

            }
        }

    }

    fun onRetry() {
        // Assumes the host is a CourseDetailActivity; any other host makes the cast throw.
        var activity = this.requireActivity() as CourseDetailActivity
        activity.refreshToolbarForCurrentPage()
    }


    override val viewModel: BaseViewModel2<UiState, UiIntent>? get() = null

    override fun render(viewState: UiState) {

    }

    companion object {
        const val INTRODUCE_KEY = "KEY_INTRODUCE"
    }

}
