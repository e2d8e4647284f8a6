package app.brasano

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.QuestionGroup
import com.prinelio.learning.model.xinwei.UserAnswerModel
import com.prinelio.learning.ui.learn.question.QuestionViewModel
import com.prinelio.learning.ui.widget.CustomTab
import com.prinelio.learning.ui.widget.rememberCustomTabController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.theme.AppColors
import app.event.AppEvent
import app.common2.ActivityStack
import app.time.GlobalStateProvider
import app.time.QuestionAnswerHelper
import app.time.modifyIf
import app.compose.CustomRadioButton
import app.compose.TabSelectionState
import app.compose.columnGap
import app.compose.logoBox
import app.compose.rowGap
import app.navigation.navigateToRoute
import logging.Logger
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// CompositionLocals that expose the current question state to any composable
// in the question sub-tree without explicit parameter passing.
// ---------------------------------------------------------------------------

/** The [QuestionGroup] model being displayed for the current session. */
val LocalQuestionGroup = compositionLocalOf<QuestionGroup> {
    // Reading this outside QuestionCompositionProvider throws, because there is no usable default
    // group.
    error("No QuestionGroup provided")
}

/** [PagerState] that drives horizontal page navigation between questions. */
@ExperimentalPagerApi
val LocalPagerState = compositionLocalOf { PagerState(0) }

/** Mutable list of [UserAnswerModel] entries, one per question topic. */
val LocalUserAnswers = compositionLocalOf<MutableList<UserAnswerModel>> { mutableListOf() }

/** Controller for the question-index scrollable tab row. */
val LocalTabController = compositionLocalOf<TabSelectionState> {
    // Without a provider, this is a separate controller, not the one the tab row and pager share.
    TabSelectionState(0)
}

/** Whether the current question session is a test. */
val LocalIsTest = compositionLocalOf { false }

/** Whether answering is over for this session. */
val LocalIsAnswerOver = compositionLocalOf { mutableStateOf(false) }

/**
 * QuestionCompositionProvider supplies a rememberSaveable state here; the default is never shared
 * with it.
 */
val LocalAnswerDialogVisible = compositionLocalOf { mutableStateOf(false) }

/**
 * Renders a small indicator showing whether an option was the correct answer.
 *
 * The icon shown depends on whether the question is multi-select, whether
 * the option is correct and whether the user selected it.
 *
 * @param isSelected `true` if the user checked this option
 * @param isCorrect  `true` if this option is the correct answer
 * @param isMulti    `true` when the question supports multiple correct answers
 */
@Composable
fun OptionIndicator(isSelected: Boolean, isCorrect: Boolean, isMulti: Boolean) {

    // The right/error icon depends only on correctness; selection decides below whether it is
    // shown at all.
    val imageRes = if (!isMulti) {
        if (isCorrect) R.drawable.ic_option_right else R.drawable.ic_option_error
    } else {
        if (isCorrect) R.drawable.ic_multi_right else R.drawable.ic_multi_error
    }
    // An unselected option shows the empty control even after answering, so a correct option the
    // user missed is marked only by its row background.
    val targetResId = if (!isMulti) {
        if (isSelected) imageRes else R.drawable.ic_radio_unselect
    } else {
        if (isSelected) imageRes else R.drawable.icon_unchoose
    }

    Image(
        painter = painterResource(id = targetResId),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .modifyIf(!isMulti) { clip(CircleShape) }
            .background(Color.White)
    )
}

/**
 * The top bar shown during question playback.
 *
 * Displays a close button, a "视频弹题" label, the group's show time, and
 * a hint that correct answers allow continuing to watch the video.
 *
 * Tapping the close icon pops the nav back stack and calls finish() on the
 * activity if there are no more screens on the stack.
 */
@Composable
fun QuestionTopBar() {
    val navController = GlobalStateProvider.navControllerLocal.current
    val questionGroup = LocalQuestionGroup.current

    Row(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(AppColors.headerGradientStart(), AppColors.headerGradientEnd())))
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .padding(bottom = 10.dp)
            .padding(top = 10.dp)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clickable {
                    // The pop happens before the check, so the activity finishes only when this
                    // screen was the last back-stack entry.
                    navController.popBackStack()
                    if (navController.currentBackStack.value.isEmpty()) {
                        ActivityStack.currentActivity?.finish()
                    }
                }
        )
        // The weighted spacer pushes the labels to the end of the row, away from the close icon.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = "视频弹题", color = Color.White, fontSize = 14.sp)
        Text(text = questionGroup.showTimeStr, color = AppColors.showTimeText(), fontSize = 14.sp)
        Text(
            text = "正确作答后继续视频学习",
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

/**
 * Renders a single question item at [questionIndex].
 *
 * Shows the question text, question type, and all options. Each option
 * is rendered as a row with a radio / checkbox button and a
 * color-coded background:
 *   - Selected (before answering is over): light highlight
 *   - Correct answer once answering is over: correct color
 *   - Incorrect user selection once answering is over: incorrect color
 *   - Anything else: no background
 *
 * When [LocalIsAnswerOver] is `true`, selection is disabled and
 * [OptionIndicator] icons replace the radio buttons.
 *
 * @param questionIndex Zero-based index into [QuestionGroup.questions].
 */
@Composable
fun QuestionItem(questionIndex: Int) {
    val questionGroup = LocalQuestionGroup.current
    // questionIndex must be valid both in questions and in userAnswers. userAnswers and the pager
    // count are sized from topicList, so both lists are assumed to be the same length.
    val questionModel = questionGroup.questions[questionIndex]
    val options = questionModel.options
    val userAnswers = LocalUserAnswers.current
    // Reading through the delegate makes this item recompose when answering ends or reopens.
    val isAnswerOver by LocalIsAnswerOver.current

    // Selected option indices, kept across configuration changes
    val selectedOptions = rememberSaveable(
        saver = listSaver(
            save = { stateList -> stateList.toList() },
            restore = { items -> items.toMutableStateList() }
        ),
        init = { mutableStateListOf<Int>() }
    )

    // Last answer-over value this item saw, kept with the selections
    val wasAnswerOver = rememberSaveable { mutableStateOf(isAnswerOver) }

    // Keep selectedOptions in sync with LocalIsAnswerOver changes
    LaunchedEffect(key1 = isAnswerOver) {
        // Because isAnswerOver is a delegated state read, snapshotFlow sees each change.
        // Selections are cleared only when answering reopens after being over, so a reopened
        // round starts with nothing checked while restored selections survive re-entry.
        snapshotFlow { isAnswerOver }.collect {
            if (!isAnswerOver && wasAnswerOver.value) selectedOptions.clear()
            wasAnswerOver.value = isAnswerOver
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Question title with number prefix (e.g. "1.题目文字（单选）")
        Text(
            text = HtmlCompat.fromHtml(
                "${questionIndex + 1}.${questionModel.title}（${questionModel.typeStr}）",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).trim().toString(),
            modifier = Modifier.padding(horizontal = 6.dp)
        )

        columnGap(10.dp)

        // Options list
        options.forEachIndexed { optionIndex, option ->
            val isSelected = selectedOptions.contains(optionIndex)

            // Background color logic:
            // - Before answering is over: selected → light highlight, unselected → transparent
            // - After: correct answer → correct color, incorrect selection → incorrect color, else transparent
            val cardBgColor: Color = if (!isAnswerOver) {
                if (isSelected) Color(0xFFF0F6FD) else Color.Transparent
            } else {
                // The correct check comes first, so a correct option gets the correct colour
                // whether or not it was picked. Only wrong picks get the incorrect colour.
                if (option.isAnswer) AppColors.correctColor()
                else if (isSelected) AppColors.incorrectLightColor()
                else Color.Transparent
            }

            // Text color depends on whether the option is selected
            val textColor: Color = if (isSelected) AppColors.primaryText() else AppColors.secondaryText()

            // Only allow interaction before answering is over
            val rowModifier = if (!isAnswerOver) {
                Modifier
                    .clickable {
                        val multi = questionModel.isMulti
                        // For single-select, tapping the already selected option returns early, so
                        // nothing is written to userAnswers.
                        if (isSelected) {
                            // Single-select: a selected option stays selected
                            if (!multi) return@clickable
                            selectedOptions.remove(optionIndex)
                        } else {
                            // Single-select: replace selection
                            if (!multi) {
                                selectedOptions.clear()
                            }
                            // Prevents the same index from appearing twice, since the list is
                            // later read as the user's chosen options.
                            if (!selectedOptions.contains(optionIndex)) {
                                selectedOptions.add(optionIndex)
                            }
                        }
                        // Persist the selection to the shared answers list
                        userAnswers[questionIndex] =
                            userAnswers[questionIndex].copy(userAnswers = selectedOptions.toList())
                    }
            } else {
                Modifier
            }

            // clickable is applied first, so the tap area covers the background and both paddings
            // of the row.
            Row(
                modifier = Modifier
                    .then(rowModifier)
                    .background(cardBgColor)
                    .padding(horizontal = 6.dp)
                    .fillMaxWidth()
                    .padding(vertical = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Before answering ends, the selectable control is shown; afterwards, the result
                // icon replaces it and taps are disabled through rowModifier.
                if (!isAnswerOver) {
                    // Radio / checkbox selection UI
                    CustomRadioButton(
                        selected = isSelected,
                        isMultiStyle = questionModel.isMulti
                    )
                } else {
                    // Correct / incorrect indicator icon
                    OptionIndicator(
                        isSelected = isSelected,
                        isCorrect = option.isAnswer,
                        isMulti = questionModel.isMulti
                    )
                }

                rowGap(10.dp)

                // Option label (A/B/C/D) and content text
                Text(text = "${option.index} ${option.content}", color = textColor, fontSize = 16.sp)
            }
        }
    }
}

/**
 * The horizontally-scrolling question index tab row.
 *
 * [CustomTab] renders a row of numbered tabs (one per question topic).
 * While answering each tab shows just the question number; once answering
 * is over each tab shows the question number with a ✓ or ✗ icon.
 *
 * Page changes of the pager are reflected back to the tab controller;
 * tapping a tab scrolls the pager.
 */
@Composable
@ExperimentalPagerApi
fun QuestionPager() {
    val questionGroup = LocalQuestionGroup.current
    val pagerState = LocalPagerState.current
    // The state is kept, not its value, so .value is read inside the tab lambda and each tab
    // switches layout when answering ends.
    val answerOver = LocalIsAnswerOver.current
    val coroutineScope = rememberCoroutineScope()
    val userAnswers = LocalUserAnswers.current
    val tabController = LocalTabController.current

    // Sync pager swipes back to the tab row selection
    LaunchedEffect(key1 = pagerState) {
        // The tab row follows the pager one way only. Tab taps scroll the pager, and this flow
        // then selects the tab, so both paths end in the same selection.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            tabController.selectTab(page)
        }
    }

    CustomTab(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        controller = tabController,
        count = questionGroup.topicList.size
    ) { index ->
        if (!answerOver.value) {
            // Plain numbered tab, highlighted if active
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(50.dp)
                    .background(AppColors.tabBackground())
                    .clickable {
                        // scrollToPage suspends and jumps without animation, so it is launched in
                        // the remembered scope.
                        coroutineScope.launch { pagerState.scrollToPage(index) }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Only the page the pager is currently on gets the highlight colour.
                Text(
                    text = "${index + 1}",
                    modifier = Modifier.align(Alignment.Center),
                    color = if (pagerState.currentPage == index) AppColors.highlightText() else AppColors.primaryText(),
                    fontSize = 16.sp
                )
            }
        } else {
            // Answered state: card with correct/incorrect icon
            val isCorrect = userAnswers[index].isCorrect
            // Assumes userAnswers has an entry for every tab index. Both are sized from topicList
            // in QuestionCompositionProvider.
            val bgColor = if (isCorrect) AppColors.correctColor() else AppColors.incorrectColor()
            val statusIconRes = if (isCorrect) R.drawable.ic_question_right
                else R.drawable.ic_question_error

            Column(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .height(60.dp)
                    .width(50.dp)
                    .background(bgColor)
                    .clickable {
                        coroutineScope.launch { pagerState.scrollToPage(index) }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "${index + 1}",
                    modifier = Modifier.padding(top = 14.dp),
                    color = Color.White,
                    fontSize = 16.sp
                )
                Image(
                    painter = painterResource(id = statusIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
            }
        }
    }
}

/**
 * The top-level question-playback screen.
 *
 * @param questions   The [QuestionGroup] to display.
 * @param courseId    Course ID of the question group.
 * @param itemId      Item ID of the question group.
 * @param vm          [QuestionViewModel] obtained by default from the
 *                    current view model store owner.
 */
@Composable
@ExperimentalPagerApi
fun QuestionScreen(
    questions: QuestionGroup,
    courseId: String,
    itemId: String,
    vm: QuestionViewModel = viewModel()
) {
    QuestionCompositionProvider(questions) {
        val pagerState: PagerState = LocalPagerState.current
        val questionGroup: QuestionGroup = LocalQuestionGroup.current
        val userAnswers: MutableList<UserAnswerModel> = LocalUserAnswers.current
        val coroutineScope = rememberCoroutineScope()
        val isAnswerOver: MutableState<Boolean> = LocalIsAnswerOver.current
        val answerDialogVisible: MutableState<Boolean> = LocalAnswerDialogVisible.current
        val questionIds = questions.questionIds

        // The constant key starts this once when the screen enters composition. It is not
        // restarted on recomposition and is cancelled when the screen leaves.
        LaunchedEffect(key1 = true, block = ObserveEventsCoroutine(vm))
        logoBox(
            logoAlignment = Alignment.BottomCenter,
            modifier = Modifier.padding(bottom = 20.dp),
            content = {
                Column {
                    QuestionTopBar()

                    // Scrollable tab row
                    QuestionPager()

                    // The page count comes from topicList, while QuestionItem indexes questions,
                    // so the two lists must line up.
                    HorizontalPager(
                        count = questionGroup.topicList.size,
                        state = pagerState,
                        contentPadding = PaddingValues(start = 6.dp),
                        modifier = Modifier.fillMaxWidth(),
                        itemSpacing = 0.dp,
                        verticalAlignment = Alignment.Top
                    ) { index ->
                        QuestionItem(index)
                    }
                }
                // Checks the answers, offers a retry after a wrong one, and reports a right one
                val isAnswerCorrect = rememberSaveable { mutableStateOf(false) }
                Text(
                    text = stringResource(if (isAnswerOver.value && !isAnswerCorrect.value) R.string.answer_again else R.string.submit_answer),
                    color = Color.White,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = 20.dp)
                        .background(AppColors.primaryColor(), CircleShape)
                        .clickable(onClick = SubmitAnswerAction(isAnswerCorrect, vm, courseId, itemId, questionIds, isAnswerOver,
                            userAnswers, pagerState, coroutineScope))
                        .padding(horizontal = 40.dp, vertical = 10.dp)
                )
            }
        )
    }
    // Consume the system back button
    BackHandler(true) {}
}

/**
 * Provides all question-related CompositionLocals to its [content] lambda.
 *
 * Must wrap any composable that reads one of the `Local*` question variables.
 * [LocalUserAnswers] starts with one [UserAnswerModel] per question topic.
 *
 * @param questionGroup The question group to store in [LocalQuestionGroup].
 * @param isTest        `true` when this is a test session.
 * @param content       The composable content to render inside the provider.
 */
@Composable
@ExperimentalPagerApi
fun QuestionCompositionProvider(
    questionGroup: QuestionGroup,
    isTest: Boolean = false,
    content: @Composable () -> Unit
) {
    // Keep the question group stable across recompositions
    val savedQuestionGroup = rememberSaveable { questionGroup }

    // The pager starts on page 0.
    val pagerState = rememberPagerState()
    val tabController = rememberCustomTabController()

    // One UserAnswerModel per question topic
    val userAnswers = rememberSaveable(
        saver = listSaver(
            save = { list -> list.toList() },
            restore = { items -> items.toMutableList() }
        ),
        init = {
            questionGroup.topicList.map { topic ->
                UserAnswerModel(QuestionAnswerHelper.correctIndices(topic))
            }.toMutableList()
        }
    )

    // userAnswers is a plain MutableList, not a state list, so writing to it never triggers
    // recomposition on its own. LocalQuestionGroup gets the first group remembered above; a
    // different questionGroup passed on a later recomposition is ignored.
    CompositionLocalProvider(
        LocalQuestionGroup provides savedQuestionGroup,
        LocalPagerState provides pagerState,
        LocalUserAnswers provides userAnswers,
        LocalTabController provides tabController,
        LocalIsTest provides isTest,
        LocalIsAnswerOver provides rememberSaveable { mutableStateOf(false) },
        LocalAnswerDialogVisible provides rememberSaveable { mutableStateOf(false) },
        content = content
    )
}

/**
 * Marks the question as answered correctly.
 *
 *  1. Pops the nav back-stack (returns from question screen).
 *  2. Finishes the activity if there are no more screens.
 *  3. Posts an [AppEvent.EventNetworkRetry] event with a 50 ms delay.
 */
fun onAnswerCorrect() {

    Logger.log("设置该题已答正确")

    // Return to the previous screen
    App.navController?.popBackStack()
    // If navController is null, the comparison is false and the activity is left open.
    if (App.navController?.currentBackStack?.value?.isEmpty() == true) {
        ActivityStack.currentActivity?.finish()
    }

    // The event's class name is passed as the key next to the event object itself.
    ApplicationScopeViewModelProvider
        .getApplicationScopeViewModel(EventBusCore::class.java)
        .postEvent(
            AppEvent.EventNetworkRetry::class.java.name,
            AppEvent.EventNetworkRetry,
            50L
        )
}

/**
 * Navigates to the question screen with the given parameters.
 *
 * @param questionGroup The question group to display.
 * @param courseId      Course ID.
 * @param itemId        Item ID (empty by default).
 */
fun openQuestion(questionGroup: QuestionGroup, courseId: String, itemId: String? = "") {
    // These keys must match the ones read by the "question" route. itemId may be null, in which
    // case a null string is stored.
    val bundle = Bundle().apply {
        putParcelable("question", questionGroup)
        putString("courseId", courseId)
        putString("itemId", itemId)
    }
    // With no navController, nothing is navigated and the call is silently dropped.
    App.navController?.navigateToRoute("question", bundle)
}
