/*
 * Builds the check-in page. It gets a view model keyed by the course id, collects its state and
 * chooses between an error layout with retry and the loaded content. The content stacks the
 * check-in button and counts over a full-width background image, followed by a calendar of signed
 * days. User taps are dispatched to the view model as actions: refresh on retry, submit on
 * check-in. The page only reads state and never changes it itself.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.AppTopBar
import app.compose.Divider
import app.compose.StateContent
import app.compose.columnGap
import app.theme.AppColors
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.ui.learn.checkin.CheckInViewModel
import com.prinelio.learning.ui.widget.LayoutState
import ui.calendar.CalendarMonth
import ui.calendar.DateHeader
import ui.calendar.WeekdayRow
import java.time.LocalDate

/**
 * 签到页面：用于显示签到按钮与签到日历。
 */
@Composable
fun CheckInPage(courseId: String) {
    // The factory passes courseId into the view model, and viewModel() reuses the same instance
    // across recompositions for this owner rather than building a new one.
    val vm: CheckInViewModel = viewModel(factory = CheckInViewModel.Factory(courseId))
    val viewState by vm.state.collectAsState()

    // The error layout appears only when loading failed and no data exists yet. A failed refresh
    // that still has earlier data keeps showing that data. A state with neither data nor error
    // also counts as Success.
    val pageState = if (viewState.isError && viewState.data == null) LayoutState.Error else LayoutState.Success

    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(
            App.navController,
            title = "签到"
        )

        StateContent(
            layoutState = pageState,
            onRetry = remember(vm) { { vm.dispatch(CheckInAction.Refresh) } },
        ) {
            // Until data arrives, the content block draws nothing even though the layout state is
            // Success.
            val data = viewState.data ?: return@StateContent

            Box(contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_in_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CheckInButton(
                        continuousCount = data.getContinuousSignCount(),
                        count = data.getTotalSignCount(),
                        isChecked = data.todaySign,
                        onCheckIn = remember(vm) { { vm.dispatch(CheckInAction.Submit) } },
                    )
                    columnGap(10.dp)
                    // signList holds day-of-month numbers, and each becomes a date in the current
                    // year and month. For example, day 5 maps to the 5th of the current month.
                    // LocalDate.now() is read again for every element.
                    SignCalendar(signList = data.signList.map { day ->
                        LocalDate.now().let { now ->
                            LocalDate.of(now.year, now.month, day)
                        }
                    }.toList())
                }
            }
        }
    }
}

@Composable
fun CheckInButton(continuousCount: Int, count: Int, isChecked: Boolean = false, onCheckIn: () -> Unit) {
    // Only the two numbers get the separate span color, continuous count first and monthly total
    // second. The surrounding text keeps the white color set on Text below.
    val text = buildAnnotatedString {
        append("连续签到")
        withStyle(style = SpanStyle(color = Color(0xFFFFCA67))) {
            append(continuousCount.toString())
        }
        append("次，本月累计签到")
        withStyle(style = SpanStyle(color = Color(0xFFFFCA67))) {
            append(count.toString())
        }
        append("次")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 6.dp,
                vertical = 40.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, color = Color.White, fontSize = 16.sp)
        columnGap(30.dp)
        // Once today is checked, the button is disabled, turns gray and shows the already-checked
        // label, so no further submit can be sent from it.
        TextButton(
            onClick = onCheckIn,
            modifier = Modifier
                .height(30.dp)
                .wrapContentWidth(),
            enabled = !isChecked,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = if (!isChecked) AppColors.primary() else Color.Gray
            ),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)
        ) {
            Text(
                text = if (!isChecked) "立即签到" else "今天已签到",
                color = Color.White,
                fontSize = 15.sp,
            )
        }
    }
}

@Composable
fun SignCalendar(signList: List<LocalDate>) {
    // Padding comes before background in the modifier chain, so the white fill sits inside the 6
    // dp margin rather than under it.
    Column(
        modifier = Modifier
            .padding(6.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DateHeader(modifier = Modifier.fillMaxWidth().padding(6.dp))
        columnGap(10.dp)
        Divider()
        WeekdayRow(modifier = Modifier.fillMaxWidth())
        // The signed dates are passed positionally as CalendarMonth's second argument.
        CalendarMonth(modifier = Modifier.fillMaxWidth(), signList)
    }
}
