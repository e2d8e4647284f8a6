/*
 * Shows a course introduction as a vertical list of title and HTML body pairs taken from the
 * fragment arguments. setIntroduce must run before the list is first read, because introduceList
 * is lazy and caches what the arguments hold on that first access. With no arguments, the list is
 * empty. onViewCreated fills the container and then switches the state view between empty and
 * content.
 */
package com.prinelio.learning.ui.learn.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prinelio.learning.databinding.FrgLearnIntroBinding
import com.prinelio.learning.databinding.ItemLearnIntroTitleBinding
import com.prinelio.learning.model.teaching.CourseIntro
import com.wosika.kale.base.BaseFragment
import app.time.HtmlTextHelper
import app.mvi.UiIntent
import app.mvi.UiState
import com.wosika.kale.base.BaseViewModel as BaseViewModel2

/**
 * 课程介绍
 */
class LearnIntroFragment : BaseFragment<UiState, UiIntent>() {
    private var binding: FrgLearnIntroBinding? = null

    override val viewModel: BaseViewModel2<UiState, UiIntent>? = null

    private val introduceList by lazy {
        arguments?.getParcelableArrayList(INTRODUCE_KEY) ?: arrayListOf<CourseIntro>()
    }

    companion object {
        private const val INTRODUCE_KEY = "KEY_INTRODUCE"
    }

    fun setIntroduce(introduce: ArrayList<CourseIntro>) {
        val b = Bundle()
        b.putParcelableArrayList(INTRODUCE_KEY, introduce)
        // This replaces any earlier arguments. Android rejects setting arguments once the
        // fragment's state is saved, so call it before the fragment is added.
        arguments = b
    }

    override fun render(viewState: UiState) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgLearnIntroBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ll.removeAllViews()

            // Stays true while no item has any content, which shows the empty state
            var hasIntroduce = true

            introduceList.forEach { c ->
                ItemLearnIntroTitleBinding.inflate(layoutInflater).apply {
                    tvTitle.text = c.title
                    ll.addView(this.root)
                }
                val tv = TextView(activity).apply {
                    // A null body renders as an empty string, so its title still gets an empty
                    // text view below it.
                    text = HtmlTextHelper.renderHtml(this, c.content ?: "")
                }
                ll.addView(tv)

                // For example, bodies null and "" leave the flag true and show the empty state
                // although both titles were added. One body "x" switches to content, and an empty
                // list also shows the empty state.
                if ((c.content?.length ?: 0) > 0) {
                    hasIntroduce = false
                }
            }

            if (hasIntroduce) {
                state.showEmpty()
            } else {
                state.showContent()
            }
        }
    }

}
