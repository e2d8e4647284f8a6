/*
 * Builds the lazy-list content of a homework report from the current view state: a header item,
 * then one item per question. The class is itself a function of LazyListScope, delegated to a
 * lambda that reads viewState.value each time it runs, so the list reflects the state at the
 * moment it is invoked. Each question item shows a numbered HTML title with an optional result
 * icon. Below the title it shows either the options and the user's answer or, for subjective
 * questions, the question HTML and an answer box, with analysis added when the model allows it.
 */
package homework.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.prinelio.learning.R
import app.theme.AppColors
import app.compose.columnGap
import app.compose.htmlContent

class HomeworkListContent(
    private val viewState: State<HomeworkReportViewState>,
) : (LazyListScope) -> Unit by { scope ->
    val model = viewState.value.data
    /**
     * With no data, no items are emitted and the list stays empty.
     */
    if (model != null) {
        scope.item {
            HomeworkItemContent(model).renderItem(this)
        }

        // Items follow getAllQuestion order; the index supplies the number shown before each
        // title.
        val allQuestion = model.questionObj.getAllQuestion()
        scope.itemsIndexed(allQuestion) { index, question ->
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Worked case: uscore 5 and sscore 5 pick the right icon at 30 sp, while
                    // uscore 3 and sscore 5 pick the error icon at 26 sp; the same size drives
                    // both the placeholder and ResultIconContent.
                    val (size, icon) = if ((question.uscore == question.sscore)) {
                        30 to R.drawable.ic_result_right
                    } else {
                        26 to R.drawable.ic_result_error
                    }
                    Text(
                        text = buildAnnotatedString {
                            // The numbered title is converted from HTML to plain text and trimmed,
                            // so index 0 with title "<b>Add</b>" shows as "1.Add".
                            append(
                                HtmlCompat.fromHtml(
                                    "${index + 1}.${question.title}",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                                ).trim().toString()
                            )
                            // result icon shown inline after the title
                            if (model.isShowAnswerIcon()) {
                                // The id must match the "imageId" key in inlineContent below;
                                // without this call that map entry is never drawn.
                                appendInlineContent(id = "imageId")
                            }
                        }, modifier = Modifier.padding(horizontal = 6.dp), color = AppColors.textPrimary, fontSize = 16.sp, textAlign = TextAlign.Justify, inlineContent = mapOf(
                            "imageId" to InlineTextContent(
                                Placeholder(
                                    width = size.sp,
                                    height = size.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                                )
                            ) { ResultIconContent(question, this, size, icon)(it) }
                        )
                    )
                }
                // Non-subjective questions list each option, then the user's answer and optional
                // analysis; subjective ones render the question HTML and an answer box instead.
                if (!question.isSubjective) {
                    question.options.forEach {
                        columnGap(18.dp)
                        Text(
                            text = it.showContent,
                            modifier = Modifier.padding(horizontal = 18.dp),
                            color = AppColors.textSecondary,
                            fontSize = 16.sp
                        )
                    }
                    columnGap(14.dp)
                    ContentBox {
                        UserAnswerText(question).renderUserAnswer(this)
                    }

                    // Analysis appears only when the model's isShowAnswerParse allows it, in both
                    // branches.
                    if (model.isShowAnswerParse()) {
                        columnGap(10.dp)
                        ContentBox {
                            AnswerAnalysisSection(question).renderAnalysis(this)
                        }
                    }

                } else {
                    columnGap(18.dp)
                    // A null questionContent renders as an empty string rather than being skipped.
                    htmlContent(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .fillMaxSize(),
                        question.questionContent ?: ""
                    )
                    columnGap(11.dp)

                    ContentBox(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        AnswerBoxSlot(question)(this)
                    }

                    if (model.isShowAnswerParse()) {
                        columnGap(10.dp)
                        ContentBox {
                            AnswerAnalysisSlot(question)(this)
                        }
                    }

                }
                // Spacing closes every question item, separating it from the next.
                columnGap(15.dp)
            }
        }
    }
}
