/*
 * Shows a piece of HTML text that is passed in through the fragment arguments. A caller creates
 * the fragment and calls putArguments, which stores both strings in a Bundle. onCreateView
 * inflates the layout, and onViewCreated reads the introduce string and sets the rendered result
 * on the content text view. The view model is null and render ignores every state, so nothing else
 * updates the text.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.databinding.FragmentIntroduceV2Binding
import com.wosika.kale.base.BaseFragment
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class IntroduceV2Fragment : BaseFragment<HomeworkViewState, HomeworkViewAction>() {

    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null


    lateinit var binding: FragmentIntroduceV2Binding

    private val teachingClassId by lazy { arguments?.getString("teachingClassId") ?: "" }

    /**
     * This value is read once, on first access, and cached. Missing arguments or a missing key
     * give an empty string, which is what then gets rendered.
     */
    private val introduce by lazy { arguments?.getString("introduce") ?: "" }

    fun putArguments(teachingClassId: String, introduce: String) {
        val bundle = Bundle().apply {
            putString("teachingClassId", teachingClassId)
            putString("introduce", introduce)
        }
        // This replaces any earlier arguments, so it must run before onViewCreated first reads
        // introduce.
        this.arguments = bundle
    }

    override fun render(viewState: HomeworkViewState) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentIntroduceV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentText.text = HtmlTextRenderer.renderHtml(binding.contentText, introduce)
    }
}
