/*
 * Builds a Jetpack Compose screen for binding a phone number, with digit-only phone and code
 * fields, a send-code button that counts down, and a bind button. The two field states and the
 * view model are passed down through composition locals. Each button checks for an 11-character
 * phone number and then dispatches an event to the view model. When the view model emits
 * PhoneEffectDone, runCountDown ticks the saveable countDown and label states once a second, then
 * resets them. Because this state is saveable, a countdown picks up again after the activity is
 * recreated.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.AppTopBar
import app.compose.EnabledAlphaBox
import logging.Logger
import app.theme.AppColors
import app.time.GlobalStateProvider.navControllerLocal
import toast.ToastUtils
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.ui.bind.BindPhoneViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These defaults apply only where no provider exists; BindPhone provides states created with
 * rememberSaveable in their place.
 */
val LocalPhoneState = compositionLocalOf { mutableStateOf("") }
val LocalCodeState = compositionLocalOf { mutableStateOf("") }
val LocalBindPhoneViewModel = compositionLocalOf { BindPhoneViewModel("") }
/**
 * The send-code button is enabled only while its label equals this constant, so the label doubles
 * as the "no countdown running" flag.
 */
const val GET_CODE_LABEL: String = "获取验证码"

@Composable
fun BindPhone(userModelString: String) {
	// viewModel() reuses the instance scoped to the current owner, so the factory and
	// userModelString take effect only when the model is first created.
	val viewModel = viewModel<BindPhoneViewModel>(factory = BindPhoneViewModel.Factory(userModelString))
	CompositionLocalProvider(
		LocalPhoneState provides rememberSaveable {
			mutableStateOf("")
		},
		LocalCodeState provides rememberSaveable { mutableStateOf("") },
		LocalBindPhoneViewModel provides viewModel,
	) {
		// -1 means no countdown is running; any other value is the last second shown on the
		// button.
		val countDown = rememberSaveable {
			mutableStateOf(-1)
		}
		val scope = rememberCoroutineScope()
		val context = LocalContext.current
		val text = rememberSaveable { mutableStateOf(GET_CODE_LABEL) }
		/**
		 * 处理监听
		 */

		LaunchedEffect(key1 = Unit, block = {
			// A saved count other than -1 means a countdown was running before the activity was
			// recreated, so carry it on from the saved value.
			if (countDown.value != -1) {
				scope.launch {
					// The saved value was already on screen, so the countdown goes on from one
					// below it; a saved 42 shows 41 after one second.
					runCountDown(countDown.value - 1, countDown, text, context)
				}
			}
			viewModel.collectEvents { event ->
				when (event) {
					PhoneEffectBase.PhoneEffectDone -> {
						// Skips the effect while a countdown is running, so a repeated emission
						// doesn't start a second loop on the same states.
						if (countDown.value == -1) {
							countDown.value = 60
							// The label changes right away, which disables the button before
							// runCountDown's first one-second delay; that first step writes 60
							// again and then counts down to 0.
							text.value = context.getString(R.string.resend_code, "60")
							scope.launch {
								runCountDown(60, countDown, text, context)
							}
						}
					}
					else -> {}
				}
			}
		})
		/**
		 * 创建 几个变量
		 */
		val phoneState: MutableState<String> = LocalPhoneState.current
		val codeState: MutableState<String> = LocalCodeState.current
		// Only blankness is checked here; the 11-character rule is enforced when the bind button
		// is clicked.
		val enableState = if (phoneState.value.isBlank() || codeState.value.isBlank()) false else true
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			/**
			 * 导航栏
			 */
			val navController = navControllerLocal.current
			AppTopBar(
				navController,
				title = "绑定手机号",
			)
			Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
				Column(
					modifier = Modifier
						.fillMaxSize()
						.background(AppColors.pageBackground())
						.padding(15.dp),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.background(Color(0xFFECF1FC))
							.padding(horizontal = 25.dp, vertical = 12.dp),
						contentAlignment = Alignment.TopStart,
					) {
						Text(
							text = "为了您的账号安全，请先绑定实名手机，绑定后您可以使用手机号或账号进行登录", color = AppColors.bodyText(), fontSize = 16.sp,
						)
					}

					/** 输入电话号*/
					InputTextField(
						"请输入手机号", phoneState,
					)
					/**
					 * 输入 验证码。如果电话号码不是 11 位，的话，点击获取验证码要弹出 错误
					 */
					InputTextField(
						"请输入验证码", codeState,
						trailingIcon = {
							OutlinedButton(
								onClick = {
									if (phoneState.value.length != 11) {
										// Since the field accepts only input that parses as a
										// number, an accepted value of length 11 is normally 11
										// digits.
										ToastUtils.show("请输入正确的手机号码")
										return@OutlinedButton
									}
									viewModel.dispatch(PhoneAuthEvent.SendCode(phoneState.value))
								},
								modifier = Modifier
									.background(Color.Transparent),
								enabled = text.value == GET_CODE_LABEL,
								border = BorderStroke(width = 1.dp, color = AppColors.accent()),
								colors = ButtonDefaults.outlinedButtonColors(
									backgroundColor = Color.Transparent,
									contentColor = AppColors.accent(),
									disabledContentColor = AppColors.accent(),
								),
							) {
								Text(text.value)
							}
						},
					)


					/**
					 *
					 * 绑定按钮
					 *
					 */

					EnabledAlphaBox(
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 32.dp)
							.padding(top = 101.dp, bottom = 35.dp)
							.height(42.dp),
						enableState,
						onClick = onClick@{
							// The same phone check as the send-code button, repeated because
							// enableState only requires non-blank fields.
							if (phoneState.value.length != 11) {
								ToastUtils.show("请输入正确的手机号码")
								return@onClick
							}
							viewModel.dispatch(
								PhoneAuthEvent.BindPhone(
									phoneState.value, codeState.value
								)
							)
						},
						ComposableSlots.gradientButtonContent,
					)
				}
			}


		}
	}
}



/** Also counts down EditPhoneScreen's code button. */
internal suspend fun runCountDown(
	start: Int,
	countDown: MutableState<Int>,
	text: MutableState<String>,
	context: Context,
) {
	// 倒计时，每秒刷新按钮文字
	var i = start
	// Counts start down to 0 inclusive, with a one-second delay before each step.
	while (i > -1) {
		// The delay comes before each update, so a start of 60 gives 61 updates over about 61
		// seconds before the label is restored.
		delay(1000)
		Logger.ErrorReporter.log("现在的时间${i}")
		countDown.value = i
		text.value = context.getString(R.string.resend_code, i.toString())
		i -= 1
	}
	// The label is read through App.instance, not through the passed context.
	text.value = App.instance.getString(R.string.get_code)
	// Reset to -1 last, so the guard admits the next countdown only after the label has been
	// restored.
	countDown.value = -1
}

/**
 * Single-line transparent TextField bound to a MutableState. When no visual transformation is
 * given, it only accepts text that is empty or parses as a Long, and it shows a number keyboard.
 * With a transformation it takes any text and shows a text keyboard. isLast chooses Done or Next
 * as the IME action.
 */
@Composable
fun InputTextField(
	hint: String,
	state: MutableState<String>,
	isLast: Boolean = false,
	transformation: VisualTransformation = VisualTransformation.None,
	trailingIcon: @Composable () -> Unit = ComposableSlots.placeholderContent,
) {
	val keyboardOptions = KeyboardOptions(
		keyboardType = if (transformation == VisualTransformation.None) KeyboardType.Number else KeyboardType.Text,
		imeAction = if (isLast) ImeAction.Done else ImeAction.Next
	)
	TextField(
		value = state.value,
		onValueChange = {
			// 明文输入时只接受空串或能解析为数字的内容
			if (transformation == VisualTransformation.None) {
				// Input that fails both branches is dropped, so the field keeps its old value:
				// "12a" is rejected, while "-5" parses and is kept.
				when {
					it.isEmpty() -> {
						state.value = it
					}

					// toLongOrNull also returns null for digit strings beyond the Long range, so
					// about 20 digits or more are refused.
					it.toLongOrNull() != null -> {
						state.value = it
					}
				}
			} else {
				// Transformed fields such as masked input take text unfiltered.
				state.value = it
			}
		},
		modifier = Modifier
			.fillMaxWidth()
			.padding(6.dp),
		textStyle = TextStyle(color = AppColors.inputText(), fontSize = 18.sp),
		placeholder = {
			Text(text = hint, color = AppColors.hintText(), fontSize = 18.sp)
		},
		trailingIcon = trailingIcon,
		visualTransformation = transformation,
		keyboardOptions = keyboardOptions,
		singleLine = true,
		colors = TextFieldDefaults.textFieldColors(
			backgroundColor = Color.Transparent,
			unfocusedLabelColor = AppColors.unfocusedLabel()
		)
	)
}
