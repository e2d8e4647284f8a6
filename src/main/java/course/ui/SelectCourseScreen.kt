/*
 * Shows a list of courses the user can pick from, with a bottom bar that either adds the picked
 * courses or, in manage mode, deletes them. SelectStateProvider remembers one selection list and
 * one delete-mode flag and publishes them through LocalSelectState, so the top bar toggle, every
 * item and the bottom bar read and change the same state. SelectCourseScreen asks the view model
 * to load courses once the lifecycle is created and again on every later resume, then picks an
 * error, empty or success layout from the view model's state. Selection lives only in the shared
 * list, which is handed to the view model when an add or delete action is dispatched.
 */
package course.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.whenCreated
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.SelectCourseListModel
import com.prinelio.learning.ui.course.SelectCourseViewModel
import com.prinelio.learning.ui.widget.LayoutState
import app.compose.AppTopBar
import app.compose.CustomRadioButton
import app.compose.GradientContentButton
import app.compose.StateContent
import app.compose.clickable as noRippleClickable
import app.compose.rowGap
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.theme.AppColors
import toast.ToastUtils

/**
 * Has no default value: reading it outside SelectStateProvider throws with the message given here,
 * so every composable that reads it must run inside that provider.
 */
val LocalSelectState = compositionLocalOf<CourseSelectUiState> { error("no state") }

/**
 * Bottom bar for the shared selection: outside delete mode it shows the selected count and an add
 * button, in delete mode a select-all toggle and a delete button. Both buttons dispatch the live
 * selection list itself, not a snapshot of it.
 */
@Composable
fun SelectionBar(datas: List<SelectCourseListModel.Site.Course>, vm: SelectCourseViewModel = viewModel()) {
    val selectState = LocalSelectState.current
    val selectList = selectState.selectList
    val deleteMode = selectState.deleteModeFlag
    // True when every shown course is in the selection, e.g. three shown and those three selected;
    // with an empty datas list it is also true, since containsAll of an empty list holds.
    val isSelectAll = selectList.containsAll(datas)
    Box(Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.colorDivider)
    )
    Row(Modifier.background(Color.White).height(60.dp).padding(9.dp)) {
        if (!deleteMode.value) {
            // The weighted gap takes all free width, so the count and the add button sit at the
            // end of the row.
            rowGap(0.dp, Modifier.weight(1f))
            Row(
                Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.selected),color = AppColors.colorText, fontSize = 15.sp)
                Text(text = selectList.size.toString(),color = AppColors.colorPrimary, fontSize = 15.sp)
                Text(text = stringResource(R.string.course_unit),color = AppColors.colorText, fontSize = 15.sp)
            }
            rowGap(10.dp)
            val brushGradient = Brush.horizontalGradient(listOf(AppColors.colorPrimary, AppColors.colorSecondary))
            GradientContentButton(
                brushGradient,
                modifier = Modifier.width(110.dp).fillMaxHeight(),
                onClick = {
                    vm.dispatch(SelectCourseAction.Add(selectList))
                }
            ) {
                Text(text = stringResource(R.string.add_course), color = Color.White)
            }
        } else {
            // Clearing first, then refilling, makes select-all replace any partial selection with
            // exactly the shown courses, while a tap when all are already selected leaves the list
            // empty.
            CustomRadioButton(
                selected = isSelectAll,
                onClick = {
                    selectList.clear()
                    if (!isSelectAll) {
                        selectList.addAll(datas)
                    }
                })
            rowGap(5.dp)
            Text(
                text = stringResource(R.string.select_all),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // Weighted gap pushes the delete button to the end, leaving select-all at the start.
            rowGap(0.dp, Modifier.weight(1f))
            val brushGradient = Brush.horizontalGradient(listOf(AppColors.colorPrimary, AppColors.colorSecondary))
            GradientContentButton(
                brushGradient,
                modifier = Modifier.width(90.dp).fillMaxHeight(),
                onClick = {
                    vm.dispatch(SelectCourseAction.Delete(selectList))
                }
            ) {
                Text(text = stringResource(R.string.delete), color = Color.White)
            }
        }
        rowGap(8.dp)
    }
}

/**
 * Stateless card; the whole card and its radio button call the same onClick. The click modifier
 * comes after clip and before the inner padding, so the tap area is the rounded white background
 * including that padding.
 */
@Composable
fun CourseCard(
    title: String,
    imageUrl: String,
    schoolName: String,
    collegeName: String,
    teacher: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(Modifier
        .fillMaxWidth()
        .padding(horizontal = 6.dp)
        .padding(bottom = 6.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(Color.White)
        .noRippleClickable(onClick)
        .padding(6.dp)
    ) {
        ConstraintLayout {
            val (imageRow, titleText, infoColumn) = createRefs()
            Row(Modifier.constrainAs(imageRow) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }) {
                CustomRadioButton(selected = isSelected, onClick = onClick)
                rowGap(10.dp)
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(108.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleText) {
                        // The title hangs from the top of the image row and the info column from
                        // its bottom, both starting at the row's end, so the texts line up with
                        // the image's top and bottom edges.
                        top.linkTo(imageRow.top)
                        start.linkTo(imageRow.end)
                    },
                color = AppColors.colorTitle,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            Column(
                Modifier.constrainAs(infoColumn) {
                    bottom.linkTo(imageRow.bottom)
                    start.linkTo(imageRow.end)
                },
                horizontalAlignment = Alignment.Start
            ) {
                // Label and value are joined directly with no separator added here.
                val schoolText = stringResource(R.string.school_dot) + schoolName
                Text(
                    text = schoolText,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.colorText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val collegeText = stringResource(R.string.college_dot) + collegeName
                Text(
                    text = collegeText,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.colorText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val teacherText = stringResource(R.string.teacher_dot) + teacher
                Text(
                    text = teacherText,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.colorText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Binds one course to a card and toggles its membership in the shared selection list.
 */
@Composable
fun SelectableCourseItem(item: SelectCourseListModel.Site.Course) {
    val selectState = LocalSelectState.current
    val selectList = selectState.selectList
    val deleteMode = selectState.deleteModeFlag
    // Removing is always allowed. isAuth is compared with true, so a null value blocks selection
    // just like false, and the item's tips are shown instead; in delete mode any course can be
    // added.
    val onClick: () -> Unit = {
        if (selectList.contains(item)) {
            selectList.remove(item)
        } else {
            // outside delete mode only authorized courses can be selected
            if (!deleteMode.value && item.isAuth != true) {
                ToastUtils.showToast(item.tips ?: "")
            } else {
                selectList.add(item)
            }

        }
    }
    // Membership uses the course's equals, so two equal course objects count as one selected
    // entry.
    val contains = selectList.contains(item)
    CourseCard(item.name,
        item.imageUrl,
        item.schoolName,
        item.collegeName,
        item.teachers,
        contains,
        onClick
    )
}

/**
 * Both states are remembered, so they survive recomposition; the wrapper object is rebuilt on each
 * recomposition but always holds the same two remembered states.
 */
@Composable
fun SelectStateProvider(content: @Composable () -> Unit){
    val list = remember {
        mutableStateListOf<SelectCourseListModel.Site.Course>()
    }
    val deleteMode = remember {
        mutableStateOf(false)
    }
    val selectState = CourseSelectUiState(list, deleteMode)
    CompositionLocalProvider(LocalSelectState provides selectState, content = content)
}

@Composable
fun SelectCourseScreen(vm: SelectCourseViewModel = viewModel()) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on a constant, so the effect starts once when the screen enters composition and is
    // cancelled when it leaves, which also ends the resume loop below.
    LaunchedEffect(true) {
        // Local to this coroutine. Trace: created → first load; first resume → skipped; returning
        // from another screen → second resume → reload.
        var isFirstResume = true
        // Suspends until the lifecycle is at least CREATED and runs the first load;
        // repeatOnLifecycle only starts after this block returns.
        lifecycle.whenCreated {
            vm.loadCourses()
        }
        // The block is restarted each time the lifecycle comes back to RESUMED and cancelled when
        // it drops below it.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // the first resume follows the initial load, so only later ones reload
            if (!isFirstResume) {
                vm.loadCourses()
            }
            isFirstResume = false
        }
    }
    SelectStateProvider {
        val state by vm.state.collectAsState()
        Column(Modifier.fillMaxSize()) {
            AppTopBar(LocalNavController.current, stringResource(R.string.select_course_center)) {
                // The manage/cancel toggle is only offered when there is at least one course.
                // Flipping the shared flag switches the bottom bar's mode but does not clear the
                // selection, so courses picked in one mode stay picked in the other.
                if (!state.data.isNullOrEmpty()) {
                    val deleteMode = LocalSelectState.current.deleteModeFlag
                    Text(
                        text = if (deleteMode.value) stringResource(R.string.cancel) else stringResource(R.string.manage),
                        modifier = Modifier.clickable { deleteMode.value = !deleteMode.value }
                    )
                }
            }
            // Existing data wins over an error. Examples: error with 2 courses → Success; error,
            // no data, not loading → Error; no error, empty data, not loading → Empty; no error,
            // empty data, loading → Success with an empty list.
            val layoutState = when{
                state.error != null -> {
                    if (state.data.isNullOrEmpty() && !state.isLoading){
                        LayoutState.Error
                    } else {
                        LayoutState.Success
                    }
                }
                state.data.isNullOrEmpty() && !state.isLoading -> {
                    LayoutState.Empty
                }
                else -> {
                    LayoutState.Success
                }
            }
            StateContent(
                layoutState = layoutState,
                emptyMsg = stringResource(R.string.select_course_center_empty_tips),
                onRetry = SelectCourseClickAction(vm),
            ) {
                // orEmpty passes an empty list when data is null, which happens in the Success
                // case while loading.
                SuccessContent(state.data.orEmpty())
            }
        }
    }
}

/**
 * As a ColumnScope extension it can weight the list to fill the remaining height, which keeps the
 * selection bar pinned below it.
 */
@Composable
fun ColumnScope.SuccessContent(datas: List<SelectCourseListModel.Site.Course>) {
    LazyColumn(modifier = Modifier.weight(1f)) {
        // Pairs with each card's 6dp bottom padding so the gap above the first card matches the
        // gaps between cards.
        item {
            Spacer(Modifier.height(6.dp))
        }
        items(datas){
            SelectableCourseItem(it)
        }
    }

    // The bar gets the same list as the LazyColumn, so select-all covers exactly the courses
    // shown.
    SelectionBar(datas)
}
