/*
 * Builds the personal-center tab in Compose. It shows a gradient header with the avatar, name and
 * intro, then two large menu tiles, then a settings card, all inside a scrollable pull-to-refresh
 * column. Each part reads the login state from UserSession on its own, and every entry point that
 * needs an account sends logged-out users to the login page instead. The header installs an
 * AvatarPickCallback on the hosting MainActivity; tapping the avatar opens the activity's picture
 * selector, and the chosen file is dispatched to ProfileViewModel as an upload action. View state
 * flows one way, from the view model's state into ProfileScreen, which hands plain strings down to
 * the header.
 */
package app.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.prinelio.learning.R
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.order.MyOrderActivity
import com.prinelio.learning.ui.profile.EditUserInfoActivity
import com.prinelio.learning.ui.profile.ProfileViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import java.io.File
import app.calravex.UserSession
import app.common2.ActivityLauncher
import app.theme.AppColors
import app.theme.Dimens
import app.compose.TitleBar
import app.compose.columnGap as ColumnSpacer
import app.compose.rowGap as RowSpacer
import app.compose.Divider
import app.compose.clickable as noRippleClickable
import app.time.UpdateChecker
import app.time.GlobalStateProvider
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens the activity's picture selector with its dialog and uploads only the first file of the
 * returned list. The callback expects at least one file, because an empty list would throw when
 * index 0 is read.
 */
fun launchAvatarPicker(
    activity: MainActivity,
    vm: ProfileViewModel,
) {
    activity.pictureSelector.pickWithDialog { result: List<File> ->
        val file = result[0]
        vm.dispatch(AvatarUploadAction.UploadImage(file))
    }
}

@ExperimentalPagerApi
@Composable
fun ProfileScreen(
    vm: ProfileViewModel = viewModel(),
) {
    // This call sits directly in the composable body, so it logs on every recomposition, not just
    // once.
    Logger.log("ProfilePage init")
    val navHostController = GlobalStateProvider.navControllerLocal.current
    // collectAsState recomposes the screen each time the view model emits a new state; null fields
    // in that state are replaced by empty strings below.
    val viewState by vm.state.collectAsState()
    val isLogin by UserSession.getLoginState()
    // The refresh indicator mirrors viewState.isLoading. Pulling is enabled only while logged in,
    // so a logged-out user cannot trigger the refresh dispatch.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewState.isLoading),
        onRefresh = { vm.dispatch(AvatarUploadAction.Idle) },
        modifier = Modifier.fillMaxSize(),
        swipeEnabled = isLogin,
        indicatorPadding = PaddingValues(80.dp),
    ) {
        // The vertical scroll gives SwipeRefresh scrollable content, whose nested-scroll events it
        // uses to detect the pull.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The header builds its own view model instance through the default argument
                ProfileHeader(
                    head = viewState.userHead ?: "",
                    userName = viewState.name ?: "",
                    userNumber = viewState.userNumber ?: "",
                    personIntro = viewState.personIntro ?: "",
                )
                ColumnSpacer(12.dp)
                LearningMenus()
                SettingsCard(navHostController)
            }
        }
    }
}

/**
 * Draws the top section. While logged in it shows the avatar, name, number and intro; otherwise it
 * shows the default head image, a fixed not-logged-in label and an empty intro line.
 */
@Composable
private fun ProfileHeader(
    head: String,
    userName: String,
    userNumber: String,
    personIntro: String,
    vm: ProfileViewModel = viewModel(),
) {
    val isLogin by UserSession.getLoginState()
    Logger.log("ProfilePage isLogin : $isLogin")
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = Brush.verticalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())))
    ) {
        TitleBar(stringResource(R.string.person_center), false)
        ColumnSpacer(30.dp)
        // Before login, tapping the user area opens the login page
        val userAreaModifier = if (!isLogin) {
            Modifier.noRippleClickable { startLoginActivityContent(context) }
        } else {
            Modifier
        }
        // The cast assumes the screen is hosted by MainActivity; any other host throws
        // ClassCastException here, before the layout below is built.
        val mainComposeActivity = context as MainActivity
        // Keyed on Unit, the effect runs once when the header enters composition and installs the
        // callback the activity calls with a picked image. Nothing here removes it when the header
        // leaves composition.
        LaunchedEffect(Unit, block = {
            Logger.log("profilePage 添加 图片选择监听")
            mainComposeActivity.uriCallback = AvatarPickCallback(vm)
        })
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this inner row carries the login click, so the edit button beside it keeps its
            // own handler.
            Row(
                modifier = userAreaModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RowSpacer(Dimens.horizontalPadding)
                if (isLogin) {
                    // Both cache keys are the fixed USER_HEAD_KEY rather than the URL, so any
                    // avatar URL maps to the same memory and disk cache entry. Placeholder and
                    // error both fall back to the default head.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(head)
                            .placeholder(R.drawable.ic_default_head)
                            .error(R.drawable.ic_default_head)
                            .memoryCacheKey(ProfileViewModel.USER_HEAD_KEY)
                            .diskCacheKey(ProfileViewModel.USER_HEAD_KEY)
                            .scale(Scale.FIT)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .clip(CircleShape)
                            .border(2.dp, AppColors.accent(), CircleShape)
                            .noRippleClickable { launchAvatarPicker(mainComposeActivity, vm) },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_default_head),
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .clip(CircleShape)
                            .border(2.dp, AppColors.accent(), CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                RowSpacer(14.dp)
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    if (isLogin) {
                        // IntrinsicSize.Min combined with a 150dp minimum keeps the name at least
                        // 150dp wide; a longer name is cut to one line with an ellipsis.
                        Text(
                            text = userName,
                            modifier = Modifier
                                .width(IntrinsicSize.Min)
                                .defaultMinSize(minWidth = 150.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = userNumber,
                            color = AppColors.accent(),
                            fontSize = 12.sp
                        )
                    } else {
                        Text(
                            text = "未登录",
                            color = Color.White,
                            fontSize = 18.sp
                        )
                    }
                }
            }
            // The weighted spacer takes all the leftover width, pushing the edit button to the
            // right edge with 20dp after it.
            RowSpacer(1.dp, Modifier.weight(1f))
            // When logged in, the button opens the edit screen; when logged out, it acts like the
            // user area and opens login.
            Button(
                onClick = {
                    if (isLogin) {
                        val intent = Intent(context, EditUserInfoActivity::class.java)
                        ActivityLauncher.putExtras(intent)
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } else {
                        startLoginActivityContent(context)
                    }
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent()),
                contentPadding = PaddingValues(0.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_more),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
            RowSpacer(20.dp)
        }
        // The intro line keeps its height even when logged out, because an empty Text still takes
        // a line, so the header height is the same in both states.
        Text(
            text = if (isLogin) personIntro else "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(top = 13.dp, bottom = 6.dp),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * Two tiles of equal width, both needing an account and both sending logged-out users to login.
 */
@ExperimentalPagerApi
@Composable
private fun LearningMenus() {
    val isLogin by UserSession.getLoginState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val navController = GlobalStateProvider.navControllerLocal.current
    // The row padding is 7dp less than the screen's standard horizontal padding.
    Row(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding - 7.dp)
    ) {
        Menu(
            R.drawable.my_order,
            context.getString(R.string.my_order),
            click = {
                Logger.log("点击选课中心")
                if (!UserSession.isLoggedIn()) {
                    startLoginActivityContent(context)
                } else {
                    val intent = Intent(context, MyOrderActivity::class.java)
                    ActivityLauncher.putExtras(intent)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        )
        // postEventSuspend is suspending, so it runs in the remembered coroutine scope; that scope
        // is cancelled when these menus leave composition.
        Menu(
            R.drawable.ic_mine_study,
            "我的学习",
            click = {
                Logger.log("点击我的学习")
                if (isLogin) {
                    // brings up the Study tab (main pager page 2)
                    scope.launch { postEventSuspend() }
                } else {
                    startLoginActivityContent(context)
                }
            }
        )
    }
}

// Divider line between menu items
@Composable
private fun Banner() {
    // The 11dp inset matches the 11dp padding of the menu rows, so the line starts at their
    // content edge.
    Box(
        modifier = Modifier.padding(horizontal = 11.dp)
    ) {
        Divider()
    }
}


/**
 * Uses the same row layout as IconMenuItem, plus the version name from UpdateChecker and a new
 * badge, and navigates to the about route on tap.
 */
@Composable
fun ColumnScope.AboutMenu() {
    val navController = GlobalStateProvider.navControllerLocal.current
    Row(
        modifier = Modifier
            .clickable {
                navController.navigate("about")
            }
            .padding(11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_about),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        RowSpacer(11.dp)
        Text(
            text = "关于示例",
            modifier = Modifier,
            color = AppColors.text(),
            fontSize = 16.sp
        )
        RowSpacer(0.dp, Modifier.weight(1f))
        Text(
            text = UpdateChecker.versionName,
            color = AppColors.text(),
            fontSize = 15.sp
        )

        // rememberSaveable keeps the flag across activity recreation. It starts false, so on a
        // first composition the badge appears only on the frame after the effect below has set it.
        val isShowNew = rememberSaveable { mutableStateOf(false) }
        // Keyed on Unit, this runs once each time the row enters composition and writes the flag
        // from a coroutine on the IO dispatcher.
        LaunchedEffect(Unit) {
            launch(Dispatchers.IO) {
                isShowNew.value = true
            }
        }
        if (isShowNew.value) {
            RowSpacer(8.dp)
            Image(
                painter = painterResource(R.drawable.ic_new),
                contentDescription = null,
                modifier = Modifier.size(width = 32.dp, height = 17.dp)
            )
        }

        RowSpacer(2.dp)
        Image(
            painter = painterResource(R.drawable.ic_arrow_more),
            contentDescription = null,
            modifier = Modifier.size(width = 12.dp, height = 12.dp)
        )
    }

}

/**
 * Builds the list with a divider between each pair of visible items. Logged out, it shows
 * feedback, divider, about. Logged in, it shows feedback, divider, account and security, divider,
 * about, divider, logout.
 */
@ExperimentalPagerApi
@Composable
private fun SettingsCard(navController: NavController) {
    val isLogin by UserSession.getLoginState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .clip(RoundedCornerShape(6.dp))
    ) {
        Column {
            IconMenuItem(
                R.drawable.ic_my_opinion,
                "意见反馈",
                {
                    // Feedback is always listed, but it navigates to the feedback route only when
                    // logged in.
                    if (isLogin) {
                        navController.navigate("feedback")
                    } else {
                        startLoginActivityContent(context)
                    }
                }
            )
            Banner()
            if (isLogin) {
                IconMenuItem(
                    R.drawable.ic_my_lock,
                    stringResource(id = R.string.account_and_security),
                    OpenAccountSecurityAction(context)
                )
                Banner()
            }
            AboutMenu()

            if (isLogin) {
                Banner()
                // stringResource is composable and cannot be called inside the click lambda, so
                // the hint is read here during composition and captured by the lambda.
                val logoutHint = stringResource(id = R.string.logout_hint)
                IconMenuItem(
                    R.drawable.ic_my_exit,
                    stringResource(id = R.string.logout),
                    {
                        // Cancel only dismisses the dialog. OK launches logout in the remembered
                        // scope, which is cancelled if this card leaves composition.
                        AlertDialog.Builder(context)
                            .setMessage(logoutHint)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                scope.launch { UserSession.logout() }
                            }
                            .show()
                    }
                )
            }
        }
    }
}

/**
 * A fixed 78dp tile that takes an equal share of the row through weight. Box children stack, so
 * the title is drawn over the cropped background image, 22dp from its top-left corner.
 */
@Composable
private fun RowScope.Menu(
    bgRes: Int, title: String, click: () -> Unit,
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .noRippleClickable(click)
            .height(78.dp)
    ) {
        Image(
            painter = painterResource(bgRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 22.dp, top = 22.dp),
            style = TextStyle(
                color = AppColors.text(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * A settings row with a ripple click: icon, title, then a weighted spacer that pushes the arrow to
 * the far right. The clickable modifier comes before the 11dp padding, so the whole padded row
 * responds to taps.
 */
@Composable
fun IconMenuItem(
    iconRes: Int, title: String, click: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { click() }
            .padding(11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        RowSpacer(11.dp)
        Text(
            text = title,
            modifier = Modifier,
            color = AppColors.text(),
            fontSize = 16.sp
        )
        RowSpacer(0.dp, Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.ic_arrow_more),
            contentDescription = null,
            modifier = Modifier.size(width = 12.dp, height = 12.dp)
        )
    }
}
