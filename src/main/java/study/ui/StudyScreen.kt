/*
 * Builds the Study tab in Compose: a title bar with the join and download entries, and the course
 * list with its type filter, pull-to-refresh and retry. Under these sit two course cards, a
 * sold-out dialog and a classroom opener. The screen reads StudyViewModel's two paging flows, its
 * selected tab and its view state, and talks back to it through dispatch and its event collectors.
 * Clicks are small action objects such as ToggleWindowAction and RefreshCoursesAction, built again
 * on each composition. Any state these need is passed in, often as a remembered holder that layout
 * callbacks keep current.
 */
package study.ui

import android.content.Context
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.StateContent
import app.refresh.Refresh
import app.refresh.rememberRefreshState
import app.theme.AppColors
import app.theme.Dimens
import app.time.GlobalStateProvider
import coil.compose.AsyncImage
import com.journeyapps.barcodescanner.ScanOptions
import com.prinelio.learning.R
import com.prinelio.learning.common.BaseComposeActivity
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.popup.InputCodePopWindow
import com.prinelio.learning.popup.PublishPopWindow
import com.prinelio.learning.ui.classInfo.ClassroomInfoActivity
import com.prinelio.learning.ui.classInfo.HaveClassActivity
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.study.StudyViewModel
import reveal.RevealValue
import kotlin.math.roundToInt

/** The Study tab's title bar: its title, joining a classroom (by its code or by scanning it) and the download centre. */
@Composable
internal fun toolbarContent() {
    // The nav controller comes from a composition local and is used here only by the download
    // action.
    val navController = GlobalStateProvider.navControllerLocal.current
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException when the composition provides no owner. The owner
    // is captured so that the code-entry callback looks the view model up only when a code is
    // entered, not during composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) // the Study screen's view model, made when first needed
    // Holds the add icon's top-left corner in window pixels and is rewritten on every layout pass.
    // It starts at Offset.Zero, so it is only meaningful after the first layout.
    val iconLocation = remember { mutableStateOf(Offset.Zero) }
    // Both pop-ups survive recomposition in remembered holders. A holder is filled on a tap only
    // while its value is null, so a window once built is reused with its first listener.
    val publishPopWindow = remember { mutableStateOf(PublishPopWindowDefault()) }
    val inputCodePopWindow = remember { mutableStateOf(InputCodePopWindowDefault()) }
    Row(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(AppColors.headerGradientStart(), AppColors.gradientEnd())))
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = Dimens.screenPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all free width, which pushes both icons to the row's end.
        Text(stringResource(R.string.study), color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
        Image(
            painterResource(R.drawable.icon_add), stringResource(R.string.label_btn_join),
            Modifier.padding(end = 16.dp).size(22.dp).onGloballyPositioned { iconLocation.value = it.positionInWindow() }.clickable {
                // The popup and its click listener are built on the first tap that finds no
                // window, and every later tap reuses that same instance.
                publishPopWindow.value = publishPopWindow.value ?: PublishPopWindow(context).apply {
                    // An id of R.id.tvScan launches the barcode scanner through the activity's
                    // launcher; the cast throws ClassCastException unless the context is a
                    // BaseComposeActivity. Any other id shows the code-entry popup, built once and
                    // then reused. Its callback gets StudyViewModel from owner at call time and
                    // dispatches OfflineClassInfoByCode with the code and an OnClassSelected
                    // holding the window, context and code.
                    setClickListener { id ->
                        if (id == R.id.tvScan) (context as BaseComposeActivity).barcodeLauncher.launch(ScanOptions())
                        else inputCodePopWindow.value = (inputCodePopWindow.value ?: InputCodePopWindow(context) { code, window ->
                            ViewModelProvider(owner)[StudyViewModel::class.java].dispatch(ClassEvent.OfflineClassInfoByCode(code, OnClassSelected(window, context, code)))
                        }).apply { showPopupWindow() }
                    }
                }
                // The action is built and run at once on every tap. It gets the holder rather than
                // its value, so it can read the latest icon position.
                PopupPositionAction(publishPopWindow.value, iconLocation)()
            }
        )
        // As the last item in the row, the download icon has no end padding. Its click goes to
        // OpenDownloadManagerAction with the nav controller.
        Image(
            painterResource(R.drawable.icon_download), stringResource(R.string.label_tv_download),
            Modifier.size(22.dp).clickable(onClick = OpenDownloadManagerAction(navController))
        )
    }
}

/** The signed-in Study tab: the course-type filter and the list of my courses of that type. */
@Composable
internal fun studyScreenContent(vm: StudyViewModel = viewModel()) {
    val context = LocalContext.current
    // Both paging lists are collected whichever course type is selected, because the event
    // handlers, the refresh action and the list all take both.
    val mixCourseItems = vm.courseFlow.collectAsLazyPagingItems()
    val digitalCourseItems = vm.digitalCourseFlow.collectAsLazyPagingItems()
    val currentCourseType = vm.selectedTab.collectAsState()
    val viewState = vm.state.collectAsState()
    // Starts as Int 0, then holds the filter row's bottom edge in window pixels as a Float, e.g.
    // 240f for a row ending 240 px down. ToggleWindowAction receives the holder and reads it when
    // the row is tapped.
    val windowOffsetY = remember { mutableStateOf<Number>(0) }
    // Each effect is keyed on vm alone, so its collector starts once per view model and keeps the
    // handler built at that start. Recomposition does not rebuild it, and the collector is
    // cancelled when this content leaves the composition.
    LaunchedEffect(vm) { vm.collectEvents(StudyEventHandler(context, vm, digitalCourseItems, mixCourseItems)) }
    // The handler gets the currentCourseType State object, not its value, so it can read the tab
    // that is selected when an event arrives.
    LaunchedEffect(vm) { subscribeStudyEvent(false, RefreshMixCourseHandler(vm, mixCourseItems, currentCourseType)) }
    LaunchedEffect(vm) { subscribeCourseEvent(false, RefreshDigitalCourseHandler(vm, digitalCourseItems, currentCourseType)) }
    Column(Modifier.fillMaxSize()) {
        // onGloballyPositioned comes before padding in the chain, so the bounds it reports include
        // the row's padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .onGloballyPositioned { windowOffsetY.value = it.boundsInWindow().bottom }
                .clickable(onClick = ToggleWindowAction(vm, windowOffsetY))
                .padding(horizontal = Dimens.screenPadding, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(vm.getTitle(), color = AppColors.textPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Image(painterResource(R.drawable.ic_arrow_more), null, Modifier.padding(start = 4.dp).size(8.dp))
        }
        // One action serves both pull-to-refresh and the error layout's retry, so both reload in
        // the same way.
        val refresh = RefreshCoursesAction(vm, mixCourseItems, digitalCourseItems, currentCourseType)
        // The refresh indicator follows viewState.swipeRefreshState. StateContent picks the
        // content, loading or error layout from layoutState.
        Refresh(rememberRefreshState(viewState.value.swipeRefreshState), onRefresh = refresh) {
            StateContent(modifier = Modifier.fillMaxSize(), layoutState = viewState.value.layoutState, onRetry = refresh) {
                // The list object is built on each recomposition and invoked at once inside the
                // StateContent scope.
                CourseListComposable(mixCourseItems, digitalCourseItems, currentCourseType, context, viewState, vm)()
            }
        }
    }
}

/** One course of my list: cover, title, class, term and teacher; live courses get a button to their lesson plan. */
@Composable
internal fun courseInfoContent(
    title: String, imageUrl: String, theClass: String, className: String, term: String, teacher: String,
    isTest: Boolean, isOfflineCourse: Boolean, openFlag: Int?, isLive: Boolean, learningCode: String?,
    onLiveClick: () -> Unit, onClick: () -> Unit,
) {
    // clickable comes after clip and background but before the inner padding, so the ripple fills
    // the rounded card, including its 10 dp inset.
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding, vertical = 6.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(10.dp)
    ) {
        AsyncImage(imageUrl, null, Modifier.size(112.dp, 72.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
        Column(Modifier.padding(start = 10.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(title, color = AppColors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Empty parts are dropped before joining, e.g. "" and "Class 2" give "Class 2". When
            // both are empty the line is empty, but the Text still takes its place.
            Text(listOf(theClass, className).filter { it.isNotEmpty() }.joinToString(" "), color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1)
            Text(listOf(term, teacher).filter { it.isNotEmpty() }.joinToString(" "), color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1)
            // isTest takes priority. The not-open tip shows only when openFlag is exactly 0 and
            // the course is not offline; a null or any other flag shows neither.
            when {
                isTest -> Text("考试", color = AppColors.accent, fontSize = 12.sp)
                openFlag == 0 && !isOfflineCourse -> Text(stringResource(R.string.no_open_course_tips), color = AppColors.textSecondary, fontSize = 12.sp)
            }
        }
        // The live button's clickable sits inside the row's own clickable, so a tap on it runs
        // onLiveClick.
        if (isLive) Text(
            stringResource(R.string.live_plan), color = Color.White, fontSize = 12.sp,
            modifier = Modifier.align(Alignment.CenterVertically).clip(RoundedCornerShape(12.dp))
                .background(AppColors.accent).clickable(onClick = onLiveClick).padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
}

/** A digital courseware of my list: a tap opens it, swiping left reveals its remove button. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun courseCard(model: DigitalCourseModel, vm: StudyViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null id is passed on as an empty string to both the remove and the open actions.
    val id = model.id ?: ""
    val revealState = rememberSwipeableState(RevealValue.Default)
    // 80 dp in pixels at the current density, e.g. 240 px at density 3. It matches the remove
    // button's 80 dp width, so the fully revealed anchor uncovers exactly that button.
    val revealPx = with(LocalDensity.current) { 80.dp.toPx() }
    Box(Modifier.padding(horizontal = Dimens.screenPadding, vertical = 6.dp).clip(RoundedCornerShape(6.dp)).fillMaxWidth()) {
        // Drawn first in the Box, the remove label lies under the row and shows only as the row
        // slides left. The 36 dp top padding lowers the text within the 92 dp height.
        Text(
            "移除", color = Color.White, fontSize = 14.sp,
            modifier = Modifier.align(Alignment.CenterEnd).background(AppColors.errorColor()).width(80.dp).height(92.dp)
                .removeClickModifier(scope, context, revealState, vm, id).padding(top = 36.dp),
        )
        Row(
            modifier = Modifier
                .offset { IntOffset(revealState.offset.value.roundToInt(), 0) }
                .swipeable(revealState, mapOf(0f to RevealValue.Default, -revealPx to RevealValue.FullyRevealedStart), androidx.compose.foundation.gestures.Orientation.Horizontal, thresholds = { _, _ -> FractionalThreshold(0.5f) })
                .background(Color.White)
                .fillMaxWidth()
                .then(Modifier.composed { ClickableCourseModifier(context, model, vm, id).invoke(this, currentComposer, 0) })
                .padding(10.dp)
        ) {
            AsyncImage(model.appUrl, null, Modifier.size(112.dp, 72.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
            Column(Modifier.padding(start = 10.dp).weight(1f)) {
                // A null name shows as empty text rather than hiding the line.
                Text(model.coursewareName ?: "", color = AppColors.textPrimary, fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(6.dp))
                // listOfNotNull drops nulls but keeps empty strings. For example, "Ch 1" and a
                // null section give "Ch 1", while "Ch 1" and "" give "Ch 1 " with a trailing
                // space.
                Text(listOfNotNull(model.chapterName, model.sectionName).joinToString(" "), color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}

/** Tells that the courseware [id] is off the shelf, and offers to remove it from my list. */
internal fun showSoldOutDialogContent(context: Context, viewModel: StudyViewModel, id: String) {
    val dialog = YesOrNoDialog(context)
    dialog.title = context.getString(R.string.remove_dc_title)
    dialog.message = context.getString(R.string.dc_sold_out_tips)
    // The dialog has no close button, so its own buttons are the only choices offered.
    dialog.closeVisible = false
    // Confirming runs DismissAndRemoveAction with this dialog, the view model and the courseware
    // id.
    dialog.confirmCallback = DismissAndRemoveAction(dialog, viewModel, id)
    dialog.showPopupWindow()
}

/** Opens the classroom of [code]: the big-class room ([classId]) when [flag], else the classroom's info page. */
internal fun openClassroom(context: Context, code: String, classId: String, flag: Boolean) {
    // classId is used only when flag is true; the info page is opened by code alone.
    if (flag) HaveClassActivity.start(context, classId, code) else ClassroomInfoActivity.start(context, code)
}
