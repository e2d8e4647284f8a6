/*
 * Shows up to five recent search keywords, read from a comma-joined string in the preference store
 * under a key passed in through the fragment arguments. Each keyword becomes a view in flowLayout,
 * and tapping it passes its text to the listener the host set. The delete icon removes the stored
 * string and the views together. The list is built once, in onViewCreated.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FragmentBbsSearchHistoryBinding
import com.prinelio.learning.databinding.ItemSearchRecordBinding
import com.wosika.kale.base.BaseFragment
import app.data.AppServices.PreferenceStore as SearchStore
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class BBSSearchHistoryFragment() : BaseFragment<HomeworkViewState, HomeworkViewAction>() {
    /**
     * The key is kept in arguments, which the framework restores when it recreates the fragment
     * through the no-argument constructor.
     */
    constructor(historyKey: String) : this() {
        arguments = Bundle().apply { putString("historyKey", historyKey) }
    }
    /**
     * An empty string is used when no key was supplied.
     */
    private val historyKey: String get() = arguments?.getString("historyKey") ?: ""

    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
    private var binding: FragmentBbsSearchHistoryBinding? = null
    /**
     * Set through a setter that returns this, so it can be chained right after construction.
     */
    private var searchHistoryListener: ((String) -> Unit)? = null

    fun setSearchHistoryListener(listener: (String) -> Unit): BBSSearchHistoryFragment {
        searchHistoryListener = listener
        return this
    }

    private fun refreshHistory() {

    }

    override fun render(viewState: HomeworkViewState) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBbsSearchHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {

            TextStyleUtils.setBold(searchRecordView)

            val history = SearchStore.getString(historyKey)
            if (history.isNotEmpty()) {
                val list = history.split(",")
                // Takes the first five entries, which are the newest because submits add at the
                // front; for example, "f,e,d,c,b,a" shows f to b, and shorter lists show
                // everything.
                val showList = when (list.size >= 5) {
                    true -> list.subList(0, 5)
                    false -> list
                }
                showList.forEach {
                    // Inflated without attaching, and only its textView is then added to
                    // flowLayout.
                    ItemSearchRecordBinding.inflate(layoutInflater, binding!!.flowLayout, false)
                        .run {
                            textView.text = it
                            textView.setOnClickListener {
                                // Passes on the keyword text shown in the view.
                                searchHistoryListener?.invoke(textView.text.toString())
                            }
                            binding!!.flowLayout.addView(textView)
                        }
                }
                historyLayout.visibility = View.VISIBLE
            } else {
                historyLayout.visibility = View.GONE
            }

            refreshHistory()

            // Clears the stored history and the views shown, then hides the section.
            deleteIcon.setOnClickListener {
                SearchStore.remove(historyKey)
                flowLayout.removeAllViews()
                historyLayout.visibility = View.GONE
            }
        }
    }
}
