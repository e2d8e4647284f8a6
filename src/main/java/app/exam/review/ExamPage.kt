/*
 * Renders a paged exam screen: QuestionScreen provides the pager state, question list,
 * answer-sheet flag and countdown text through composition locals, and StatusPage reads them back
 * to draw the countdown row, the question pager and the previous/next buttons. A coroutine started
 * by LaunchedEffect updates the shared countdown text once per second until endTime passes. On the
 * last page the submit button calls checkAllAnswered. That function either runs the confirm
 * callback or opens a dialog through showUnansweredDialog, whose OK action scrolls to the first
 * unanswered question and closes the answer sheet.
 */
package app.exam.review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.widget.LayoutState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.compose.AppTopBar
import app.compose.StateContent
import app.compose.rowGap
import app.pager.PagerStateInfo
import app.theme.AppColors
import app.theme.Dimens.screenPadding
import app.common2.ActivityStack
import app.time.GlobalStateProvider.navControllerLocal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Must be composed inside QuestionScreen's CompositionLocalProvider, because LocalPagerState and
 * LocalQuestions throw when no value is provided.
 */
@OptIn(ExperimentalLayoutApi::class)
@ExperimentalPagerApi
@Composable
private fun StatusPage(
    isError: Boolean,
    errorMessage: String,
    onUserAnswer: () -> Unit = {},
    isRestoreUserAnswer: Boolean,
    isShowAnswerSheet: MutableState<Boolean>,
    onConfirm: () -> Unit,
    onRetry: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val pagerState = LocalPagerState.current
    val questions = LocalQuestions.current

    // The retry label and the error image both depend on whether errorMessage equals
    // QuestionScreen's default error message; any other message gets the no-data image and the
    // alternative label.
    val retryText = if (errorMessage == "加载失败") {
        "重试"
    } else {
        "重新加载"
    }
    StateContent(
        layoutState = when {
            isError -> LayoutState.Error
            else -> LayoutState.Success
        },
        errorImage = when {
            errorMessage == "加载失败" -> R.drawable.ic_net_error
            else -> R.drawable.ic_nodata
        },
        errorMsg = errorMessage,
        retryButtonText = retryText,
        onRetry = onRetry
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading value during composition makes this Column recompose on every countdown
            // tick. A blank string (no endTime) hides the whole clock row.
            val countdownText = LocalCountdownText.current.value
            if (countdownText.isNotBlank()) {
                Row(
                    modifier = Modifier.padding(horizontal = screenPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_time_clock),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    rowGap(8.dp)
                    Text(
                        text = stringResource(R.string.count_down_time),
                        fontSize = 14.sp,
                        color = colorResource(R.color.color333333),
                    )
                    Text(
                        text = countdownText,
                        fontSize = 14.sp,
                        color = colorResource(R.color.main_color),
                    )
                }
            }
            // QuestionPageContent returns a function that is invoked right away with the pager
            // info and the page index, so each page renders the question at that index. The page
            // count equals questions.size.
            HorizontalPager(
                count = questions.size,
                modifier = Modifier.weight(1f),
                state = pagerState
            ) { page ->
                QuestionPageContent(
                    questions = questions,
                    isShowAnswerSheet = isShowAnswerSheet,
                    onUserAnswer = onUserAnswer,
                    isRestoreUserAnswer = isRestoreUserAnswer
                )(PagerStateInfo(pagerState), page)
            }
            // The navigation buttons are hidden while the keyboard is shown
            if (!WindowInsets.isImeVisible) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp, 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // currentPage is captured at composition, so both click handlers act relative
                    // to the page that was showing when the buttons were last composed.
                    val currentPage = pagerState.currentPage
                    // The 116f and 211f weights split the row width, so this button gets 116/327
                    // of the space left after the 16.dp gap. On page 0 it is disabled and drawn at
                    // 40% alpha, so it never scrolls to page -1.
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(currentPage - 1)
                            }
                        },
                        modifier = Modifier.weight(116f),
                        enabled = currentPage != 0,
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(
                            1.dp,
                            if (currentPage != 0) AppColors.mainColor else AppColors.mainColor.copy(0.4f)
                        ),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = if (currentPage != 0) AppColors.mainColor else AppColors.mainColor.copy(0.4f),
                            disabledContentColor = if (currentPage != 0) AppColors.mainColor else AppColors.mainColor.copy(0.4f)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "上一题")
                    }
                    rowGap(16.dp)
                    val pageCount = pagerState.pageCount
                    Button(
                        onClick = {
                            // On the last page every question must be answered before confirming
                            if (currentPage == pageCount - 1) {
                                // onConfirm is only reached through checkAllAnswered. If any
                                // question has isDo false, a dialog opens instead and the
                                // submission does not happen.
                                checkAllAnswered(scope, pagerState, questions, isShowAnswerSheet, onConfirm)
                            } else {
                                scope.launch {
                                    pagerState.animateScrollToPage(currentPage + 1)
                                }
                            }
                        },
                        modifier = Modifier.weight(211f),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp
                        ),
                        shape = RoundedCornerShape(20.dp)
                    ) {
                        Text(
                            text = if (currentPage == pageCount - 1) "提交" else "下一题",
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hosts an exam: it provides the shared state to StatusPage, runs the optional countdown, and
 * overlays answerSheetContent while isShowAnswerSheet is true. The pager state and answer-sheet
 * flag can be supplied by the caller so it can drive paging and the sheet from outside.
 */
@ExperimentalPagerApi
@Composable
fun QuestionScreen(
    title: String,
    questions: SnapshotStateList<IQuestion>,
    isError: Boolean,
    pagerState: PagerState = rememberPagerState(initialPage = 0),
    isShowAnswerSheet: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
    errorMessage: String = "加载失败",
    onRetry: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onUserAnswer: () -> Unit = {},
    isRestoreUserAnswer: Boolean = false,
    endTime: LocalDateTime? = null,
    id: String,
    isShowConfirm: Boolean,
    isSelfTest: Boolean = false,
    answerSheetContent: @Composable () -> Unit
) {
    // Kept with rememberSaveable so the last countdown text survives configuration changes. It is
    // the same MutableState that LocalCountdownText hands to StatusPage.
    val countdownText = rememberSaveable { mutableStateOf("") }
    CompositionLocalProvider(
        LocalPagerState provides pagerState,
        LocalShowAnswerSheet provides isShowAnswerSheet,
        LocalQuestions provides questions,
        LocalCountdownText provides countdownText
    ) {
        val scope = rememberCoroutineScope()
        val countdownState = LocalCountdownText.current
        val navController = navControllerLocal.current
        // The effect is keyed on endTime != null, so it restarts only when endTime switches
        // between null and non-null, not when one non-null endTime is replaced by another.
        LaunchedEffect(endTime != null) {
            if (endTime != null) {
                while (isActive) {
                    // The current time is always taken in the fixed Asia/Shanghai zone, so endTime
                    // is compared as a local time in that zone.
                    val remainingSeconds = Duration.between(LocalDateTime.now(ZoneId.of("Asia/Shanghai")), endTime).seconds
                    if (remainingSeconds >= 0) {
                        // For example, 125 seconds left gives 125 / 60 = 2 and 125 % 60 = 5, which
                        // formats as "02:05". Minutes are not capped, so 6000 seconds shows
                        // "100:00".
                        countdownState.value =
                            String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
                    } else {
                        // Time is up: stop the countdown and leave the page
                        countdownState.value = "00:00"
                        // A self-test stays on the page showing "00:00" after the loop breaks.
                        // Other exams pop the back stack once.
                        if (!isSelfTest) {
                            navController.popBackStack()
                        }
                        break
                    }
                    // delay is cancellable, so the loop also stops when the screen leaves
                    // composition and the effect's scope is cancelled.
                    delay(1000)
                }
            } else {
                countdownState.value = ""
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                AppTopBar(navController, title) {
                    // The answer-sheet entry in the top bar is shown only when isShowConfirm is
                    // true. Tapping it sets the flag that shows the overlay below.
                    if (isShowConfirm) {
                        Text(
                            text = "答题卡",
                            modifier = Modifier.clickable { isShowAnswerSheet.value = true }
                        )
                    }
                }
                // Arguments are matched by position except the two named ones, so onConfirm and
                // onRetry land on StatusPage's onConfirm and onRetry parameters.
                StatusPage(
                    isError,
                    errorMessage,
                    onUserAnswer,
                    isRestoreUserAnswer = isRestoreUserAnswer,
                    isShowAnswerSheet = isShowAnswerSheet,
                    onConfirm,
                    onRetry,
                )
            }
            // Because it is composed after the Column inside the Box, the answer sheet is drawn on
            // top of the question pages.
            if (isShowAnswerSheet.value) {
                answerSheetContent()
            }
        }
        // While the sheet is open, back only closes it. When the sheet is closed this handler is
        // disabled and back is handled elsewhere.
        BackHandler(enabled = isShowAnswerSheet.value) {
            isShowAnswerSheet.value = false
        }
    }

}

/**
 * Does nothing when ActivityStack has no current activity, and in that case onOk is never called.
 * The message is questionType followed by the formatted tip with a 1-based number, so index 2
 * shows as "3".
 */
fun showUnansweredDialog(
    questionType: String,
    questionIndex: Int,
    onOk: (Int) -> Unit
) {
    val activity = ActivityStack.currentActivity
    activity?.let { act ->
        val message = questionType + act.getString(R.string.no_do_tips, (questionIndex + 1).toString())
        val buttonText = act.getString(R.string.todo)

        val dialog = YesOrNoDialog(act)  // 这里传入当前Activity作为上下文
        dialog.titleVisible = false
        dialog.confirmText = buttonText  // 设置自定义按钮文本
        dialog.message = message
        // onOk runs before dismiss, so the caller's scroll is launched while the dialog is still
        // showing.
        dialog.confirmCallback = {
            onOk(questionIndex)
            dialog.dismiss()
        }
        dialog.showPopupWindow()

    }
}


/**
 * Checks the questions in list order; the first question with isDo false decides which question
 * the dialog points to.
 */
@ExperimentalPagerApi
internal fun checkAllAnswered(
    scope: CoroutineScope,
    pagerState: PagerState,
    list: List<IQuestion>,
    isShowAnswerSheet: MutableState<Boolean>,
    onUserAnswer: () -> Unit
) {
    val noDoIndex =
        list.indexOfFirst { !it.isDo } // Find the index of the first question that has not been answered, if any.
    // indexOfFirst also returns -1 for an empty list, so an empty exam goes straight to the
    // callback.
    if (noDoIndex != -1) {
        showUnansweredDialog(list[noDoIndex].type.typeStr, noDoIndex) {
            scope.launch { // runs coroutine in the current scope
                // Jumps to the question without animation, then hides the answer sheet so the
                // question is visible even when the check was started from the sheet.
                pagerState.scrollToPage(noDoIndex)
                isShowAnswerSheet.value = false
            }
        }
    } else {
        // If all questions are answered, proceed with the user's answer.
        onUserAnswer()
    }
}

/**
 * compositionLocalOf, rather than the static variant, makes readers recompose when a different
 * PagerState is provided.
 */
@ExperimentalPagerApi
val LocalPagerState =
    compositionLocalOf<PagerState> { error("No PagerState provided") }
val LocalQuestions =
    compositionLocalOf<SnapshotStateList<IQuestion>> { error("No Questions provided") }
/**
 * Unlike the other locals it has a default instead of throwing: a fresh state holding "0".
 * QuestionScreen always provides its own countdown state, so StatusPage reads that one instead.
 */
private val LocalCountdownText =
    compositionLocalOf<MutableState<String>> { mutableStateOf("0") }
/**
 * Shares the answer-sheet visibility flag with composables below QuestionScreen; reading it
 * without a provider throws.
 */
val LocalShowAnswerSheet =
    compositionLocalOf<MutableState<Boolean>> { error("No ShowAnswerSheet provided") }
