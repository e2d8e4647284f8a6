/*
 * Builds the Compose screen where a user answers one homework: a view model supplies load state
 * and the homework model, and screen-wide state (view model, pager position, overlay flags,
 * questions object, countdown text) is passed down through composition locals set in
 * DoHomeworkScreen. Every private composable below must therefore run inside that provider.
 * Control moves from an explanation card to a horizontal pager of questions, where each page
 * writes the user's choice or text back onto its question object. An answer-sheet overlay reads
 * those same objects to count progress and jump to pages. Submitting stops at the first unanswered
 * question or sends Base64-encoded JSON of all answers to the view model, and a countdown leaves
 * the screen when the end time passes.
 */
package homework.ui

import android.widget.TextView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.model.params.HomeworkAnswerParam
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.ui.learn.homework.DoHomeworkViewModel
import com.prinelio.learning.ui.learn.homework.DoHomeworkViewModelFactory
import com.prinelio.learning.ui.widget.LayoutState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8

import app.exam.review.QuestionSection
import app.exam.review.showUnansweredDialog
import app.compose.AppTopBar
import app.compose.ColorTextButton
import app.compose.QuestionContent
import app.compose.StateContent
import app.compose.columnGap
import app.compose.rowGap
import logging.Logger as LogUtil
import app.theme.AppColors
import app.theme.Dimens.screenPadding
import app.time.QuestionAnswerHelper
import app.time.HtmlTextHelper
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.time.rememberStateList

/**
 * Has no usable default: reading it outside a CompositionLocalProvider that supplies a course id
 * throws, so composables that read it must sit under DoHomeworkScreen or another provider.
 */
val courseIdLocal = compositionLocalOf<String> { error("") }


/**
 * Like courseIdLocal, it throws when read without a provider, which makes a missing homework id
 * fail at once instead of falling back to a default.
 */
val homeworkIdLocal = compositionLocalOf<String> { error("") }

/**
 * Lets the nested composables reach the same view model instance that DoHomeworkScreen obtained,
 * without passing it through every parameter list.
 */
private val viewModelLocal = compositionLocalOf<DoHomeworkViewModel> { error("") }

/**
 * Despite its name, LoadStateContent uses this flag to pick between the explanation card (false)
 * and the question pager (true). It is created with plain remember, so it resets to false and the
 * card shows again after the activity is recreated.
 */
internal val showAnswerSheetLocal: ProvidableCompositionLocal<MutableState<Boolean>> =
    compositionLocalOf {
        error("")
    }
/**
 * Holds the questions object that the pager adopts on first composition. The answer-sheet overlay
 * reads it to count answered questions and to list them, so both views see the same mutable
 * question instances.
 */
private val questionObjLocal: ProvidableCompositionLocal<MutableState<DoHomeworkModel.QuestionObj?>> =
    compositionLocalOf {
        error("")
    }
/**
 * Shared by the pager, its previous and next buttons, the answer sheet and the submit action, so a
 * jump made from any of them moves the one pager.
 */
@OptIn(ExperimentalPagerApi::class)
private val pagerStateLocal = compositionLocalOf<PagerState> {
    error("")
}

/**
 * Controls whether the full-screen answer-sheet overlay is drawn. It is backed by rememberSaveable
 * in the provider, so an open overlay stays open across recreation.
 */
private val answerSheetStateLocal = compositionLocalOf<MutableState<Boolean>> {
    error("")
}
/**
 * Holds the countdown text in hours, minutes and seconds. It is written once per second by the
 * effect in DoHomeworkScreen and read by the timer row above the pager.
 */
private val timeLeftLocal = compositionLocalOf<MutableState<String>> { error("") }

@OptIn(ExperimentalPagerApi::class)
@Composable
fun DoHomeworkScreen(courseId: String, homeworkId: String, title: String) {
    // The factory runs only when no view model exists yet for this owner; later compositions get
    // the existing instance, so changed ids on recomposition do not build a new one.
    val viewModel: DoHomeworkViewModel = viewModel(
        factory = DoHomeworkViewModelFactory(courseId, homeworkId)
    )
    // All screen-wide state is created here, once per entry into composition, and every private
    // composable below reads it back through the locals.
    CompositionLocalProvider(
        courseIdLocal provides courseId,
        homeworkIdLocal provides homeworkId,
        viewModelLocal provides viewModel,
        showAnswerSheetLocal provides remember { mutableStateOf(false) },
        questionObjLocal provides remember { mutableStateOf<DoHomeworkModel.QuestionObj?>(null) },
        pagerStateLocal provides rememberPagerState(0),
        answerSheetStateLocal provides rememberSaveable {
            mutableStateOf(
                false
            )
        },
        timeLeftLocal provides rememberSaveable {
            mutableStateOf(
                ""
            )
        }
    ) {
        val navController = LocalNavController.current
        // Collecting the state flow makes the whole provider content recompose on every new view
        // state, which drives the loading, error and data branches below.
        val state by viewModel.state.collectAsState()
        val showAnswer = answerSheetStateLocal.current
        val pagerState = pagerStateLocal.current
        val scope = rememberCoroutineScope()
        val timeLeft = timeLeftLocal.current
        val dataModel = state.data
        // The countdown is set up only after data has arrived, because the end date comes from the
        // loaded homework.
        dataModel?.let {
            val endDate = dataModel.homeworkObj.endDate
            if (!endDate.isNullOrBlank()) {
                // Keyed on a constant, the effect starts once, when data first appears, and is not
                // restarted by later state emissions, even if the end date changes.
                LaunchedEffect(true) {
                    // Count down to the deadline and leave the page when it is reached
                    val endTime = runCatching {
                        // A string that does not match the pattern, or a parse that yields null,
                        // makes the effect return without starting any countdown.
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endDate)?.time
                    }.getOrNull() ?: return@LaunchedEffect
                    while (true) {
                        // Integer division truncates, so 1,500 ms remaining counts as 1 second,
                        // and 900 ms counts as 0, which ends the countdown.
                        val seconds = (endTime - System.currentTimeMillis()) / 1000
                        // Once the deadline passes, the text is set to zero and the screen is
                        // popped from the back stack, which also cancels this effect.
                        if (seconds <= 0) {
                            timeLeft.value = "00:00:00"
                            navController.popBackStack()
                            break
                        }
                        // Example: 3,725 seconds left gives 3725/3600 = 1 hour, 3725%3600/60 = 2
                        // minutes, 3725%60 = 5 seconds, shown as 01:02:05. Past 99 hours the hour
                        // field grows wider than two digits.
                        timeLeft.value = String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d",
                            seconds / 3600,
                            seconds % 3600 / 60,
                            seconds % 60
                        )
                        // Waits one second between updates; the remaining time is recomputed from
                        // the clock each pass, so drift from the delay does not build up.
                        delay(1000)
                    }
                }
            }
        }
        // The Box stacks its children, so the answer sheet, drawn after the column, covers the top
        // bar and content when it is shown.
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                AppTopBar(
                    navController,
                    title,
                    trailingContent = {
                        Text(
                            text = "答题卡",
                            modifier = Modifier.clickable { showAnswer.value = true }
                        )
                    })
                // The top bar's trailing text opens the answer-sheet overlay; the loaded content
                // itself is chosen in LoadStateContent.
                LoadStateContent(state)
            }

            if (showAnswer.value) {
                // The overlay is composed only while the flag is true, so its answered and
                // unanswered counts are recomputed from the question objects each time it opens.
                DoHomeworkContent(viewModel, state)
            }
        }
        //系统返回键
        BackHandler(showAnswer.value) {
            showAnswer.value = false
        }
    }
}


@OptIn(ExperimentalPagerApi::class)
@Composable
private fun DoHomeworkContent(
    viewModel: DoHomeworkViewModel,
    state: DoHomeworkViewState
) {
    // The close icon and a tap on a question in a section both clear this flag, returning the user
    // to the pager.
    val showAnswerSheet = answerSheetStateLocal.current

    val questionObjState = questionObjLocal.current
    val questionObj = questionObjState.value
    // Before the pager has stored a questions object, the list is empty and both counts show 0.
    val allQuestion = questionObj?.getAllQuestion() ?: emptyList()
    // A question counts as done as soon as its uanswer is non-null. Example: 10 questions with 3
    // answered give hasDoSize 3 and notDoSize 7.
    val hasDoSize = allQuestion.filter { it.uanswer != null }.size
    val notDoSize = allQuestion.size - hasDoSize
    val pagerState = pagerStateLocal.current

    val scope = rememberCoroutineScope()

    Column(
        Modifier.fillMaxSize().background(
            colorResource(id = R.color.white)
        ), Arrangement.Top, Alignment.Start
    ) {
        AppTopBar(
            title = "答题卡",
            backIconRes = R.drawable.ic_close,
            backIconSize = 12.dp,
            onBack = {
                showAnswerSheet.value = false
            }
        )
        // Summary strip: a white dot with the unanswered count, then a main-colour dot with the
        // answered count, centred on a tinted rounded background.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = screenPadding)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = com.prinelio.learning.R.color.color_eff2ff))
                .padding(vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .size(16.dp)
                        .background(Color.White),
                    content = {}
                )
                rowGap(11.dp)
                Text(
                    text = stringResource(id = R.string.no_do, notDoSize.toString()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.textColor,
                    fontSize = 14.sp
                )
            }
            rowGap(26.dp)
            Row(verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.main_color))
                        .size(16.dp), contentAlignment = Alignment.TopStart
                ) {

                }
                rowGap(11.dp)
                Text(
                    text = stringResource(id = R.string.has_do, hasDoSize.toString()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.textColor,
                    fontSize = 14.sp
                )
            }
        }
        columnGap(11.dp)

        // Given weight 1, this list takes the space left over between the summary strip and the
        // submit button, and scrolls when the sections do not fit.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
            , Arrangement.Top, Alignment.Start
        ) {
            questionObj?.getAllQuestion()?.run {
                // Group consecutive questions of the same type
                val result = mutableListOf<MutableList<DoHomeworkModel.QuestionObj.Question>>()
                var lastType = ""
                forEach {
                    if (lastType != it.type.typeStr) {
                        result.add(mutableListOf())
                        lastType = it.type.typeStr
                    }
                    result.last().add(it)
                }
                result.forEach {
                    if(it.isNotEmpty()){
                        // The offset is the position of the group's first question in the flat
                        // list, which lets the section turn an item tap into a global pager index.
                        QuestionSection(
                            title = it[0].type.typeStr,
                            list = it,
                            offset = indexOf(it[0])
                        ) {
                            // Scrolls without animation to the tapped question's page, then closes
                            // the overlay so that page is visible.
                            scope.launch {
                                pagerState.scrollToPage(it)
                                showAnswerSheet.value = false
                            }
                        }
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = screenPadding)
        ) {
            // Shares the same submit logic as the last-page button in the pager, so both check for
            // unanswered questions the same way.
            ColorTextButton(
                stringResource(id = R.string.submit_answer),
                Modifier
                    .height(44.dp)
                    .fillMaxWidth(),
                onClick = createSubmitAction(state, viewModel, pagerState, scope, showAnswerSheet)
            )

        }
        columnGap(screenPadding)
    }
}

@Composable
private fun LoadStateContent(state: DoHomeworkViewState) {
    val viewModel = viewModelLocal.current
    // Only a failed load with no data shows the error layout; while data is still loading (null,
    // no error) the success branch is used and draws nothing.
    val layoutState =
        if (state.data == null && state.isError) LayoutState.Error else LayoutState.Success
    val showQuestion: MutableState<Boolean> = showAnswerSheetLocal.current
    val errorText = state.errorMessage
    // The button text and icon depend on whether the error message equals one fixed text: a match
    // gets the network-error icon and its retry label, and any other message gets the no-data
    // icon.
    val retryText = if (errorText == "加载失败") "重试" else "重新加载"
    val errorIcon = if (errorText == "加载失败") R.drawable.ic_net_error else R.drawable.ic_nodata
    StateContent(
        layoutState = layoutState,
        errorImage = errorIcon,
        errorMsg = errorText,
        retryButtonText = retryText,
        onRetry = { viewModel.dispatch(AnswerHomeworkAction.Idle) }
    ) {
        // Shows the explanation card until the user starts answering; the start button flips the
        // shared flag to switch to the pager.
        if (!showQuestion.value) {
            state.data?.let {
                TipCard(it.homeworkObj.explainContent) {
                    showQuestion.value = true
                }
            }
        } else {
            state.data?.let {
                showQuestionPager(it.questionObj, viewModel, state)
            }
        }
    }
}

@Composable
private fun TipCard(description: String, onShowQuestion: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 5.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(AppColors.tipBackground)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_tips),
                contentDescription = null,
                modifier = Modifier.size(18.dp, 18.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.main_color))
            )
            rowGap(8.dp)
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = "说明",
                    color = AppColors.textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The TextView is created once by the factory. The update block runs again when the
        // description read inside it changes, re-rendering the HTML through the helper.
        AndroidView(
            factory = { TextView(it) },
            modifier = Modifier.padding(8.dp),
            update = {
                it.text = HtmlTextHelper.renderHtmlWithClickHandler(it, description)
            }
        )
        // The weighted spacer takes the free height of the column, pushing the start button to the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 15.dp)
        ) {
            ColorTextButton(
                "开始答题",
                Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                onClick = onShowQuestion
            )
        }
    }
}
@OptIn(ExperimentalPagerApi::class, ExperimentalLayoutApi::class)
@Composable
private fun showQuestionPager(
    obj: DoHomeworkModel.QuestionObj,
    viewModel: DoHomeworkViewModel,
    state: DoHomeworkViewState
) {
    // The questions object is stored only the first time; later calls with a new obj keep the
    // first instance, so answers already written onto its questions are not lost.
    val questionObjState = questionObjLocal.current
    if (questionObjState.value == null) {
        questionObjState.value = obj
    }
    val scope = rememberCoroutineScope()
    val pagerState = pagerStateLocal.current
    val showAnswer = answerSheetStateLocal.current

    // The pager, the page count and the title numbering all use this flat list, whose order also
    // sets the page indices used by the answer sheet and the submit check.
    val allQuestion = obj.getAllQuestion()
    val timeLeft = timeLeftLocal.current
    Column {
        Row(
            modifier = Modifier.padding(horizontal = screenPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_time_clock),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            rowGap(8.dp)
            Text(
                text = stringResource(id = R.string.count_down_time),
                fontSize = 14.sp,
                color = colorResource(id = R.color.color333333)
            )
            Text(
                text = timeLeft.value,
                fontSize = 14.sp,
                color = colorResource(id = R.color.main_color)
            )
        }
        columnGap(16.dp)
        // One page per question; with zero questions the pager is empty.
        HorizontalPager(
            count = allQuestion.size,
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            val question = allQuestion[page]
            Column(modifier = Modifier.padding(horizontal = screenPadding)) {
                // Each page keeps its own selected option indexes and text input, remembered
                // inside that page's composition.
                val checkedState = rememberStateList<Int>()
                val inputState = rememberSaveable { mutableStateOf("") }
                // On every recomposition of a page, the question's uanswer and uscore are rebuilt
                // from the page's local state. This keeps the shared question objects, read by the
                // answer sheet and the submit check, in step with what is selected.
                if (!question.isSubjective) {
                    checkedState.run {
                        if (isNotEmpty()) {
                            // Selected indexes are turned into answer letters and scored by
                            // QuestionAnswerHelper; an empty selection clears the answer and sets
                            // the score to 0.0.
                            question.uanswer = QuestionAnswerHelper.formatAnswerLetters(question, this)
                            question.uscore = QuestionAnswerHelper.scoreAnswer(question, this)
                        } else {
                            question.uanswer = null
                            question.uscore = 0.0
                        }
                    }
                } else {
                    // Subjective answers are stored only when the text has a non-whitespace
                    // character, so blank input counts as unanswered; their score is always set to
                    // 0.0 here.
                    inputState.value.run {
                        if (this.isBlank().not()) {
                            question.uanswer = this
                        } else {
                            question.uanswer = null
                        }
                        question.uscore = 0.0
                    }
                }
                // The displayed title is numbered from one: page 0 with title T shows as 1.T.
                QuestionContent(
                    Modifier.weight(1f),
                    "${page.plus(1)}.${question.title}",
                    question,
                    checkedState,
                    inputState,
                    isShowAnswerSheet = answerSheetStateLocal.current
                )
            }
        }

        // Show bottom bar only when the keyboard is not open
        if (!WindowInsets.isImeVisible) {
            // The bar splits its width 116:211 between the previous and next buttons after the 16
            // dp gap; for example, 327 dp of free width gives 116 dp and 211 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The page is read when the bar composes; both buttons move relative to it and the
                // clicks launch their scroll in the composition's coroutine scope.
                val page = pagerState.currentPage
                // Disabled on the first page, with both its border and its content drawn at 40%
                // alpha there to show it as inactive.
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(page - 1)
                        }
                    },
                    modifier = Modifier.weight(116f),
                    enabled = page != 0,
                    shape = RoundedCornerShape(20.dp),
                    border = BorderStroke(
                        1.dp,
                        if (page != 0) AppColors.mainColor else AppColors.mainColor.copy(alpha = 0.4f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = if (page != 0) AppColors.mainColor
                        else AppColors.mainColor.copy(alpha = 0.4f),
                        disabledContentColor = if (page != 0) AppColors.mainColor
                        else AppColors.mainColor.copy(alpha = 0.4f)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(text = "上一题")
                }
                rowGap(16.dp)
                // On the last page the next button becomes submit. Example: with 5 pages, pages 0
                // to 3 advance and page 4 runs the submit action.
                val pageCount = pagerState.pageCount
                Button(
                    onClick = {
                        if (page != pageCount.minus(1)) {
                            scope.launch {
                                pagerState.animateScrollToPage(page + 1)
                            }
                        } else {
                            // Builds and runs the submit lambda at once, so the last-page button
                            // checks answers and submits in the same way as the answer sheet's
                            // button.
                            createSubmitAction(state, viewModel, pagerState, scope, showAnswer).invoke()
                        }
                    },
                    modifier = Modifier.weight(211f),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    shape = RoundedCornerShape(20.dp)
                ) {
                    Text(
                        stringResource(
                            id =
                            if (page != pageCount.minus(1)) R.string.next_problem
                            else R.string.submit_answer
                        )
                    )
                }
            }
        }

    }
}

/**
 * Returns a plain lambda rather than a composable, so it can be built during composition and run
 * later from any click handler. With no loaded data it does nothing. Otherwise it looks for the
 * first question whose uanswer is null or blank, and either shows the unanswered dialog or
 * dispatches a Confirm action with the questions' showTimestamp and the encoded answers.
 */
@OptIn(ExperimentalPagerApi::class)
fun createSubmitAction(
    viewState: DoHomeworkViewState,
    vm: DoHomeworkViewModel,
    pagerState: PagerState,
    scope: CoroutineScope,
    showAnswerSheet: MutableState<Boolean>
): () -> Unit = {
    viewState.data?.let {
        val allQuestion = it.questionObj.getAllQuestion()
        // Example: answers [A, null, B] give index 1, so the dialog names the second question's
        // type; its confirm callback scrolls the pager to page 1 and closes the answer-sheet
        // overlay.
        val unanswerPosition = allQuestion.indexOfFirst {
            it.uanswer?.isBlank() ?: true
        }
        if (unanswerPosition != -1) {
            showUnansweredDialog(
                allQuestion[unanswerPosition].type.typeStr, unanswerPosition
            ) {
                scope.launch {
                    pagerState.scrollToPage(unanswerPosition)
                    showAnswerSheet.value = false
                }
            }
        } else {
            // Reached only when every question has a non-blank answer.
            vm.dispatch(
                AnswerHomeworkAction.Confirm(it.questionObj.showTimestamp, buildAnswerJson(it))
            )
        }
    }
}

@Composable
private fun ActionButtons() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OutlinedButton(
            onClick = { },
            modifier = Modifier.weight(116f),
            enabled = true,
            border = BorderStroke(1.dp, AppColors.mainColor),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = "上一题")
        }
        rowGap(16.dp)
        Button(
            onClick = { },
            modifier = Modifier.weight(211f),
            shape = RoundedCornerShape(20.dp)
        ) {
            Text(stringResource(id = R.string.next_problem))
        }
    }
}
/**
 * Maps each of the four question lists to (id, answer) pairs, taking multiUserAnswer for
 * duoxuanList and userAnswer for the other three, and turns a null list into an empty one. The
 * result is serialised with Gson and encoded as Base64 over its UTF-8 bytes. Example: the bytes of
 * [] encode to W10=.
 */
fun buildAnswerJson(data: DoHomeworkModel): String {
    LogUtil.debug(data.toString())
    val danxuanUserAnswers: List<HomeworkAnswerParam.UserAnswer>? = data.questionObj.danxuanList?.map {
        HomeworkAnswerParam.UserAnswer(
            it.id,
            it.userAnswer
        )
    }
    val duoxuanUserAnswers: List<HomeworkAnswerParam.UserAnswer>? = data.questionObj.duoxuanList?.map {
        HomeworkAnswerParam.UserAnswer(
            it.id,
            it.multiUserAnswer
        )
    }
    val panduanUserAnswers: List<HomeworkAnswerParam.UserAnswer>? = data.questionObj.panduanList?.map {
        HomeworkAnswerParam.UserAnswer(
            it.id,
            it.userAnswer
        )
    }
    val wendaUserAnswers: List<HomeworkAnswerParam.UserAnswer>? = data.questionObj.wendaList?.map {
        HomeworkAnswerParam.UserAnswer(
            it.id,
            it.userAnswer
        )
    }
    val answerParam = HomeworkAnswerParam(
        danxuanUserAnswers ?: emptyList(),
        duoxuanUserAnswers ?: emptyList(),
        panduanUserAnswers ?: emptyList(),
        wendaUserAnswers ?: emptyList()
    )
    val json = com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(answerParam)
    return json.encodeUtf8().base64()
}

fun warmUp() {
}
