package app.profile

import androidx.compose.runtime.MutableState
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.profile.EditInfoViewModel
import java.io.File

class PickImageAction(
    private val mainComposeActivity: MainActivity,
    private val headState: MutableState<File?>,
    private val vm: EditInfoViewModel,
) : () -> Unit {
    /**
     * Opens the activity's picker dialog, and the picked files go to MultiImagePickedHandler.
     */
    override fun invoke() {
        // The three leading flags keep their defaults; only the result callback is passed.
        mainComposeActivity.pictureSelector.pickWithDialog { files ->
            MultiImagePickedHandler(headState, vm)(files)
        }
    }
}
