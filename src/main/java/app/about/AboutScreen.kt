/*
 * Shows the about page: a top bar, the app logo and version name, and one tappable row that starts
 * a manual update check. A tap runs the check on an IO coroutine inside a loading dialog. When the
 * check returns without throwing, it flips isCheck, which restarts the LaunchedEffect at the end.
 * That effect fetches the latest version code and sets isShowNew, which decides whether a "new"
 * badge appears in the row.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppTopBar
import app.compose.columnGap
import app.compose.rowGap
import logging.Logger
import app.theme.AppColors
import app.theme.advancedShadow
import app.time.GlobalStateProvider
import app.time.UiDialogs
import app.time.UpdateChecker
import toast.showToast
import com.prinelio.learning.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

var aboutScreenValue: Int = 0

@Composable
fun AboutScreen() {
    val navController = GlobalStateProvider.navControllerLocal.current
    // Kept with rememberSaveable so the badge flag survives configuration changes. It stays false
    // until the effect below reports a newer version code.
    val isShowNew = rememberSaveable {
        mutableStateOf(false)
    }
    // Tied to this composable, so a check launched from the row click is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Only changes of this value matter, not the value itself. Each toggle, true to false as well
    // as false to true, is a new key for the effect below and restarts it.
    val isCheck = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTopBar(
            navController,
            title = "关于云学"
        )
        Box(modifier = Modifier.fillMaxSize().background(AppColors.background())) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                columnGap(30.dp)
                Image(
                    painter = painterResource(id = R.drawable.ic_app_logo),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )
                columnGap(15.dp)
                Text(text = UpdateChecker.versionName, color = AppColors.textPrimary(), fontSize = 16.sp)

                columnGap(144.dp)

                // Modifier order matters here: the shadow is drawn before clip, so it is not cut
                // off. Clip and background come before clickable, so the ripple stays inside the
                // rounded shape. The last padding sits inside the touch area, which enlarges the
                // tappable region.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .advancedShadow(
                            color = AppColors.shadowColor(),
                            alpha = 0.1f,
                            cornersRadius = 6.dp,
                            shadowBlurRadius = 10.dp,
                            offsetY = 3.dp
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxWidth()
                        .background(Color.White)
                        .clickable {

                            // The update check and the loading dialog run off the main thread.
                            coroutineScope.launch(Dispatchers.IO) {
                                UiDialogs.showLoading(true, "正在检查新版本...")
                                runCatching {
                                    // The lambda only shows a toast saying the app is already
                                    // current. When it is called is decided by UpdateChecker.
                                    UpdateChecker.checkForUpdate(isForceShowDialog = true) {
                                        showToast("已经是最新版本")
                                    }
                                    // Reached only when checkForUpdate returns normally, so a
                                    // failed check does not trigger a badge refresh.
                                    isCheck.value = !isCheck.value
                                }.onFailure {
                                    showToast("检查版本失败")
                                }
                                // Placed after runCatching so the loading dialog is dismissed on
                                // both the success and failure paths.
                                UiDialogs.showLoading(false)
                            }

                        }
                        .padding(horizontal = 15.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(text = "检查更新", color = AppColors.textPrimary(), fontSize = 16.sp)
                    // Takes all leftover width, pushing the secondary text, badge and arrow to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(text = "获取最新版本", color = AppColors.textSecondary(), fontSize = 16.sp)
                    if (isShowNew.value) {
                        rowGap(8.dp)
                        Image(
                            painter = painterResource(id = R.drawable.ic_new),
                            contentDescription = null,
                            modifier = Modifier.size(width = 32.dp, height = 17.dp)
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_more),
                        contentDescription = null,
                        modifier = Modifier.height(12.dp),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(Color(0XFFACB0B7))
                    )
                }

            }

        }
    }
    // Re-reads the latest version code each time a manual check has finished
    LaunchedEffect(isCheck.value){
        // Also runs once on first composition, so the badge is evaluated as soon as the screen
        // opens.
        Logger.log("版本标识符更新")
        launch(Dispatchers.IO) {
            // A null result returns early and leaves the previous badge state unchanged. For
            // example, a fetched code of 12 against a current code of 11 sets the flag to true.
            // Equal codes set it to false.
            val resultVersionCode = UpdateChecker.fetchVersionCode() ?: return@launch
            isShowNew.value = resultVersionCode > UpdateChecker.versionCode
        }
    }
}
