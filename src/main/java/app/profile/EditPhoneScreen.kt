/*
 * Shows a screen for changing the bound phone number: the current number as text, two digit-only
 * fields for the new number and a verification code, a button that asks the view model to send a
 * code, and a bind button that sends the update. The four pieces of state survive recreation
 * through rememberSaveable and are shared by the button handlers, the event collector and the
 * countdown coroutine. When the view model's event stream delivers PhoneSignal.Idle and no
 * countdown is running, a 60-second countdown starts. That countdown rewrites the code button's
 * label, and the button stays disabled whenever its label is not the default text.
 */
package app.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prinelio.learning.R
import com.prinelio.learning.ui.profile.EditPhoneViewModel
import app.auth.runCountDown
import app.compose.AppTopBar
import app.compose.GradientTextButton
import app.compose.columnGap
import app.theme.AppColors
import app.time.GlobalStateProvider
import app.time.selectByFlag
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * The phone parameter is only displayed; all dispatched actions use the number typed into the
 * first field.
 */
@Composable
fun EditPhoneContent(phone: String, vm: EditPhoneViewModel = viewModel()) {
    val inputPhone = rememberSaveable { mutableStateOf("") }
    val inputCode = rememberSaveable { mutableStateOf("") }
    // The default label is both the first text on the code button and its enable test, so any
    // other label, such as the countdown text, disables the button.
    val defaultTips = "获取验证码"
    val codeTips = rememberSaveable { mutableStateOf(defaultTips) }
    // The value -1 means no countdown; any other value is the seconds left, and saving it lets the
    // effect below resume after recreation.
    val countDownTime = rememberSaveable { mutableStateOf(-1) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val navController = GlobalStateProvider.navControllerLocal.current
    // Counts [from] down to 0 with a one-second delay before each step, the last label showing 0.
    // Runs in its own coroutine so the event collector keeps receiving signals during the countdown.
    // countDownTime goes back to -1 last, so the next Idle signal can start a new countdown.
    val countDown: (Int) -> Unit = { from ->
        scope.launch { runCountDown(from, countDownTime, codeTips, context) }
    }
    // Keyed on Unit, so the resume check and event collection start once when the screen enters
    // composition and are cancelled when it leaves.
    LaunchedEffect(Unit) {
        // A saved count other than -1 means a countdown was running before the activity was
        // recreated, so it goes on from the saved value.
        if (countDownTime.value != -1) countDown(countDownTime.value - 1)
        vm.collectEvents {
            when (it) {
                // Only Idle is handled, and only while the count is -1, so a repeated Idle during
                // a running countdown cannot start a second one.
                PhoneSignal.Idle -> if (countDownTime.value == -1) {
                    countDownTime.value = 60
                    // The count and label are set before the coroutine starts, so the button turns
                    // disabled at once rather than after the first one-second delay.
                    codeTips.value = context.getString(R.string.resend_code, "60")
                    countDown(60)
                }
            }
        }
    }
    Column {
        AppTopBar(navController, "修改手机号")
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            columnGap(30.dp)

            Image(
                painter = painterResource(id = R.drawable.ic_phone),
                contentDescription = null,
                modifier = Modifier.size(50.dp, 70.dp)
            )
            columnGap(10.dp)
            Text(
                text = "您目前绑定的手机号：${phone}",
                fontSize = 14.sp,
                color = AppColors.textColor()
            )

            Text(
                "请输入您需要更换的手机号码",
                fontSize = 14.sp,
                color = AppColors.textColor()
            )
            HintTextField(
                "请输入手机号",
                inputPhone
            )
            HintTextField(
                "请输入验证码",
                inputCode,
                trailingIcon = {
                    OutlinedButton(border = BorderStroke(1.dp, AppColors.primaryColor()),
                        modifier = Modifier.background(color = Color.Transparent),
                        enabled = codeTips.value == defaultTips,
                        onClick = {
                            if (inputPhone.value.length != 11) {
                                ToastUtils.show("请输入正确的手机号码")
                            } else {
                                // The request goes out only for exactly 11 characters; for
                                // example, a 10-digit entry shows the toast above instead.
                                vm.dispatch(PhoneAction.SendCode(inputPhone.value))
                            }
                        },
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = AppColors.primaryColor(),
                            disabledContentColor = AppColors.primaryColor()
                        )) {
                        // This shows the default text or the countdown text written by
                        // runCountDown.
                        Text(codeTips.value)

                    }
                }
            )
            columnGap(20.dp)
            // Both fields only need to be non-blank to enable binding; the phone length is checked
            // later, at click time.
            val isYzm = inputCode.value.isNotBlank()
            val isOk = !inputPhone.value.isBlank() && isYzm
            // The gradient is passed only as the disabled background of the bind button.
            val bush = Brush.horizontalGradient(
                listOf(
                    AppColors.primaryColor().copy(alpha = 0.7f),
                    AppColors.secondaryColor().copy(alpha = 0.7f)
                )
            )
            GradientTextButton(text = "开始绑定",
                modifier = Modifier.size(300.dp, 42.dp),
                disableBgColor = bush,
                enable = isOk,
                onClick = {
                    if (inputPhone.value.length != 11) {
                        ToastUtils.show("请输入正确的手机号码")
                    } else {
                        // The code is sent as typed, with no length check of its own.
                        vm.dispatch(PhoneAction.UpdateMyPhone(inputPhone.value, inputCode.value))
                    }
                })

        }
    }
}

/**
 * Renders a single-line field with a placeholder that writes into state owned by the caller.
 * VisualTransformation.None is also used as a digits-only flag, which picks the number keyboard.
 * isLast chooses Done instead of Next as the keyboard action.
 */
@Composable
fun HintTextField(
    hint: String,
    state: MutableState<String>,
    isLast: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable () -> Unit = {}
) {

    TextField(
        value = state.value,
        onValueChange = {
            // Without a visual transformation only digits are accepted
            if (visualTransformation == VisualTransformation.None) {
                // Empty text is accepted separately because "".toLongOrNull() is null, so clearing
                // the field would otherwise be refused.
                if (it.isEmpty()) {
                    state.value = it
                } else if (it.toLongOrNull() != null) {
                    // Any other edit is kept only if the whole text parses as a number (a Long, so
                    // that an 11-digit phone fits); otherwise the state keeps its previous value,
                    // e.g. typing "a" after "12" leaves "12".
                    state.value = it
                }
            } else {
                // With any transformation set, every edit is kept unchanged and letters are
                // allowed.
                state.value = it
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp),
        singleLine = true,
        textStyle = TextStyle(color = AppColors.inputTextColor(), fontSize = 18.sp),
        placeholder = {
            Text(text = hint, color = AppColors.hintColor(), fontSize = 18.sp)
        },
        trailingIcon = trailingIcon,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            unfocusedLabelColor = AppColors.labelColor()
        ),
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = selectByFlag(KeyboardType.Number, KeyboardType.Text, visualTransformation == VisualTransformation.None),
            imeAction = selectByFlag(ImeAction.Next, ImeAction.Done, !isLast)
        )
    )
}
