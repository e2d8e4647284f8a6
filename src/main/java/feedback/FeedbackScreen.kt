/*
 * Draws a feedback form whose body depends on the view model's state: a top bar, then tabs for
 * each feedback type, a text field and a submit button. FeedbackScreen collects vm.state and turns
 * its error, feedbackTypeModel and loading fields into a layout state. SuccessContent keeps the
 * typed text and the chosen tab index as local state. On submit it dispatches
 * FeedbackAction.Confirm with the chosen type's id and the text. The Confirm callback shows a
 * toast and pops the back stack, and retry dispatches FeedbackAction.Empty.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.FeedbackTypeModel
import com.prinelio.learning.ui.feedback.FeedbackViewModel
import com.prinelio.learning.ui.widget.DslTab
import com.prinelio.learning.ui.widget.LayoutState
import com.prinelio.learning.ui.widget.rememberDslTabController

import app.compose.TabModel
import app.compose.AppTopBar
import app.compose.columnGap as ColumnSpacer
import app.compose.GradientContentButton
import app.compose.StateContent

import app.theme.AppColors

import app.time.showLoading
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController

import toast.showToast

/**
 * Picks the layout from three fields. With an error, no model and not loading, it shows Error.
 * With no error, no model and not loading, it shows Empty. Every other case shows Success,
 * including loading with no model, where the body draws nothing and only the loading indicator
 * shows.
 */
@Composable
fun FeedbackScreen(navController: NavController, vm: FeedbackViewModel = viewModel()) {

    val viewState by vm.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {

        AppTopBar(navController, title = stringResource(id = R.string.feedback))

        StateContent(
            onRetry = {
                vm.dispatch(FeedbackAction.Empty)
            },
            layoutState = when {
                // Once a model is present, an error no longer matters: the screen stays on Success
                // and keeps the loaded tabs.
                viewState.error != null && viewState.feedbackTypeModel == null && !viewState.loading -> LayoutState.Error
                viewState.error == null && viewState.feedbackTypeModel == null && !viewState.loading -> LayoutState.Empty
                else -> LayoutState.Success
            }
        ) {
            // The body renders only when a model exists, so a Success state with a null model
            // leaves this area blank.
            viewState.feedbackTypeModel?.let {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    SuccessContent(it)
                }
            }
        }


        // Runs on every recomposition with the current flag, so the indicator follows the loading
        // value in the state.
        showLoading(viewState.loading)
    }
}

/**
 * Text and tab index are held with remember, so they survive recomposition but reset when this
 * content leaves composition.
 */
@Composable
fun ColumnScope.SuccessContent(feedBackModel: FeedbackTypeModel, vm: FeedbackViewModel = viewModel()) {

    val context = LocalContext.current

    val inputText = remember {
        mutableStateOf("")
    }

    val selectIndex = remember {
        // Starts at 0 to match the first tab. It is read only on submit, where it indexes
        // leaveMessageTypeList.
        mutableStateOf(0)
    }
    val tabController = rememberDslTabController()

    val tabModifier = Modifier
        .fillMaxWidth()
        .padding(top = 15.dp)
    // Tabs are built in list order, so a tab's position equals its index in leaveMessageTypeList,
    // which is what lets selectIndex pick the type.
    val tabs = feedBackModel.leaveMessageTypeList.map {
        TabModel(it.name)
    }.toMutableList()

    Row(
        modifier = tabModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        DslTab(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .height(30.dp),
            data = tabs,
            tabController = tabController,
            onSelectListener = {

                selectIndex.value = it
            })
    }

    ColumnSpacer(10.dp)



    val textFieldModifier = Modifier
        .fillMaxWidth()
        .padding(6.dp)
        .height(240.dp)

    val textStyle = TextStyle(
        fontSize = 14.sp,
        color = AppColors.textColor()
    )

    val colors = TextFieldDefaults.textFieldColors(
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        backgroundColor = AppColors.surfaceColor()
    )



    // The field shows only what inputText holds. If an edit fails the check, the whole new value
    // is dropped: pasting "hi😀" after "ok" leaves "ok" unchanged.
    TextField(
        inputText.value, {
            // input the check rejects is ignored
            if (!it.containsIllegalChars()) {
                inputText.value = it
            }
        }, modifier = textFieldModifier, textStyle = textStyle,
        placeholder = {
            Text(text = "请输入您的意见反馈")
        }, colors = colors)





    ColumnSpacer(20.dp)
    // Read from the composition local, not the controller passed to FeedbackScreen, so that the
    // success callback can pop the screen.
    val navController = LocalNavController.current

    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        GradientContentButton(

            gradient = Brush.horizontalGradient(
                listOf(
                    AppColors.gradientStartColor(), AppColors.gradientEndColor()
                )
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .height(42.dp), onClick = {


                if (inputText.value.isBlank()) {
                    "请输入您的意见反馈".showToast()
                    // Leaves only the click lambda. Whitespace-only text such as "   " counts as
                    // blank, so it shows a toast and nothing is dispatched.
                    return@GradientContentButton
                }

                val type = feedBackModel.leaveMessageTypeList[selectIndex.value]

                vm.dispatch(
                    FeedbackAction.Confirm(
                        type.id,
                        inputText.value
                    ) {
                        "提交成功".showToast()
                        // Runs only when the view model invokes the Confirm callback, after the
                        // success toast.
                        navController.popBackStack()
                    }
                )


            }) {
            Text(text = "提交")
        }
    }
}

/** True when the text holds what a feedback message can't store: emoji and other characters outside the basic plane, or control characters. */
fun String.containsIllegalChars(): Boolean =
    any { Character.isSurrogate(it) || (Character.isISOControl(it) && it != '\n' && it != '\t') }
