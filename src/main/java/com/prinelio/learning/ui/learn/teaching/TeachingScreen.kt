/*
 * Composables for the teaching route. TeachingProvider builds a TeachingViewModel for the class id
 * and provides it, along with a shared sign flag, to the screen content through composition
 * locals. Every other composable here reads the model from LocalTeachingViewModel and sends its
 * clicks through dispatch. The sign prompt appears only while the course intro asks for a sign-in.
 * The teaching screen feeds the video player from the learning node, watches its position, saves
 * that position every minute and on leaving, and lists the chapters below. Item rows dispatch
 * SelectItem and highlight the row whose id matches selectedItemId.
 */
package com.prinelio.learning.ui.learn.teaching

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.brasano.openQuestion
import app.player.VideoSource
import app.theme.AppColors
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import com.kongzue.dialogx.dialogs.CustomDialog
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section
import com.prinelio.learning.player.CustomPlayer
import com.prinelio.learning.player.rememberVideoPlayerState
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import course.navigation.TeachingAction
import course.navigation.TeachingComposables
import course.navigation.TeachingViewState
import kotlinx.coroutines.delay

/** The teaching page's view model, provided by [TeachingProvider]. */
val LocalTeachingViewModel = staticCompositionLocalOf<TeachingViewModel> { error("No TeachingViewModel provided") }

/** Set once the in-video question that paused playback has been passed (the screen then marks its group done). */
val LocalSignState = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(false) }

/** The "teaching" route: the course of [teachingClassId] with its video, chapters and sign-in ([learningCode] is the native lesson screen's, not needed here). */
@Composable
fun TeachingProvider(teachingClassId: String, learningCode: String) {
    // viewModel() returns the model already held by the owner, so the factory, and with it
    // teachingClassId, is used only on first creation.
    val viewModel: TeachingViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        // The factory returns a TeachingViewModel whatever class is asked for, hence the unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = TeachingViewModel(teachingClassId) as T
    })
    // The sign flag is kept with rememberSaveable and is shared with every reader of
    // LocalSignState below.
    CompositionLocalProvider(
        LocalTeachingViewModel provides viewModel,
        LocalSignState provides rememberSaveable { FlagStateFactory() },
    ) {
        TeachingComposables.screenContent()
    }
}

/**
 * Both getters return the current state unchanged.
 */
fun getChapterListViewState(viewState: State<TeachingViewState>) = viewState.value

fun getPlayViewState(viewState: State<TeachingViewState>) = viewState.value

/** Asks for today's sign-in while the course wants one; signing in (ExitPage) closes it. */
@Composable
fun showSignPrompt() {
    val viewModel = LocalTeachingViewModel.current
    val intro = viewModel.state.collectAsState().value.courseIntro
    // Becomes true once the user cancels or dismisses. The prompt then stays hidden for as long as
    // this flag is kept.
    val isCheck = rememberSaveable { FlagStateFactory() }
    val noteDialog = remember { mutableStateOf<CustomDialog?>(null) }
    // Keyed on the model, so event collection restarts only if a different model is provided.
    LaunchedEffect(viewModel) { viewModel.collectEvents(NoteEffectHandler(isCheck, noteDialog)) }
    // Nothing is shown until the intro has loaded, nor when it needs no sign-in, is closed, or the
    // prompt was already dismissed.
    if (intro == null || !intro.isNeedSign || intro.isClose || isCheck.value) return
    // The confirm button only dispatches CheckInAction and leaves the dialog up; closing it after
    // sign-in is left to the events collected above.
    AlertDialog(
        onDismissRequest = { isCheck.value = true },
        title = { Text("每日签到") },
        text = { Text("连续签到${intro.continuousSignCount}次，本月累计签到${intro.totalSignCount}次") },
        confirmButton = { TextButton(onClick = CheckInActionHandler(viewModel)) { Text("立即签到") } },
        dismissButton = { TextButton(onClick = { isCheck.value = true }) { Text("取消") } },
    )
}

/** The player over the chapter list. Playback stops at each question group's time; progress is saved each minute and on leaving. */
@Composable
fun showTeachingScreen() {
    val viewModel = LocalTeachingViewModel.current
    val viewState = viewModel.state.collectAsState()
    val player = rememberVideoPlayerState()
    val playerState = player.state.collectAsState()
    val scope = rememberCoroutineScope()
    // These holders use remember, not rememberSaveable, so they start over whenever the screen
    // re-enters composition.
    val currentGroup = remember { CurrentGroupStateFactory() }
    val answeredGroups = remember { AnsweredGroupsFactory() }
    val selectedIndex = remember { SelectedIndexStateFactory() }
    val popupPending = LocalSignState.current
    val node = viewState.value.learningNode
    // Restarts for each new learning node. A null node or a node without a video URL leaves the
    // player as it was.
    LaunchedEffect(node) {
        val url = node?.getVideoUrl() ?: return@LaunchedEffect
        // The resume position is set before the new source, so playback starts where the node was
        // last saved.
        player.seekOnStart(node.getLastVideoPosition())
        player.setSource(VideoSource.Network(url, title = node.itemObj.detailTitle))
        // Seeking is allowed only once the node has been watched to the end.
        player.setTouchEnabled(node.isComplete())
    }
    LaunchedEffect(player) {
        // snapshotFlow emits on every change of currentPositionMs. The collector gets all the
        // holders it needs to stop at a question group.
        snapshotFlow { playerState.value.currentPositionMs }.collect(
            PlaybackTimeCollector(selectedIndex, popupPending, currentGroup, player, playerState, viewModel, scope, viewState, answeredGroups)
        )
    }
    LaunchedEffect(player) {
        // Runs until the player key changes or the screen leaves composition, and saves the
        // position every 60 seconds.
        while (true) {
            delay(60_000)
            viewModel.dispatch(TeachingAction.SaveVideoPosition(PlayerPositionProvider(playerState)()))
        }
    }
    DisposableEffect(player) {
        // Saves the position once more before releasing the player, so progress since the last
        // minute tick is kept.
        onDispose {
            viewModel.dispatch(TeachingAction.SaveVideoPosition(PlayerPositionProvider(playerState)()))
            player.onDestroy()
        }
    }
    Column(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                CustomPlayer(context).also {
                    // The player's own title and back button are hidden.
                    it.titleTextView.visibility = android.view.View.GONE
                    it.backButton.visibility = android.view.View.GONE
                    // The factory context is cast to Activity, which it must be for this cast to
                    // succeed.
                    player.attachPlayer(it, OrientationUtils(context as Activity, it))
                    // Redo opens the group whose time was last reached again.
                    player.setRedoClickListener {
                        val group = currentGroup.value
                        val courseId = viewModel.courseId
                        // Redo does nothing until a group's time has been reached and the course
                        // id is known.
                        if (group != null && courseId != null) openQuestion(group, courseId, viewState.value.nodeId)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        )
        // The chapter list is empty until the course intro has loaded.
        val chapters = viewState.value.courseIntro?.chapterList.orEmpty()
        // A single offset state is shared by every chapter item.
        val offset = remember { ZeroIntState() }
        LazyColumn(Modifier.weight(1f).background(Color.White)) {
            // Each chapter is keyed by its id, or by its position when the id is null. For
            // example, the third chapter without an id gets key 2.
            items(
                chapters.size,
                key = ItemKeyProvider({ (it as Chapter).id ?: chapters.indexOf(it) }, chapters),
                contentType = ItemContentTypeProvider(NullContentType, chapters),
            ) { index ->
                with(ChapterItem(chapters, viewState, offset)) { Content(index) }
            }
        }
    }
}

/** Adds a note to this course. */
@Composable
fun showTeachingFab() {
    val navController = LocalNavController.current
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        // Opens the "addNote" destination on the nav controller from LocalNavController.
        FloatingActionButton(onClick = { navController.navigate("addNote") }, backgroundColor = AppColors.primary) {
            Text("+", color = Color.White, fontSize = 24.sp)
        }
    }
}

@Composable
fun showChapterTitleRow(title: String, isExpanded: MutableState<Boolean>) {
    // The whole row toggles the chapter between expanded and collapsed.
    Row(
        Modifier.fillMaxWidth().clickable { isExpanded.value = !isExpanded.value }.padding(13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = AppColors.titleColor(), fontSize = 16.sp)
        Text(if (isExpanded.value) "收起" else "展开", color = Color.Gray, fontSize = 13.sp)
    }
}

@Composable
fun showSectionHeader(title: String) {
    Text(title, Modifier.padding(horizontal = 13.dp, vertical = 8.dp), color = AppColors.titleColor(), fontSize = 14.sp)
}

/** One item: its type and title, highlighted while selected; a tap plays it. */
@Composable
fun showItemRow(modifier: Modifier, chapter: Chapter, section: Section, item: Item, isLast: Boolean) {
    val viewModel = LocalTeachingViewModel.current
    // Every row collects the state, so a change of selectedItemId recomposes the rows to move the
    // highlight.
    val selected = viewModel.state.collectAsState().value.selectedItemId == item.id
    val type = item.getItemWareType()
    // The last item of a section gets 16 dp of bottom padding instead of 8.
    Row(
        modifier.fillMaxWidth()
            .background(if (selected) Color(0xFFEFF5FF) else Color.Transparent)
            .clickable { viewModel.dispatch(TeachingAction.SelectItem(item)) }
            .padding(start = 26.dp, end = 13.dp, top = 8.dp, bottom = if (isLast) 16.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(type.titleRes), color = AppColors.primary, fontSize = 12.sp)
        Text(item.title ?: "", Modifier.padding(start = 8.dp).weight(1f), fontSize = 14.sp,
            color = if (selected) AppColors.primary else AppColors.titleColor())
        // Only video items show a duration, and a missing duration shows as empty text.
        if (type == Item.ItemWareType.Video) Text(item.getVideoTime() ?: "", color = Color.Gray, fontSize = 12.sp)
    }
}
