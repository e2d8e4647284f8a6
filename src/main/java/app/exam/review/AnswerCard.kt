/*
 * Renders an exam answer sheet: a legend with answered and unanswered counts, a scrollable set of
 * numbered circles grouped by question type, and a submit button. AnswerCard counts answers from
 * isDo, splits the questions into runs of the same type, and passes each run with its starting
 * index to QuestionSection. QuestionSection draws one circle per question, filled when its
 * userAnswer is not blank. Taps on a circle are reported through onItemSelect as zero-based
 * indices into the full questions list.
 */
package app.exam.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.AppTopBar
import app.compose.ColorTextButton
import app.compose.FlowLayout
import app.compose.columnGap
import app.compose.rowGap
import app.theme.AppColors
import app.theme.Dimens

import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.model.teaching.QuestionType

@Composable
fun AnswerCard(
    questions: List<IQuestion>,
    onBack: () -> Unit,
    onItemSelect: (Int) -> Unit,
    onConfirm: () -> Unit,
) {
    // A question counts as answered when isDo is true, and the unanswered count is the rest. For
    // 10 questions with 3 done, the legend shows 7 unanswered and 3 answered.
    val hasDoList = ArrayList<IQuestion>()
    for (question in questions) {
        if (question.isDo) {
            hasDoList.add(question)
        }
    }
    val hasDoCount = hasDoList.size
    val noDoCount = questions.size - hasDoCount

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The close icon in the top bar calls onBack and has no content description.
        AppTopBar(
            title = "答题卡",
            trailingContent = {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onBack).padding(12.dp)
                )
            }
        )

        // This legend sits on a rounded tinted strip. Its white dot and main_color dot match the
        // two circle styles that QuestionSection draws.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.color_eff2ff))
                .padding(vertical = 13.dp)
            ,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty white Surface, clipped to a 16dp circle, serves as the unanswered
                // marker.
                Surface(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .size(16.dp)
                        .background(Color.White)
                ) {
                }
                rowGap(11.dp)
                Text(
                    text = stringResource(R.string.no_do, noDoCount.toString()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.textColor(),
                    fontSize = 14.sp
                )
            }
            rowGap(26.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(colorResource(R.color.main_color))
                        .size(16.dp),
                ) {
                }
                rowGap(11.dp)
                Text(
                    text = stringResource(R.string.has_do, hasDoCount.toString()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.textColor(),
                    fontSize = 14.sp
                )
            }
        }


        columnGap(11.dp)
        // weight(1f) gives this scrolling list whatever height the legend and submit button leave
        // free. The button therefore stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Consecutive questions of the same type form one section
            val questionAllList = ArrayList<ArrayList<IQuestion>>()
            // byIndex holds the typeStr of the section that is currently open. A new section
            // starts whenever a question's typeStr differs from the one before it. Types Single,
            // Single, Judge, Single give three sections holding indices [0,1], [2] and [3]. A type
            // that is not contiguous therefore appears under more than one heading.
            var byIndex = ""
            for (question in questions) {
                val typeStr = question.type.typeStr
                if (byIndex != typeStr) {
                    questionAllList.add(ArrayList())
                    byIndex = typeStr
                }

                questionAllList.last().add(question)
            }
            for (i in questionAllList.indices) {
                val questionList = questionAllList[i]
                // Empty sections are skipped, so no heading appears without circles.
                if (questionList.isNotEmpty()) {
                    val qType = questionList[0].type
                    // The heading comes from the enum value of the section's first question, while
                    // grouping compares typeStr. The when covers every QuestionType case without
                    // an else.
                    val listTitle = when(qType) {
                        QuestionType.Single -> "选择题（单选）"
                        QuestionType.Multi -> "选择题（多选）"
                        QuestionType.Judge -> "判断题"
                        QuestionType.Subjective -> "主观题"
                    }
                    // The offset is the position of the section's first question in the full list,
                    // found with indexOf. In the example above, the last section gets offset 3.
                    QuestionSection(
                        listTitle,
                        questionList,
                        questions.indexOf(
                            questionList[0]
                        ),
                        onItemSelect
                    )
                }

            }
        }

        // The submit button calls onConfirm directly, whatever the number of unanswered questions.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding)
            ,
            contentAlignment = Alignment.TopStart
        ) {
            ColorTextButton(
                text = stringResource(R.string.submit_answer),
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth(),
                onClick = onConfirm
            )
        }

        columnGap(Dimens.screenPadding)
    }
}

@Composable
fun QuestionSection(
    title: String,
    list: List<IQuestion>?,
    offset: Int,
    onItemSelect: (Int) -> Unit,
) {
    // A null or empty list returns before anything is drawn, including the title.
    if (list.isNullOrEmpty()) return
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        color = AppColors.textColor(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
    // FlowLayout wraps the 30dp circles onto new lines, with 12dp between items and 20dp between
    // lines.
    FlowLayout(
        Modifier
            .padding(vertical = 18.dp)
            .padding(start = Dimens.screenPadding , end = Dimens.screenPadding),
        itemSpacing = 12.dp,
        lineSpacing = 20.dp
    ) {
        for (i in list.indices) {
            // Here a question counts as answered when userAnswer is not blank, which is separate
            // from the isDo flag behind the legend counts.
            val isDo = !list[i].userAnswer.isBlank()
            val color = if (isDo) Color.White else AppColors.textColor()
            // Answered circles are clipped and filled with main_color and show white text.
            // Unanswered circles are white with a faint black circular border and show the default
            // text color.
            val backModifier = if (isDo) {
                Modifier
                    .clip(CircleShape)
                    .background(colorResource(R.color.main_color))
            } else {
                Modifier
                    .background(Color.White)
                    .border(1.dp, Color.Black.copy(alpha = 0.15f), CircleShape)
            }
            // composed lets remember keep one MutableInteractionSource for each circle across
            // recompositions, which the clickable requires.
            Box(
                modifier = backModifier
                    .then(
                        Modifier
                            .size(30.dp)
                            .composed {
                                // Click without ripple indication
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // i + offset is the zero-based index in the full questions
                                    // list. The second circle of a section with offset 3 reports
                                    // 4.
                                    onItemSelect.invoke(i + offset)
                                }
                            }
                    )
                ,
                contentAlignment = Alignment.Center
            ) {
                // The label is one-based, so the same circle shows 5.
                Text(
                    text = (i + 1 + offset).toString(),
                    color = color,
                    fontSize = 16.sp
                )
            }
        }
    }
}
