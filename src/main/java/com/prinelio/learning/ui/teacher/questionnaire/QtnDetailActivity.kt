/*
 * Shows a questionnaire one question per page in a ViewPager2, building a subjective or objective
 * fragment for each question from the model carried in the launching intent. A page-change
 * callback keeps the "n/count" counter and the previous/next buttons in step with the current
 * page. The buttons step one page at a time, while a lazily built popup jumps straight to any
 * question. Launch it through start, since the model and title are read from its extras with
 * non-null assertions.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import app.common2.initBack
import app.common2.setTitleText
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.common2.ActivityLauncher.putExtras as fillExtras
import com.prinelio.learning.databinding.ActQuestionnaireBinding
import com.prinelio.learning.model.teacher.QtnModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.ui.dialog.SelectQuestionPopWindow
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class QtnDetailActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {

    /**
     * Read from the intent on every access, not cached, and throws if the extra is absent.
     */
    val model: QtnModel get() = intent.getParcelableExtra<QtnModel>(KEY_MODEL)!!
    private val titleExtra: String get() = intent.getStringExtra(KEY_TITLE)!!

    private val binding by lazy { ActQuestionnaireBinding.inflate(layoutInflater) }

    /**
     * With no view model and an empty render, no state ever drives this screen.
     */
    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    override fun render(viewState: HomeworkViewState) = Unit

    /**
     * Built on first use; a chosen index jumps to that page without animation.
     */
    private val popWindow by lazy {
        SelectQuestionPopWindow(model.questionCount, this).apply {
            setOnSelect { index ->
                binding.viewPager.setCurrentItem(index, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initBack()
        setTitleText(titleExtra)

        binding.viewPager.disableOverScroll()
        binding.viewPager.bindActivityAdapter(
            this,
            {
                // The page index maps directly into the question list, so questionCount must not
                // exceed its size.
                val question = model.questions[it]
                when (question.type) {
                    QuestionType.Subjective -> SubjectiveQtnFragment().apply {
                        setQuestion(question, it)
                    }

                    // Single and every other non-subjective type share the objective fragment.
                    QuestionType.Single -> ObjectiveQtnFragment().apply {
                        setQuestion(question, it)
                    }

                    else -> ObjectiveQtnFragment().apply {
                        setQuestion(question, it)
                    }
                }
            },
            { model.questionCount },
            {}
        )

        // Place the question sheet popup just below the app bar
        binding.root.post {
            // Posted so the app bar has been laid out; for example, height 56 px at top 0 gives an
            // offset of 56.
            popWindow.setOffsetY(binding.appBarLayout.height + binding.appBarLayout.top)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val count = model.questionCount
                binding.tvAnswerSheet.text = "${position + 1}/$count"

                // With count 5, position 4 disables next and position 0 disables previous, each
                // dimmed to 0.4 alpha.
                binding.btnNext.isEnabled = position != (count - 1)
                binding.btnNext.alpha = if (position != (count - 1)) 1.0f else 0.4f
                binding.btnPrevious.isEnabled = position != 0
                binding.btnPrevious.alpha = if (position != 0) 1.0f else 0.4f
            }
        })
        binding.btnNext.setOnClickListener {
            // There is no bounds check here; the disabled end buttons keep the index in range.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
        binding.btnPrevious.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        }
        binding.llQuestionSheet.setOnClickListener {
            if (popWindow.isShowing()) popWindow.dismiss()
            else {
                // Marks the current page before showing, so the popup opens on the question being
                // viewed.
                popWindow.updateSelection(binding.viewPager.currentItem)
                popWindow.showPopupWindow(binding.appBarLayout)
            }
        }
    }

    companion object {
        private const val KEY_MODEL = "model"
        private const val KEY_TITLE = "title"

        fun start(context: Context, qtnDetailModel: QtnModel, title: String) {
            val pairs = arrayOf(KEY_MODEL to qtnDetailModel, KEY_TITLE to title)
            val intent = Intent(context, QtnDetailActivity::class.java)
            fillExtras(intent, *pairs)
            // A context that is not an activity needs the new-task flag to start one.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
