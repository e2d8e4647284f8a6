package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

class EditInfoColumnContent(
    private val viewState: State<EditInfoViewState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Children stack from the top and align to the start edge of the column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column scope is passed in as the first argument.
            SuccessContent(viewState.value)
        }
    }
}
