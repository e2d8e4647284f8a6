/*
 * Shows a list of course introduction entries, renders each entry's content as HTML, and uses a
 * state layout to switch between loading, empty and content views. The view starts in the loading
 * state when it is created. Data arrives only through the public updateIntroduce, which relies on
 * the lateinit binding, so callers must invoke it after onCreateView. The fragment has no view
 * model and its render does nothing.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.databinding.FragmentIntroduceBinding
import com.prinelio.learning.databinding.ItemIntroduceBinding
import com.prinelio.learning.model.teacher.CourseIntro
import com.wosika.kale.base.BaseFragment
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

/**
 * 简介
 */
class IntroduceFragment : BaseFragment<HomeworkViewState, HomeworkViewAction>() {

    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    override fun render(viewState: HomeworkViewState) {}

    /**
     * This reads the bundle written by putArguments and falls back to an empty string when the key
     * is absent.
     */
    private val teachingClassId by lazy { arguments?.getString("teachingClassId") ?: "" }

    private lateinit var binding: FragmentIntroduceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntroduceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stateLayout.showLoading()
    }

    fun updateIntroduce(list: List<CourseIntro>?) {
        // Each call runs setup on the list again and then assigns the given list as its models.
        binding.introduceList.linear().setup {
            addType<CourseIntro> { R.layout.item_introduce }
            onBind {
                val binding = getBinding<ItemIntroduceBinding>()
                val item = getModel<CourseIntro>()
                binding.intro = item

                // Null content is rendered as an empty string.
                binding.content.text = HtmlTextRenderer.renderHtml(binding.content, item.content ?: "")
            }
        }.models = list
        // isNullOrEmpty treats a null list and an empty list alike, and either one shows the empty
        // view.
        if (list.isNullOrEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    fun putArguments(teachingClassId: String) {
        // This replaces any existing arguments bundle, so call it before the fragment is added.
        arguments = Bundle().apply {
            putString("teachingClassId", teachingClassId)
        }
    }
}
