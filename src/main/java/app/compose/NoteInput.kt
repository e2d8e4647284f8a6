/*
 * Hosts an inflated AppCompatEditText inside Compose and copies every edit into inputState through
 * StateTextWatcher. The factory applies colors, font size, hint and input filters once, when the
 * view is created. On recomposition, update reapplies only focusability, so changes to the other
 * parameters are not pushed to an existing view. Text flows from the view into the state; writing
 * inputState does not set the field's text.
 */
package app.compose

import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinelio.learning.R
import me.jessyan.autosize.utils.AutoSizeUtils
import app.time.StringUtils

@Composable
fun NoteInputField(
    modifier: Modifier = Modifier,
    inputState: MutableState<String>,
    maxLength: Int = Int.MAX_VALUE,
    hint: String = "",
    fontSize: TextUnit = 15.sp,
    color: Color,
    hintColor: Color,
    focusable: Boolean
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val view = LayoutInflater.from(context).inflate(R.layout.view_note_edittext, null)
            val et = view.findViewById<AppCompatEditText>(R.id.et)
            et.isFocusable = focusable
            et.isFocusableInTouchMode = focusable
            et.setTextColor(color.toArgb())
            et.setHintTextColor(hintColor.toArgb())
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(context, fontSize.value))
            et.hint = hint
            et.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    if (StringUtils.isBlank(source.toString())) "" else source
                },
                InputFilter.LengthFilter(maxLength)
            )
            et.addTextChangedListener(StateTextWatcher(inputState))
            view
        },
        update = {view ->
            val et = view.findViewById<AppCompatEditText>(R.id.et)
            et.isFocusable = focusable
            et.isFocusableInTouchMode = focusable
        }
    )
}
