/*
 * Two composables wrap BasicTextField in a row with an optional leading icon, a text area that
 * stretches, and an optional trailing icon. The placeholder text shows only while the current text
 * is empty. The typed text and the placeholder both copy the ambient text style, each with its own
 * color and the given font size. The first takes a TextFieldValue and is always single line. The
 * second reads a MutableState<String> and can grow to many lines.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit

/**
 * Keeps no state of its own, so the caller must pass each TextFieldValue given to onValueChange
 * back in as textFieldValue, or typing shows no change. The same modifier is applied twice, once
 * to the field with fillMaxWidth and again to the inner Row, so padding or a background placed in
 * it takes effect at both levels.
 */
@Composable
fun DecoratedTextField(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholderText: String = "Placeholder",
    fontSize: TextUnit = MaterialTheme.typography.body2.fontSize,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hintColor: Color = Color.Gray,
    textColor: Color = Color.Black,
    cursorColor:Color = Color.Black
) {
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        cursorBrush = SolidColor(cursorColor),
        textStyle = LocalTextStyle.current.copy(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null icon is skipped and takes no space in the row.
                leadingIcon?.let { it() }
                // weight(1f) gives this box all the row width the icons leave, so the trailing
                // icon sits at the far end.
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Checks the value passed in, so the hint disappears only once the caller has
                    // stored the new text.
                    if (textFieldValue.text.isEmpty()) {
                        Text(
                            text = placeholderText,
                            style = LocalTextStyle.current.copy(color = hintColor, fontSize = fontSize)
                        )
                    }
                    // Drawn after the placeholder, so the editable text and cursor lie on top of
                    // the hint in the Box.
                    innerTextField()
                }
                trailingIcon?.let { it() }
            }
        })
}

/**
 * Reads value.value but never writes it, so onValueChange must update the state for typed text to
 * appear. Reading it during composition makes this composable recompose whenever the state
 * changes.
 */
@Composable
fun DecoratedStringField(
    value: MutableState<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholderText: String = "Placeholder",
    fontSize: TextUnit = MaterialTheme.typography.body2.fontSize,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hintColor: Color = Color.Gray,
    textColor: Color = Color.Black,
    cursorColor:Color = Color.Black,
    isSingleLine:Boolean = true,
) {
    BasicTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        cursorBrush = SolidColor(cursorColor),
        textStyle = LocalTextStyle.current.copy(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = isSingleLine,
        maxLines = when(isSingleLine){true->1 else->Int.MAX_VALUE},
        decorationBox = { innerTextField ->
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.let { it() }
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Like the TextFieldValue version, the hint follows the stored state rather
                    // than the keystrokes.
                    if (value.value.isEmpty()) {
                        Text(
                            text = placeholderText,
                            style = LocalTextStyle.current.copy(color = hintColor, fontSize = fontSize)
                        )
                    }
                    innerTextField()
                }
                trailingIcon?.let { it() }
            }
        })
}
