/*
 * Shows a read-only result page for a finished questionnaire, built from questions that a view
 * model loads for a given courseId and tpId. Questions are grouped under a numbered heading
 * whenever their type string changes. Choice questions show every option with the ones flagged
 * isAnswer marked, and subjective questions show the stored answer text. The top-bar back button
 * and the system back gesture both go through navigateBack, which hands the refresh flag to the
 * earlier screen before leaving.
 */
package app.questionnaire

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.common2.ActivityStack
import app.compose.AppTopBar
import app.compose.CustomRadioButton
import app.compose.Divider
import app.compose.columnGap
import app.compose.lazyItemGap
import app.compose.rowGap
import app.exam.review.ResultStateScaffold
import app.theme.AppColors
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.time.putPreviousArgument
import com.prinelio.learning.App
import com.prinelio.learning.model.teaching.DoQuestionnaireModel
import com.prinelio.learning.ui.learn.questionnaire.QuestionnaireResultViewModel
import logging.Logger

/**
 * Pops an extra entry when a questionnaire route is on the back stack, then passes isNeedRefresh
 * under "QuestionnaireRefresh" through putPreviousArgument and pops once more. If the app-level
 * controller's back stack is then empty, it finishes the current activity. Any exception is logged
 * rather than thrown.
 */
private fun navigateBack(
    navController: NavHostController,
    isNeedRefresh : Boolean,
    ) {
    runCatching {
        // The questionnaire page itself may still be on the back stack; pop it as well
        var hasQuestionnaire = false
        // Scans the whole back stack, not just the top, so a questionnaire entry anywhere on it
        // still triggers the extra pop.
        for (entry in navController.currentBackStack.value) {
            if (entry.destination.route?.contains("doQuestionnaire") == true) {
                hasQuestionnaire = true
            }
        }
        if (hasQuestionnaire) {
            navController.popBackStack()
        }
        // The flag is handed over before the pop, while the entry it targets is still the previous
        // one.
        navController.putPreviousArgument("QuestionnaireRefresh", isNeedRefresh)
        navController.popBackStack()
        // Nothing left to go back to: close the hosting activity
        if (App.navController?.currentBackStack?.value?.isEmpty() == true) {
            ActivityStack.currentActivity?.finish()
        }
    }.onFailure {
        Logger.error(it, "任务栈问题")
    }

}

@Composable
fun QuestionnaireResultScreen(
    title : String,
    courseId: String,
    tpId: String,
    isNeedRefresh: Boolean)
{

    val navController = LocalNavController.current
    // The factory receives courseId and tpId, so the view model loads data for exactly this course
    // and questionnaire pair.
    val viewModel: QuestionnaireResultViewModel =
        viewModel(factory = QuestionnaireResultViewModel.Factory(courseId, tpId))

    val viewState by viewModel.state.collectAsState()
    // The error view appears only when no data exists. If a refresh fails after questions have
    // loaded, the old list stays on screen.
    val isError = viewState.isError && viewState.data == null

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        AppTopBar(onBack = {navigateBack(navController, isNeedRefresh)}, title = "问卷详情")
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
        ,
            contentAlignment = Alignment.TopStart
        ) {
            // Retry sends Refresh to the view model. The trailing block adds lazy-list items
            // through item and items.
            ResultStateScaffold(isError, { viewModel.dispatch(QuestionnaireResultAction.Refresh) }) {

                val questions = viewState.data
                if (questions != null){
                    // These two values are shared by every item lambda. A heading is drawn
                    // whenever a question's type differs from the type last seen. For example,
                    // types A, A, B give "一、A" before question 1 and "二、B" before question 3.
                    var titleIndex = 0
                    var typeStr = ""
                    item {
                        lazyItemGap(10.dp)
                        Text(
                            text = title,
                            color = AppColors.contentText(),
                            fontSize = 16.sp
                        )
                        lazyItemGap(10.dp)
                        Divider()
                    }

                    items(
                        count = questions.size,





                    ){


                        val question = questions[it]
                        if(question.type.typeStr2 != typeStr){
                            lazyItemGap(10.dp)
                            titleIndex = titleIndex + 1
                            typeStr = question.type.typeStr2
                            // Only the first four groups get an ordinal prefix. A fifth or later
                            // group shows its type string alone.
                            val titlePrefix = when (titleIndex) {
                                1 -> "一、"
                                2 -> "二、"
                                3 -> "三、"
                                4 -> "四、"
                                else -> ""
                            }
                            Text(
                                text = "$titlePrefix$typeStr",
                                color = AppColors.contentText(),
                                fontSize = 16.sp
                            )}
                        lazyItemGap(10.dp)
                        // Collects the positions of options flagged isAnswer. For example, options
                        // [x, y, z] with y and z flagged give [1, 2], which the card uses to mark
                        // the selections.
                        val answer = mutableListOf<Int>()
                        question.options.forEachIndexed { index, option ->
                            if (option.isAnswer) {
                                answer.add(index)
                            }}
                            // Numbering uses the position in the full list, so it continues across
                            // groups instead of restarting at each heading.
                            showQuestionCard(
                                modifier = Modifier.fillMaxWidth(),
                                title = "${it + 1}.${ question.title}",
                                options = question.options.map{ it -> it.content} ,
                                selectedIndex = answer ,
                                isSubjective = question.isSubjective,
                                isMulti = question.isMulti,
                                answerContent = (question as DoQuestionnaireModel.Question).uanswer
                            )



                        }
                    // Adds trailing space so the last card does not sit against the bottom edge.
                    item {
                        lazyItemGap(10.dp)
                    }
                }
            }
        }

    }
    // Gives the system back action the same pop-and-refresh path as the top bar.
    BackHandler {
        navigateBack(navController, isNeedRefresh)
    }
}

/**
 * Renders one question as a title plus either a list of options or a box with the answer text,
 * depending on isSubjective.
 */
@Composable
private fun showQuestionCard(modifier: Modifier,title: String, options: List<String>? = null, selectedIndex: List<Int>? = null, isSubjective : Boolean, isMulti : Boolean = false,  answerContent : String? = null) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppColors.titleText(),
            fontSize = 16.sp
        )
        columnGap(10.dp)
        if(!isSubjective){
            // With null options nothing is drawn below the title. Each option is marked when its
            // index appears in selectedIndex, and isMulti is passed through to the button.
            options?.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CustomRadioButton(selectedIndex?.contains(index) == true, isMulti)
                    rowGap(10.dp)
                    Text(
                        text = option,
                        color = AppColors.contentText(),
                        fontSize = 15.sp
                    )

                }
                columnGap(15.dp)
            }
        }else{

            // A subjective question with no answer text shows only its title.
            if(answerContent!= null){
                Column(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)

                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(AppColors.answerBackground())
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "您的回答：" + answerContent,
                        color = AppColors.contentText(),
                        fontSize = 16.sp
                    )
                }

            }

        }

    }
}
