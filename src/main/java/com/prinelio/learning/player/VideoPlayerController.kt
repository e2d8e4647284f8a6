/*
 * Creates a PlayerController for Compose that outlives recomposition and saved-state restoration.
 * Only its VideoPlayerState is saved; on restore a new controller is built from that state with
 * the current context and coroutine scope.
 */
package com.prinelio.learning.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.player.PlayerController

@Composable
fun rememberVideoPlayerState(
    initialState: VideoPlayerState = VideoPlayerState()
): PlayerController {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // When context or coroutineScope changes, the remembered controller is discarded and the
    // lambda builds a new one.
    return rememberSaveable(
        inputs = arrayOf(context, coroutineScope),
        saver = object : Saver<PlayerController, VideoPlayerState> {

            override fun restore(
                value: VideoPlayerState
            ) = PlayerController(
                context = context,
                scope = coroutineScope,
                initialState = value
            )

            // Saving reads the controller's current state value, so restore resumes from that
            // state rather than from initialState.
            override fun SaverScope.save(value: PlayerController): VideoPlayerState = value.state.value
        }
    ) {
        PlayerController(
            context = context,
            scope = coroutineScope,
            initialState = initialState
        )
    }
}
