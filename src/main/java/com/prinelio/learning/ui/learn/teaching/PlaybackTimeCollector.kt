/*
 * Receives playback positions in milliseconds and, when the whole-second position equals a group's
 * showTime, either briefly shows the redo control for an answered group or pauses, rewinds and
 * opens the question for an unanswered one. Compose state holders are shared with the caller:
 * selectedIndex records the opened group, and once popupPending is true on a later tick that group
 * is marked hasDo and appended to answeredGroups.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinelio.learning.model.teaching.QuestionGroup
import com.prinelio.learning.player.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import course.navigation.TeachingViewState
import app.player.PlayerController
import app.brasano.openQuestion

class PlaybackTimeCollector(
    private val selectedIndex: MutableState<Int>,
    private val popupPending: MutableState<Boolean>,
    private val currentGroup: MutableState<QuestionGroup?>,
    private val playerController: PlayerController,
    private val playerState: State<VideoPlayerState>,
    private val viewModel: TeachingViewModel,
    private val scope: CoroutineScope,
    private val teachingState: State<TeachingViewState>,
    private val answeredGroups: SnapshotStateList<QuestionGroup>,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        onPlaybackTime(value)
    }

    suspend fun onPlaybackTime(time: Long) {
        // The position is truncated to whole seconds, so 65400 ms becomes 65 and every emission
        // within that second matches a showTime of 65.
        val currentPosition = (time / 1000).toInt()
        // Nothing happens when there is no node or the group list is empty.
        val groups = getPlayViewState(teachingState).learningNode?.getQuestionGroupList() ?: return
        if (groups.isEmpty()) return
        // Bookkeeping for the previously opened group runs before the scan, so it is recorded even
        // when no group matches this second.
        if (selectedIndex.value != -1 && popupPending.value) {
            popupPending.value = false
            val g = groups[selectedIndex.value]
            g.hasDo = true
            answeredGroups.add(g)
        }
        for (i in groups.indices) {
            val group = groups[i]
            Logger.log("弹题 时间 ${group.showTime}")
            if (group.showTime == currentPosition) {
                currentGroup.value = group
                if (group.hasDo) {
                    // Already answered: show the redo prompt for a few seconds
                    scope.launch {
                        playerController.setRedoVisible(true)
                        // The redo control stays visible for 6000 ms and is then hidden, without
                        // blocking this collector.
                        delay(6000)
                        playerController.setRedoVisible(false)
                    }
                } else {
                    // Pause slightly before the question point and open the question
                    playerController.onPause()
                    // Seeks 3 s back, for example from 65400 to 62400 ms, so playback resumes
                    // ahead of the question point.
                    playerController.updatePosition(playerState.value.currentPositionMs - 3000L)
                    playerController.orientationUtils?.backToProtVideo()
                    playerController.setPlaying(false)
                    if (!viewModel.courseId.isNullOrBlank()) {
                        val groupId = getPlayViewState(teachingState).nodeId
                        if (!groupId.isNullOrBlank()) {
                            openQuestion(group, viewModel.courseId!!, getPlayViewState(teachingState).nodeId!!)
                        }
                    }
                    selectedIndex.value = i
                    // Only the first unanswered match is opened per emission.
                    return
                }
            }
        }
    }
}
