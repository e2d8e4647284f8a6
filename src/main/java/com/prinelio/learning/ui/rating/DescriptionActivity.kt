/*
 * Shows a caller-supplied text as rendered HTML on a screen with a back button and a fixed title.
 * start() puts the text under the "description" key, and onCreate reads it back from that key and
 * hands it to HtmlTextHelper for display. The screen has no view model and an empty render step,
 * so all content is set once in onCreate.
 */
package com.prinelio.learning.ui.rating

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.common2.startWithArguments
import app.time.HtmlTextHelper
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDescriptionBinding
import com.wosika.kale.base.BaseActivity
import app.mvi.UiIntent
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.mvi.UiState

@StabilityInferred(parameters = 0)
class DescriptionActivity : BaseActivity<UiState, UiIntent>() {
    override val viewModel: BaseViewModel2<UiState, UiIntent>?
        get() = null
    /**
     * Inflated on first access, which happens when onCreate passes its root to setContentView.
     */
    val binding: ActivityDescriptionBinding by lazy {
        ActivityDescriptionBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context, description: String) {
            // The "description" key must match the one read in onCreate.
            context.startWithArguments(
                DescriptionActivity::class.java,
                "description" to description
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.description)
        val descriptionTextView = binding.description
        var description = intent.getStringExtra("description")
        // A missing extra is shown as an empty description.
        if (description == null) {
            description = ""
        }
        descriptionTextView.text = HtmlTextHelper.renderHtmlWithClickHandler(descriptionTextView, description)
    }

    override fun render(viewState: UiState) {
    }
}
