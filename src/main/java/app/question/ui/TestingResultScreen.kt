/*
 * Shows the result page of a self-test. TestingResultPage builds a TestingResultViewModel from the
 * course and test ids and provides it through LocalTestingResultViewModel. ResultScreen reads the
 * view model back, collects its state and picks an error or success layout, and on success fills a
 * LazyColumn through ResultLazyListBuilder. ReportHeader draws a summary block of counts, times
 * and two scores, using HeaderRow for each label and value line. popSelfTestStack leaves the page
 * by popping the navigation back stack and finishes the current activity when the stack is empty.
 */
package app.question.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.common2.ActivityStack
import app.common2.NumberFormatUtils
import app.compose.StateContent
import app.compose.columnGap
import app.compose.lazyItemGap
import app.theme.AppColors
import com.prinelio.learning.model.teaching.TestingQuestionModel
import com.prinelio.learning.ui.learn.selftest.TestingResultViewModel
import com.prinelio.learning.ui.widget.LayoutState
import logging.Logger

/**
 * The default is used only when the local is read outside a provider; TestingResultPage supplies
 * the real view model, so ResultScreen should be composed beneath it.
 */
val LocalTestingResultViewModel = compositionLocalOf<TestingResultViewModel> {
    EmptyResultViewModelFactory.instance()
}
// 答题结果页
@Composable
fun ResultScreen() {
    val vm = LocalTestingResultViewModel.current
    val state = vm.state.collectAsState()

    // The error layout is chosen only when the state is flagged as an error and also has no data;
    // with isError true and data present, the success content is still shown.
    val layoutState = if (state.value.isError && state.value.data == null) {LayoutState.Error} else { LayoutState.Success}

    StateContent(
        layoutState = layoutState,
        onRetry = {
            vm.dispatch(SelfTestAction.Idle)
        },
        successContent = {
            LazyColumn(
                content = ResultLazyListBuilder(state),
            )
        },
    )
}


/**
 * Takes the enclosing ColumnScope explicitly so it can add a 3 dp columnGap after the row inside
 * that column; callers pass this from within a Column.
 */
@Composable
fun HeaderRow(
    item: ColumnScope,
    title: String,
    content: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = title, fontSize = 15.sp, color = AppColors.textPrimary())
        Text(text = content, fontSize = 15.sp, color = AppColors.textSecondary())
    }
    item.columnGap(3.dp)
}


/**
 * Lays out a left column with the title (limited to 70% of the width) and five info rows, and a
 * right column with the two scores; a 1 dp divider and a 10 dp lazy gap follow below.
 */
@Composable
internal fun LazyItemScope.ReportHeader(model: TestingQuestionModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = model.itemObj.title,
                    fontSize = 16.sp,
                    color = AppColors.titleText(),
                    modifier = Modifier.fillMaxWidth(0.7f),
                )

                HeaderRow(this,"总题数：", "${model.questionObj.getQuestions().size}题")
                HeaderRow(this, "错误题数：", "${model.getErrorCount()}题")
                HeaderRow(this, "自测时间：", model.itemObj.userStartDate)
                HeaderRow(this, "提交时间：", model.itemObj.userSubmitDate)
                HeaderRow(this, "自测用时：", model.getUserAnswerTime())
            }


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = buildAnnotatedString {
                        // Scores of 60 or more use the success color and lower ones the error
                        // color, so 60.0 counts as a pass and 59.5 does not. The pushed style is
                        // never popped, so it covers all appended text and overrides the Text
                        // color argument.
                        if (model.getScore() >= 60.0) {
                            pushStyle(SpanStyle(color = AppColors.successColor()))
                        } else {
                            pushStyle(SpanStyle(color = AppColors.errorColor()))
                        }
                        append("最高" + NumberFormatUtils.trimTrailingZeros(model.getScore().toString()) + "分")
                    },
                    fontSize = 18.sp,
                    color = AppColors.errorColor(),
                    textAlign = TextAlign.End,
                )
                Text(
                    text = buildAnnotatedString {
                        // The same 60-point threshold is applied to getLastCore, the score shown
                        // as this attempt's result.
                        if (model.getLastCore() >= 60.0) {
                            pushStyle(SpanStyle(color = AppColors.successColor()))
                        } else {
                            pushStyle(SpanStyle(color = AppColors.errorColor()))
                        }
                        append("本次" + NumberFormatUtils.trimTrailingZeros(model.getLastCore().toString()) + "分")
                    },
                    fontSize = 16.sp,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.dividerColor())
    )
    lazyItemGap(10.dp)
}


@Composable
fun TestingResultPage(courseId: String, testId: String) {
    // The factory is rebuilt on every recomposition, but viewModel() only uses it when no instance
    // exists yet in the current ViewModelStoreOwner, so different ids later do not replace an
    // existing view model.
    val factory = TestingResultViewModel.Factory(courseId, testId)
    val vm: TestingResultViewModel = viewModel(factory = factory)
    CompositionLocalProvider(
        LocalTestingResultViewModel provides vm,
    ) {
        ResultScreen()
    }
}

fun popSelfTestStack(navController: NavHostController) {
    try{
        // 判断如果返回队列为空
        if(navController.currentBackStack.value.isEmpty()){
            val activity = ActivityStack.currentActivity
            activity?.finish()
        }
        // Every entry is logged and checked; if any route contains selfTestQuestion, two pops are
        // done instead of one.
        var isExist = false
        navController.currentBackStack.value.forEach {
            Logger.ErrorReporter.log(it.destination.route.toString())
            val route = it.destination.route
            if (route != null) {
                if (route.contains("selfTestQuestion")) {
                    isExist = true
                }
            }
        }
        if(isExist){
            navController.popBackStack()
        }
        navController.popBackStack()
        // 判断如果返回队列为空
        if(navController.currentBackStack.value.isEmpty()){
            val activity = ActivityStack.currentActivity
            activity?.finish()
        }

    }catch (e:Throwable){
        // Any throwable from navigation or finishing is reported and swallowed, so callers never
        // see it.
        Logger.ErrorReporter.report(e,  "自测报告返回错误~~ navController.backQueue")
    }
}
