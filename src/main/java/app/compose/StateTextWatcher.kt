/*
 * Writes an EditText's full text into a Compose MutableState after each change.
 */
package app.compose

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState

class StateTextWatcher(private val state: MutableState<String>): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The whole current text replaces the state value each time.
        state.value = s.toString()
    }
}
