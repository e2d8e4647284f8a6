/*
 * Builds the add-note form from a top bar, title and tag text fields and a multi-line content
 * editor, with AddNoteScreen below a divider. The title and tag fields read and write MutableState
 * objects taken from the TitleLocal and TagLocal composition locals. The content editor is an
 * inflated Android EditText that writes into the state from ContentLocal. Each field limits its
 * length: 45 characters for title and tag, 200 for content.
 */
package app.note.detail

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.AppTopBar
import app.compose.Divider
import app.compose.columnGap
import app.time.GlobalStateProvider
import app.time.StringUtils
import com.prinelio.learning.R

object AddNoteComposables {
    @Composable
    private fun content(
        modifier: Modifier = Modifier,
        hint: String,
        sState: MutableState<String>
    ) {
        Column(modifier = modifier.padding(horizontal = 15.dp, vertical = 0.dp)) {
            // The label text is empty but still shows the required mark.
            LabelResource(
                text = "",
                isRequired = true
            )
            columnGap(15.dp)
            AndroidView(
                factory = { context ->
                    val view = LayoutInflater.from(context).inflate(R.layout.view_note_edittext, null)
                    val et: AppCompatEditText = view.findViewById(R.id.et)
                    et.hint = hint
                    // Rejected input is dropped; total length is capped at 200
                    et.filters = arrayOf(InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned, _: Int, _: Int ->
                        if (StringUtils.isRejectedInput(source.toString())) "" else source
                    }, InputFilter.LengthFilter(200))
                    et.addTextChangedListener(object : TextWatcher {
                        // Only afterTextChanged does any work; the other two TextWatcher callbacks
                        // stay empty.
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Called after every edit, so sState always holds the EditText's full
                            // current text.
                            sState.value = s.toString()
                        }
                    })
                    view
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    /**
     * A composable lambda value rather than a function, so callers invoke it as addNoteScreen();
     * it reads the nav controller from a composition local for the top bar.
     */
    val addNoteScreen = @Composable {
        val navController = GlobalStateProvider.navControllerLocal.current
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                AppTopBar(navController = navController, title = "")
                columnGap(15.dp)
                // weight(1f) gives the form all height left after the top bar, so the divider and
                // AddNoteScreen sit at the bottom.
                Column(Modifier.weight(1f)) {
                    // Title field: optional, single line, at most 45 characters.
                    InputFieldRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 80.dp),
                        state = TitleLocal.current,
                        placeHolder = "",
                        title = "",
                        maxLength = 45
                    )
                    columnGap(15.dp)
                    // Tag field: required and multi-line, also capped at 45 characters.
                    InputFieldRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 80.dp),
                        state = TagLocal.current,
                        placeHolder = "",
                        title = "",
                        isRequired = true,
                        singleLine = false,
                        maxLength = 45
                    )
                    columnGap(15.dp)
                    // Its own weight(1f) lets the content editor fill the height left in the form
                    // column below the tag field.
                    content(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "",
                        ContentLocal.current
                    )
                }
                Divider()
                AddNoteScreen()
            }
        }
    }

    /** A form field's label, with the required mark when [isRequired]. */
    @Composable
    private fun LabelResource(text: String, isRequired: Boolean) = TitleLabelContent(title = text, isMustFillIn = isRequired)

    /** A labelled text field that keeps at most [maxLength] characters. */
    @Composable
    private fun InputFieldRow(
        modifier: Modifier, state: MutableState<String>, placeHolder: String, title: String,
        isRequired: Boolean = false, singleLine: Boolean = true, maxLength: Int
    ) {
        // The caller's modifier goes to the TextField, while this Column only adds horizontal
        // padding.
        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            LabelResource(text = title, isRequired = isRequired)
            // An edit that would exceed maxLength is dropped whole rather than cut down: with
            // maxLength 45 and 44 characters stored, pasting 3 characters gives 47, so the state
            // stays at 44.
            TextField(value = state.value, onValueChange = { if (it.length <= maxLength) state.value = it }, modifier = modifier,
                placeholder = { Text(placeHolder) }, singleLine = singleLine)
        }
    }

    /**
     * A composable that renders nothing.
     */
    val emptyPlaceholder: @Composable () -> Unit = {

    }
}
