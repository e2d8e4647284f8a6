package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.prinelio.learning.R
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.profile.EditInfoViewModel
import com.prinelio.learning.ui.widget.LayoutState
import app.compose.AppTopBar
import app.compose.StateContent
import app.compose.clickable as clickableComposed
import app.compose.columnGap
import app.time.getNavArgument
import app.time.modifyIf
import app.time.GlobalStateProvider.navControllerLocal
import app.time.putCurrentArgument
import app.theme.AppColors
import coil.compose.AsyncImage
import coil.compose.LocalImageLoader
import java.io.File
import logging.Logger

/**
 * Navigation argument key. When the current entry carries true under this key, EditInfoPage
 * dispatches one intent to the view model and then stores false under the same key.
 */
const val REFRESH_EDIT_INFO_KEY = "RefreshEditInfo"

/**
 * Builds the profile editing screen. It gives each field its own saveable state, turns the view
 * model's state into a LayoutState, and shows SuccessContent under the top bar when that state is
 * Success.
 */
@Composable
fun EditInfoPage(
    navController: NavController,
    vm: EditInfoViewModel = viewModel()
) {
    // Each provided state comes from rememberSaveable, so its text survives recreation.
    // genderState is not in this list, so reads of it below get the default from its
    // compositionLocalOf declaration rather than a state owned by this screen.
    CompositionLocalProvider(
        userNumberState provides rememberSaveable { mutableStateOf("") },
        accountState provides rememberSaveable { mutableStateOf("") },
        trueNameState provides rememberSaveable { mutableStateOf("") },
        mobilePhoneState provides rememberSaveable { mutableStateOf("") },
        schoolNameState provides rememberSaveable { mutableStateOf("") },
        collegeNameState provides rememberSaveable { mutableStateOf("") },
        majorNameState provides rememberSaveable { mutableStateOf("") },
        administrativeClassNameState provides rememberSaveable { mutableStateOf("") },
        personImageUrlState provides rememberSaveable { mutableStateOf("") }
    ) {
        // 检查刷新参数并执行 LoadInfoIntent
        val refreshParam = navController.getNavArgument<Boolean>(REFRESH_EDIT_INFO_KEY)
        // This check runs during composition. Writing false right after the dispatch means later
        // recompositions on this entry see false and do not dispatch again. If the reset were
        // dropped, every recomposition would dispatch again.
        if (refreshParam == true) {
            vm.dispatch(EditInfoIntent.Dismiss)
            navController.putCurrentArgument(REFRESH_EDIT_INFO_KEY, false)
        }

        // collectAsState recomposes the page on each new emission of vm.state.
        val viewState by vm.state.collectAsState()
        // Error needs an error, no data and no loading. Empty needs no error, no data and no
        // loading. Every other combination is Success. For example, loading=true with data=null
        // gives Success, and SuccessContent then returns without drawing anything.
        val layoutState = when {
            viewState.error != null && viewState.data == null && !viewState.loading -> LayoutState.Error
            viewState.error == null && viewState.data == null && !viewState.loading -> LayoutState.Empty
            else -> LayoutState.Success
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTopBar(
                navController = navController,
                title = "个人资料",
                trailingContent = ProfileComposables.placeholderLambda
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // successContent wraps SuccessContent in a Column because SuccessContent is
                // declared on ColumnScope. onRetry receives an EditInfoLoadAction built around the
                // same view model.
                StateContent(
                    layoutState = layoutState,
                    onRetry = EditInfoLoadAction(vm),
                    successContent = { Column { SuccessContent(viewState) } }
                )
            }
        }
    }
}

/**
 * Returns early when data is null. Otherwise it copies the data's fields into the
 * composition-local states on every pass through this block. Any run of this function therefore
 * sets the states back to the data's values, replacing text the user typed.
 */
@Composable
internal fun ColumnScope.SuccessContent(viewState: EditInfoViewState) {
    val context = LocalContext.current
    val navController = navControllerLocal.current

    (viewState.data ?: return).apply {
        userNumberState.current.value = applyInfo.userNumber
        accountState.current.value = applyInfo.account
        trueNameState.current.value = applyInfo.trueName
        genderState.current.value = applyInfo.gender
        mobilePhoneState.current.value = applyInfo.mobilePhone
        schoolNameState.current.value = applyInfo.schoolName
        collegeNameState.current.value = applyInfo.collegeName
        majorNameState.current.value = applyInfo.majorName
        // The photo URL is the only value taken from accountInfo; all the others come from
        // applyInfo.
        personImageUrlState.current.value = accountInfo.personImageUrl
        administrativeClassNameState.current.value = applyInfo.administrativeClassName

        columnGap(15.dp)
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "证件照", color = AppColors.sectionTitle, fontSize = 16.sp
            )
            // weight(1f, false) lets the long hint text shrink so the picker and arrow icon keep
            // their size, without stretching the text to fill spare width.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text =
                    "1.请提供本人近期图像清晰的免冠(不戴帽子)正面彩色照片，照片上应该看到两耳轮廓和脖子，图片背景色可为红、蓝、白三种，请勿提供生活照；\n" +
                            "2.只可上传：1寸照片尺寸为2.5cm*3.5cm(1*1.5英寸)；2寸照片尺寸为3.5*5.3cm(1.5*2英寸)；\n" +
                            "3.支持jgp、gif、png或者bmp的图片大小在10M以内。",
                    modifier = Modifier.weight(1f, false),
                    color = AppColors.hint,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                )
                // HeadPhotoPicker does not receive the URL as a parameter. It reads
                // personImageUrlState, which was filled a few lines above.
                HeadPhotoPicker()
                Image(
                    modifier = Modifier.size(20.dp, 20.dp),
                    painter = painterResource(R.drawable.ic_more_grey),
                    contentDescription = null
                )
            }
        }
        columnGap(15.dp)
        // The third argument sets whether the field is enabled, so a field can be edited only
        // while its loaded value is null or blank. For example, an account of "" gives an editable
        // field, and "abc" gives a read-only one.
        ContentRow("账号", accountState.current, applyInfo.account.isNullOrBlank())
        ContentRow("学号", userNumberState.current, applyInfo.userNumber.isNullOrBlank())
        ContentRow("姓名", trueNameState.current, applyInfo.trueName.isNullOrBlank())
        GenderRow(genderState.current, applyInfo.gender.isNullOrBlank())
        // The phone row is clickable. It navigates to "editPhone/" followed by the loaded
        // applyInfo.mobilePhone, not the edited state value, and shows the edit icon as its
        // trailing content.
        ContentRow(
            "手机号码",
            mobilePhoneState.current,
            applyInfo.mobilePhone.isNullOrBlank(),
            onClick = { navController.navigate("editPhone/" + applyInfo.mobilePhone) },
            trailing = ProfileComposables.editIconRowLambda
        )
        ContentRow("学校名称", schoolNameState.current, applyInfo.schoolName.isNullOrBlank())
        ContentRow("学院名称", collegeNameState.current, applyInfo.collegeName.isNullOrBlank())
        ContentRow("专业名称", majorNameState.current, applyInfo.majorName.isNullOrBlank())
        ContentRow(
            "行政班级",
            administrativeClassNameState.current,
            applyInfo.administrativeClassName.isNullOrBlank()
        )
        columnGap(15.dp)
    }
}

/**
 * Draws a label on the left and a right-aligned text field bound to state, with an optional click
 * handler and trailing content. It then adds a 1dp divider as a sibling below the Row, so the
 * divider is laid out by the caller's column.
 */
@Composable
fun ColumnScope.ContentRow(
    title: String,
    state: MutableState<String>,
    enabled: Boolean,
    onClick: (() -> Unit)? = null,
    trailing: @Composable (RowScope.() -> Unit) = ProfileComposables.spacerRowLambda
) {

    val color = AppColors.primaryText

    // modifyIf adds the click only when onClick is non-null, so the !! below is reached only in
    // that case. The click is applied before padding, so the padded area also responds to taps.
    val modifier = Modifier
        .fillMaxWidth()
        .modifyIf(onClick != null) {
            // This is the clickable from app.compose, imported under another name so it does not
            // clash with the foundation clickable.
            clickableComposed(onClick!!)
        }
        .padding(horizontal = 6.dp, vertical = 10.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = color, fontSize = 14.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // CenterEnd stacks the hint over the field and aligns both to the right edge.
            Box(contentAlignment = Alignment.CenterEnd) {
                BasicTextField(
                    value = state.value,
                    onValueChange = { state.value = it },
                    enabled = enabled,
                    textStyle = TextStyle(
                        color = color,
                        textAlign = TextAlign.End
                    )
                )
                // The hint is drawn only while the value is empty. Typing a single character
                // removes it.
                if(state.value.isEmpty()){
                    Text("请输入$title",color=AppColors.primaryText,fontSize = 14.sp, style = TextStyle(textAlign = TextAlign.End))
                }
            }
            // Defaults to ProfileComposables.spacerRowLambda when the caller passes no trailing
            // content.
            trailing()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.divider)
    )
}

/**
 * Displays gender as read-only text. The stored value "1" shows 男 (male), "0" shows 女 (female),
 * and any other value, including "", shows "-". Like ContentRow, it draws a divider after the row.
 */
@Composable
fun GenderRow(
    sexState: MutableState<String>,
    enabled: Boolean
) {

    val labelColor = AppColors.primaryText

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "性别", color = labelColor, fontSize = 14.sp)
        Text(
            style = TextStyle(textAlign = TextAlign.End),
            text = when (sexState.value) {
                "1" -> "男"
                "0" -> "女"
                else -> "-"
            },
            color = AppColors.primaryText,
            fontSize = 14.sp
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.divider)
    )
}

/**
 * Shows the ID photo and starts image picking when tapped. It requires the hosting context to be
 * MainActivity, because the cast fails otherwise. The picked file goes into headState through
 * ImagePickedHandler, which is registered as the activity's uriCallback.
 */
@Composable
fun HeadPhotoPicker(
    vm: EditInfoViewModel = viewModel()
) {
    val headUrlState = personImageUrlState.current

    val mainComposeActivity = (LocalContext.current) as MainActivity
    // This state is created with remember, not rememberSaveable, so a picked file is dropped if
    // the activity is recreated.
    val headState = remember { mutableStateOf<File?>(null) }
    // Keyed on Unit, so the callback is set once each time this picker enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        Logger.log("EditInfoPage 添加 图片选择监听")
        mainComposeActivity.uriCallback = ImagePickedHandler(headState, vm)
    }
    // Builds a loader from the ambient ImageLoader that shows the add-picture drawable while
    // loading and on error. It is passed as the imageLoader argument to AsyncImage.
    val imageRequest = LocalImageLoader.current.newBuilder()
        .placeholder(R.drawable.ic_add_pic)
        .error(R.drawable.ic_add_pic)
        .build()
    // composed gives each use of the modifier its own remembered interaction source. indication =
    // null means a tap shows no visual feedback.
    val pickModifier = Modifier
        .composed {
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,      // 你可以传入 rememberRipple(...) 以开启水波纹
                onClick = PickImageAction(mainComposeActivity, headState, vm)
            )
        }
        .size(80.dp, 110.dp)
    // The order of precedence is: a locally picked file first, then a non-empty remote URL, then
    // the static add-picture image. For example, with no file picked and a URL of "", the static
    // drawable is shown.
    if (headState.value != null) {
        AsyncImage(
            model = headState.value,
            contentDescription = null,
            imageLoader = imageRequest,
            modifier = pickModifier,
            contentScale = ContentScale.Crop
        )
    }else{
        if (headUrlState.value.isNotEmpty()) {
            AsyncImage(
                model = headUrlState.value,
                contentDescription = null,
                imageLoader = imageRequest,
                modifier = pickModifier,
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_add_pic),
                contentDescription = null,
                modifier = pickModifier,
                contentScale = ContentScale.Crop
            )
        }
    }
}

// CompositionLocals used to pass per-instance state into child composables

val userNumberState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
/**
 * Each of these has a default of a fresh empty MutableState. EditInfoPage provides its own
 * instance for every one of them except genderState.
 */
val accountState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val trueNameState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val genderState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val mobilePhoneState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val schoolNameState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val collegeNameState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val majorNameState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val administrativeClassNameState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
val personImageUrlState = compositionLocalOf<MutableState<String>> { mutableStateOf("") }
