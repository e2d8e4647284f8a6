package app.profile

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.time.FileUriUtils
import toast.ToastUtils
import com.prinelio.learning.ui.profile.EditInfoViewModel
import java.io.File

class ImagePickedHandler(
    private val headState: MutableState<File?>,
    private val vm: EditInfoViewModel,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onPictureSelected(uri)
    }

    fun onPictureSelected(uri: Uri) {
        val file = FileUriUtils.getFileFromUri(uri)
        // If the URI yields no file, nothing is dispatched and the avatar stays unchanged; only a
        // toast appears.
        if (file != null) {
            // The preview is set before the upload starts, and an upload error does not revert it.
            headState.value = file
            vm.dispatch(
                EditInfoIntent.UploadImage(
                    imageFile = file,
                    callback = ShowErrorToast
                )
            )
        } else {
            ToastUtils.show("图片获取错误")
        }
    }
}
