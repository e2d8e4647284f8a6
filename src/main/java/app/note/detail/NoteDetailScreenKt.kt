/*
 * Shows one note's details inside a loading, error and retry wrapper. NoteDetailRoute builds or
 * reuses a NoteDetailViewModel for the given course and node ids and provides it through a
 * composition local. NoteDetailScreen reads that model, collects its state and chooses a layout
 * state from it. A retry dispatches a refresh action back to the model. Once a note is present,
 * NoteDetailContent renders its HTML title and body as plain text, with the author's avatar, name
 * and creation date.
 */
package app.note.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.NoteModel
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.learn.note.NoteDetailViewModel
import com.prinelio.learning.ui.learn.note.NoteDetailViewModelFactory
import com.prinelio.learning.ui.widget.LayoutState
import app.theme.AppColors
import app.compose.StateContent
import app.compose.columnGap
import app.compose.rowGap

/**
 * When no provider wraps a reader, the default lambda builds a separate model, not the one
 * NoteDetailRoute creates, so NoteDetailScreen must run inside the route's
 * CompositionLocalProvider.
 */
val LocalNoteDetailViewModel =
    compositionLocalOf { NoteDetailViewModel("", "") }


@Composable
fun NoteDetailScreen() {
    val vm = LocalNoteDetailViewModel.current
    // collectAsState recomposes this screen each time the model's state flow emits a new value.
    val stateState = vm.state.collectAsState()

    StateContent(
        // Only an error without any loaded note is shown as the error layout
        layoutState = when {
            // The note is checked before the loading flag, so a note that is already shown stays
            // visible during a refresh or after a failed reload.
            stateState.value.item != null -> {
                LayoutState.Success
            }
            stateState.value.isLoading -> {
                LayoutState.Loading
            }
            else -> {
                LayoutState.Error
            }
        },
        onRetry = {
            vm.dispatch(NoteRefreshAction.Refresh)
        }
    ) {
        // The content lambda draws nothing while no note is loaded, so it is safe for the loading
        // and error layouts.
        if (stateState.value.item != null) {
            NoteDetailContent(stateState.value.item!!)
        }
    }
}

@Composable
fun NoteDetailRoute(
    courseId: String,
    nodeId: String,
) {
    val owner = LocalViewModelStoreOwner.current
    // Throws IllegalStateException when the composition has no ViewModelStoreOwner.
    checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val factory = NoteDetailViewModelFactory(courseId, nodeId)
    // The factory is used only when the owner's store has no NoteDetailViewModel yet under the
    // default key. Later recompositions get the same instance back, even if other ids are passed
    // in.
    val vm: NoteDetailViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = factory
    )
    CompositionLocalProvider(
        LocalNoteDetailViewModel provides vm
    ) {
        NoteDetailScreen()
    }
}

@Composable
fun NoteDetailContent(
    data: NoteModel
) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Parsing the HTML and then calling toString drops all spans and keeps only the plain
            // text. Surrounding whitespace is trimmed, so a title made only of tags or spaces
            // becomes blank and falls back to the placeholder.
            val titleText = HtmlCompat.fromHtml(data.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .trim().toString()
            Text(
                text = titleText.takeIf { it.isNotBlank() } ?: "无",
                color = AppColors.titleColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 27.sp
            )

            columnGap(15.dp)

            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The avatar URL is the environment's teachingUrl with userPhoto appended as is.
                // If loading fails, the default head drawable is shown instead.
                AsyncImage(
                    AppEnvManager.env.teachingUrl + data.userPhoto,
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .clip(CircleShape),
                    error = painterResource(id = R.drawable.ic_default_head),
                    contentScale = ContentScale.Crop
                )
                rowGap(9.dp)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = data.createUsername,
                        color = AppColors.titleColor(),
                        fontSize = 15.sp
                    )
                    // createDate is shown exactly as stored, after a fixed prefix, with no date
                    // formatting.
                    Text(
                        text = "发表于${data.createDate}",
                        color = AppColors.subtitleColor(),
                        fontSize = 12.sp
                    )

                }
            }

            columnGap(21.dp)

            // Compact mode separates block elements, list items included, with single line breaks
            // rather than blank lines. The result is trimmed and falls back to the placeholder
            // when blank, in the same way as the title.
            val contentText =
                HtmlCompat.fromHtml(
                    data.content,
                    HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
                    .trim().toString()
            Text(
                text = contentText.takeIf { it.isNotBlank() } ?: "无",
                color = AppColors.contentColor(),
                fontSize = 16.sp,
                textAlign = TextAlign.Justify,
                lineHeight = 25.sp
            )
        }
    }
}
