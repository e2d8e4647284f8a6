/*
 * Builds the Compose homework report UI and its exit handling. HomeworkReport creates a
 * HomeworkReportViewModel for a course and homework id, scoped to the current ViewModelStoreOwner,
 * and provides it through LocalHomeworkReportViewModel to ResultNavHost. HomeworkReportScreen
 * reads that view model, collects its state, and picks an error or success layout around a
 * LazyColumn. ReportHeader renders one DoHomeworkModel as a title, score, labelled rows, optional
 * teacher comment and divider. popHomeworkBackStack pops navigation entries and finishes the
 * current activity once the back stack is empty.
 */
package homework.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import app.common2.ActivityStack
import app.common2.NumberFormatUtils
import app.compose.StateContent
import app.compose.columnGap
import app.compose.lazyItemGap
import app.theme.AppColors

import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.ui.learn.homework.HomeworkReportViewModel
import com.prinelio.learning.ui.learn.homework.HomeworkReportViewModelFactory
import com.prinelio.learning.ui.widget.LayoutState

import logging.Logger

/**
 * This default is used only by readers with no provider above them; HomeworkReport supplies the
 * scoped instance.
 */
val LocalHomeworkReportViewModel = compositionLocalOf<HomeworkReportViewModel> {
    HomeworkReportViewModelInitializer()
}

@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The 20dp outer padding comes before clip and background, so the card is inset from the
    // screen edges, and the 15dp/19dp padding sits inside the card; the caller's modifier is
    // chained last, so it applies inside that inner padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.instance.cardBackground)
            .padding(start = 15.dp, end = 15.dp, top = 19.dp, bottom = 19.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

@Composable
fun HomeworkReportScreen() {
    val viewModel = LocalHomeworkReportViewModel.current
    val state = viewModel.state.collectAsState()

    // Error is shown only when the state has an error and no data, so isError=true with earlier
    // data still renders Success with that data.
    val layState = if (state.value.isError && state.value.data == null) LayoutState.Error else LayoutState.Success

    StateContent(
        modifier = Modifier.fillMaxSize(),
        layoutState = layState,
        onRetry = {
            viewModel.dispatch(DoHomeworkEffect.DoHomeworkEffectNone)
        },
    ) {
        // The whole state holder is passed, not its current value.
        LazyColumn(modifier = Modifier.fillMaxSize(), content = HomeworkListContent(state))
    }
}

@Composable
fun ReportRow(scope: ColumnScope, title: String, content: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(title, fontSize = 15.sp, color = AppColors.instance.labelColor)
        Text(content, fontSize = 15.sp, color = AppColors.instance.valueColor)
    }
    scope.columnGap(3.dp)
}

@Composable
fun HomeworkReport(courseId: String, homeworkId: String) {
    val viewModelFactory = HomeworkReportViewModelFactory(courseId, homeworkId)

    // Throws IllegalStateException if the composition has no ViewModelStoreOwner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Without an explicit key, viewModel returns any existing HomeworkReportViewModel in this
    // owner, so the factory and its ids only matter on first creation.
    val model = viewModel<HomeworkReportViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory,
    )

    CompositionLocalProvider(
        LocalHomeworkReportViewModel provides model,
        content = ResultNavHost,
    )
}

@Composable
fun ReportHeader(scope: LazyItemScope, model: DoHomeworkModel) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 10.dp, bottom = 10.dp, end = 6.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The title takes 70% of the row width, leaving the rest for the right-aligned score
            // column.
            Text(
                model.getTitle(),
                modifier = Modifier.fillMaxWidth(0.7f),
                fontSize = 16.sp,
                color = AppColors.instance.titleColor,
            )

            Column(horizontalAlignment = Alignment.End) {
                // 作业分数
                Text("${model.getScore()}分", fontSize = 18.sp, color = AppColors.instance.scoreColor, textAlign = TextAlign.End)
                // The hint is shown while isCheck is false.
                if (!model.isCheck) {
                    Text("不含主观题分数", fontSize = 12.sp, color = AppColors.instance.labelColor, textAlign = TextAlign.End)
                }
            }
        }


        ReportRow(this, "作业类型：", model.getHomeworkType())
        ReportRow(this, "题目类型：", model.getQuestionType())

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text("本次成绩：", fontSize = 15.sp, color = AppColors.instance.labelColor)

            // Builds objective (formatted with trimTrailingZeros) + subjective = total
            // (getAllScore, unformatted); the subjective part shows a highlighted pending label
            // until isCheck is true.
            if (model.hasSubjectiveQuestion()) {
                val sc = buildAnnotatedString {
                    append("客观题（${NumberFormatUtils.trimTrailingZeros(model.getObjectiveScore().toString())}）+")
                    append("主观题（")
                    if (!model.isCheck) {
                        // pop closes the span, so only the pending label gets this color and the
                        // text after it goes back to the Text color.
                        pushStyle(SpanStyle(color = Color(0xFFFFCA67)))
                        append("待批改")
                        pop()
                    } else {
                        append(NumberFormatUtils.trimTrailingZeros(model.getSubjectiveScore().toString()))
                    }
                    append("）")
                    append("=总分（${model.getAllScore()}）")
                }
                Text(sc, fontSize = 15.sp, color = AppColors.instance.valueColor)
            } else {
                Text("${model.getScore()}分", fontSize = 15.sp, color = AppColors.instance.valueColor)
            }
        }
        columnGap(3.dp)

        ReportRow(this, "最高成绩：", "${model.highestScore}分")

        val teacherComment = model.getTeacherComment()
        // isBlank skips the row both for an empty comment and for one that is only whitespace.
        if (!teacherComment.isBlank()) {
            ReportRow(this, "教师评语：", teacherComment)
        }
    }

    // A 1dp full-width divider drawn below the header column.
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.instance.dividerColor)
    )

    scope.lazyItemGap(10.dp)
}

/**
 * 退出作业报告页面, 防止闪退
 */
fun popHomeworkBackStack(navController: NavHostController) {
    // Any exception from navigation or finish is passed to Logger.report instead of propagating.
    runCatching {
        // An empty stack finishes the activity, but execution still continues to the pops below.
        if (navController.currentBackStack.value.isEmpty()) {
            ActivityStack.currentActivity?.finish()
        }

        var hasValue = false
        // hasValue becomes true if any entry's route contains "doHomework"; entries with a null
        // route count as false.
        navController.currentBackStack.value.forEach {
            Logger.log("${it.destination.route}")
            val cond1 = it.destination.route?.contains("doHomework") ?: false
            if (cond1) {
                hasValue = cond1
            }
        }
        // When a doHomework entry is found, two entries are popped from the top; otherwise only
        // one.
        if (hasValue) {
            navController.popBackStack()
        }
        navController.popBackStack()
        // Once the pops leave the stack empty, there is no destination left, so the current
        // activity is finished.
        if (navController.currentBackStack.value.isEmpty()) {
            ActivityStack.currentActivity?.finish()
        }
    }
        .onFailure {
            Logger.report(it, "作业报告返回错误~~ navController.backQueue")
        }
}
