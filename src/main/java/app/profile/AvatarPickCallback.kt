/*
 * Converts a picked image Uri into a file and dispatches an upload action to the profile view
 * model. If no file is obtained, an error toast is shown instead.
 */
package app.profile

import android.net.Uri
import app.time.FileUriUtils
import toast.ToastUtils
import com.prinelio.learning.ui.profile.ProfileViewModel

class AvatarPickCallback(
    private val vm: ProfileViewModel,
) : (Uri) -> Unit {

    /**
     * Lets an instance serve as a (Uri) -> Unit callback.
     */
    override fun invoke(uri: Uri) {
        onUriPicked(uri)
    }

    fun onUriPicked(uri: Uri) {
        val file = FileUriUtils.getFileFromUri(uri)
        if (file != null) {
            vm.dispatch(AvatarUploadAction.UploadImage(file))
        } else {
            ToastUtils.show("图片获取错误")
        }
    }
}
