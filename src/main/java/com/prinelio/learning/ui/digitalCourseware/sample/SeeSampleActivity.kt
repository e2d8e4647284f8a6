/*
 * Shows the questions of one document in three nested lists: outer items that each hold a list of
 * questions, and under each question its lettered options. The document comes in as a JSON string
 * extra and is parsed with Gson on first use, inside the refresh callback that sends it to the
 * view model. The view model's answer comes back through render, which fills the outer list or
 * shows the empty or error state. Each nested adapter is set up once per created holder, and
 * binding only swaps in new models.
 */
package com.prinelio.learning.ui.digitalCourseware.sample

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.os.Bundle
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivitySeeSampleBinding
import com.prinelio.learning.databinding.ItemSampleBinding
import com.prinelio.learning.databinding.ItemSampleOptionBinding
import com.prinelio.learning.databinding.ItemSampleTitleBinding
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.model.OptionsModel
import com.prinelio.learning.model.SampleModel
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import logging.Logger
import app.question.DocEvent
import app.question.QuestionEvent

class SeeSampleActivity : BaseActivity<QuestionEvent, DocEvent>() {

    override val viewModel: SeeSampleVM by lazy {
        ViewModelProvider(this)[SeeSampleVM::class.java]
    }

    val binding: ActivitySeeSampleBinding by lazy {
        ActivitySeeSampleBinding.inflate(layoutInflater)
    }

    /**
     * Indexed by an option's sort value, so sort must be between 0 and 19; a sort of 2 gives "C".
     */
    private val optionLabels: Array<String> by lazy {
        arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"
        )
    }

    val docModel: DocModel by lazy {
        // The extra key must match the one that startActivity puts into the intent.
        Gson().fromJson(intent.getStringExtra("jsonStr"), DocModel::class.java)
    }

    fun getOptionLabel(position: Int): String {
        return optionLabels[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleText("查看题目")
        setupSampleList()
        // Runs last so the lists already have adapters when showLoading starts the first refresh.
        setupRefresh()
    }

    private fun setupOptions(tvOptionsView: RecyclerView) {
        tvOptionsView.linear().setup {
            addType<OptionsModel>(R.layout.item_sample_option)
            onBind {
                val optionBinding = getBinding<ItemSampleOptionBinding>()
                getModel<OptionsModel>().run {
                    // The label is colored and the content stays plain, so an option with sort 0
                    // and content "Yes" reads "A. Yes" with only "A. " in blue.
                    optionBinding.tvOption.text =
                        buildSpannedString {
                            color(
                                tvOptionsView.resources.getColor(R.color.color_2f5fa8)
                            ) { append("${getOptionLabel(sort)}. ") }
                            append(optionContent)
                        }
                }
            }
        }
    }

    private fun setupSamples(tvSolutionView: RecyclerView) {
        tvSolutionView.linear().setup {
            addType<SampleModel>(R.layout.item_sample_title)
            onClick(R.id.tvAnswer) {
                getModel<SampleModel>().run {
                    // Flips the flag on the model itself, then rebinds just this row, so the bound
                    // model and the analysis text reflect the new state. Tapping twice restores
                    // the original view.
                    isAnalysis = !isAnalysis
                    notifyItemChanged(modelPosition)
                }
            }
            // Runs once per holder, so the options adapter is not rebuilt on every bind.
            onCreate {
                val titleBinding = getBinding<ItemSampleTitleBinding>()
                setupOptions(titleBinding.rvOptions)
            }
            onBind {
                val titleBinding = getBinding<ItemSampleTitleBinding>()
                val sample = getModel<SampleModel>()
                titleBinding.model = sample
                titleBinding.tvTopic.text = sample.topic
                titleBinding.rvOptions.models = sample.options
                // Set on each bind so the text follows the current sample, including after the
                // answer tap rebinds the row.
                titleBinding.tvAnswerAnalysis.text = sample.showAnalysis()
                // Links in the question open in the browser (URLSpan's click starts ACTION_VIEW).
                titleBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun setupSampleList() {
        binding.rvSample.linear().setup {
            // Each outer model is itself a list, and onBind hands that list to the nested question
            // list as its models.
            addType<List<*>>(R.layout.item_sample)
            onCreate {
                // Each outer item holds a RecyclerView of its questions. Its adapter is set up once
                // per created holder, and onBind only swaps the models.
                setupSamples(getBinding<ItemSampleBinding>().rvTitle)
            }
            onBind {
                getBinding<ItemSampleBinding>().rvTitle.models = getModel()
            }
        }
    }

    override fun render(viewState: QuestionEvent) {
        // A list result fills or empties the page; the default event shows the error state
        // instead.
        when (viewState) {
            is QuestionEvent.QuestionList -> {
                // An empty list shows the empty state and leaves the old models in place.
                if (viewState.questionList.isEmpty()) {
                    binding.refresh.showEmpty()
                } else {
                    binding.rvSample.models = viewState.questionList
                    binding.refresh.showContent()
                }
            }

            is QuestionEvent.SampleQuestionListDefault ->
                binding.refresh.showError()
        }
    }

    private fun setupRefresh() {
        binding.refresh.onRefresh {
            // Every refresh sends the same parsed document, so pulling to refresh reloads the same
            // question list.
            viewModel.dispatch(DocEvent.QuestionList(docModel))
        }.showLoading()
    }

    companion object Launcher {

        fun launch(context: Context, data: String) {
            // Logs the raw JSON before it is passed along.
            Logger.d(data)
            startActivity(context, data)
        }

        private fun startActivity(context: Context, jsonStr: String) {
            val pairs = arrayOf("jsonStr" to jsonStr)
            val intent = Intent(context, SeeSampleActivity::class.java)
            ActivityLauncher.putExtras(intent, *pairs)
            // Starting an activity from a context that is not an activity needs a new task, or
            // Android refuses the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
