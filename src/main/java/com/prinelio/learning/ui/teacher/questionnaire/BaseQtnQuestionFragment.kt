/*
 * Base fragment for a single questionnaire question. It reads the question and its position from
 * the fragment arguments and inflates a shared detail layout. It renders a title made of a type
 * badge, a one-based number and the HTML question text, then inflates the subclass's layout into
 * the content container. setQuestion must be called before the fragment needs its arguments,
 * because both values are read with requireArguments.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FrgQuestionDetailBinding
import com.prinelio.learning.model.teacher.IQuestion
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseFragment
import logging.AppLogger
import com.drake.spannable.replaceSpan
import viewaction.HomeworkViewAction
import homework.ui.HomeworkViewState

abstract class BaseQtnQuestionFragment<S : HomeworkViewState, A : HomeworkViewAction>
    : BaseFragment<S, A>() {

    abstract val layoutResId: Int

    /**
     * Read once on first use; this fails if setQuestion was not called or the stored value is not
     * an IQuestion.
     */
    val question: IQuestion by lazy { requireArguments().getParcelable<Parcelable>("question")!! as IQuestion }
    private var binding: FrgQuestionDetailBinding? = null
    private val index: Int get() = requireArguments().getInt("index")
    val questionIndex: Int get() = index

    fun setQuestion(question: IQuestion, index: Int) {
        arguments = Bundle().apply {
            putParcelable("question", question)
            putInt("index", index)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindQuestionTitle(binding: FrgQuestionDetailBinding?) {
        val nextType = question.type
        val labelStr = nextType.labelStr
        val nextTypeStr = nextType.typeStr
        val questionStr = question.title
        binding?.apply {
            TextStyleUtils.applyTitleStyle(tvQuestionTitle)
            AppLogger.log(questionStr)
            val contentSpanned = HtmlTextRenderer.renderHtml(tvQuestionTitle, questionStr)
            // Replaces the label text with a badge span drawn in the yellow colours that shows the
            // type string.
            val tagSpan = labelStr.replaceSpan(labelStr) {
                TagSpan(requireActivity(), R.color.bg_yellow, R.color.text_yellow, nextTypeStr)
            }
            // Appends the badge, then the number, then the content; for index 0 the number reads
            // "1.".
            val spannable = SpannableStringBuilder()
                .append(tagSpan)
                .append("${index + 1}.")
                .append(contentSpanned)

            tvQuestionTitle.text = spannable
            // Lets links inside the rendered HTML respond to taps.
            tvQuestionTitle.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FrgQuestionDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is bound before the subclass layout is added. Subclasses that call super first
        // can therefore find that layout's views once super returns.
        bindQuestionTitle(binding)
        binding?.let {
            it.flContent.addView(layoutInflater.inflate(layoutResId, it.flContent, false))
        }
    }

}
