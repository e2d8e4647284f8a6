/*
 * Builds and shows a verification-code dialog. The code image arrives as Base64 text, and tapping
 * the image asks the caller for a new one. A non-blank entry goes to the callback before the
 * dialog closes. Each control has its own listener class that holds only what it needs. The dialog
 * handed to onBind may be null, so every dismissal uses a safe call.
 */
package app.dialog

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView

import androidx.compose.ui.graphics.toArgb

import app.theme.AppColors
import toast.ToastUtils

import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogVerifyCodeBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import coil.load

object VerifyCodeDialog {

    fun showVerifyCodeDialog(
        imageBase64: String,
        onRefreshCodeImage: (ImageView) -> Unit,
        callback: (String) -> Unit
    ) {
        val dialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_verify_code) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val binding = DialogVerifyCodeBinding.bind(v)

                binding.tvCancel.setOnClickListener(DismissDialogListener(dialog))

                // Tapping the image passes that same ImageView to onRefreshCodeImage, so the
                // caller loads the new image into it.
                binding.ivCode.setOnClickListener(RefreshCodeListener(onRefreshCodeImage))

                loadCodeImage(binding.ivCode, imageBase64)

                binding.ivClose.setOnClickListener(CloseDialogListener(dialog))

                binding.tvOk.setOnClickListener(SubmitCodeListener(binding, callback, dialog))
            }
        }).apply {
            setMaskColor(AppColors.maskColor.toArgb())
        }
        dialog.show()
    }

    private fun loadCodeImage(imageView: ImageView, base64: String) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, and bytes that do
        // not form an image make decodeByteArray return null.
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // Enqueue an image request that shows the decoded bitmap in the view
        imageView.load(bitmap)
    }

    class DismissDialogListener(private val dialog: CustomDialog?) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog?.dismiss()
        }
    }

    class RefreshCodeListener(private val onRefresh: (ImageView) -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            val imageView = v as ImageView
            onRefresh(imageView)
        }
    }

    class CloseDialogListener(private val dialog: CustomDialog?) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog?.dismiss()
        }
    }

    class SubmitCodeListener(
        private val binding: DialogVerifyCodeBinding,
        private val onSubmit: (String) -> Unit,
        private val dialog: CustomDialog?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val code = binding.etCode.text

            // Empty or whitespace-only input shows a toast and keeps the dialog open; otherwise
            // the text is submitted first and the dialog is then dismissed.
            if (!code.isNullOrBlank()) {
                onSubmit(code.toString())
                dialog?.dismiss()
            } else {
                ToastUtils.show("请输入验证码")
            }
        }
    }
}
