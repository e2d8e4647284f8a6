/*
 * Builds the note detail page as a full-size column on the page background, with a top bar stacked
 * above the detail body.
 */
package app.note.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.AppTopBar
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.theme.AppColors

object NoteDetailScreen {

    /**
     * Held as a composable lambda value so the screen can be passed around and invoked where it is
     * needed.
     */
    val content = @Composable {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AppTopBar(
                navController = LocalNavController.current,
                title = "笔记详情"
            )

            NoteDetailScreen()
        }
    }
}
