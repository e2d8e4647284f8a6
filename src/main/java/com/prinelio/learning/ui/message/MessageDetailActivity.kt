/*
 * Shows one message from its launch extras. start() puts title, courseName, content and parameter
 * into the intent, and onCreate reads the first three back under the same keys. Nothing is loaded,
 * so the state layout goes straight to its content.
 */
package com.prinelio.learning.ui.message

import android.content.Context
import android.os.Bundle
import app.common2.initBack
import app.common2.setTitleText
import app.common2.startWithArguments
import app.mvi.UiIntent
import app.mvi.UiState
import com.prinelio.learning.databinding.ActivityMessageDetailBinding
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseViewModel

/** One course message: its title in the bar, the course name, and the HTML content. */
class MessageDetailActivity : BaseActivity<UiState, UiIntent>() {
    override val viewModel: BaseViewModel<UiState, UiIntent>? get() = null

    private val binding by lazy { ActivityMessageDetailBinding.inflateView(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        // A missing extra shows as an empty string rather than failing.
        setTitleText(intent.getStringExtra("title").orEmpty())
        binding.courseNameText.text = intent.getStringExtra("courseName").orEmpty()
        binding.contentText.setHtml(intent.getStringExtra("content").orEmpty())
        binding.stateLayout.showContent()
    }

    override fun render(viewState: UiState) {}

    /**
     * These keys must match the ones onCreate reads. parameter is stored, but nothing in this
     * class reads it.
     */
    companion object {
        /** [parameter] is the message's JSON parameter, kept with the extras. */
        fun start(context: Context, title: String, courseName: String, content: String, parameter: String?) =
            context.startWithArguments(
                MessageDetailActivity::class.java,
                "title" to title, "courseName" to courseName, "content" to content, "parameter" to parameter
            )
    }
}
