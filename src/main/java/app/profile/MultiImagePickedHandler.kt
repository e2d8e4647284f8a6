package app.profile

import androidx.compose.runtime.MutableState
import com.prinelio.learning.ui.profile.EditInfoViewModel
import java.io.File

class MultiImagePickedHandler(
    private val headState: MutableState<File?>,
    private val vm: EditInfoViewModel,
) : (List<File>) -> Unit {
    override fun invoke(files: List<File>) {
        // Only the first picked file is used, and an empty list throws IndexOutOfBoundsException
        // here.
        val file = files[0]
        headState.value = file
        vm.dispatch(
            EditInfoIntent.UploadImage(
                imageFile = file,
                callback = ShowMultiPickError
            )
        )
    }
}
