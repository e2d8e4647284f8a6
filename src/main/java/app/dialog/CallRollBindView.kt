/*
 * Binds the call-roll dialog layout: fills avatar and name from the current UserSession user, then
 * wires two buttons that both dismiss the dialog, with only the confirm button running
 * knowListener first.
 */
package app.dialog

import android.view.View

import app.calravex.UserSession

import com.bumptech.glide.Glide
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogCallRollBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CallRollBindView(val knowListener: () -> Unit) :
    OnBindView<CustomDialog>(R.layout.dialog_call_roll) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogCallRollBinding.bind(v)
        // With no user, Glide gets a null model and the name text is set to null.
        val user = UserSession.getCurrentUser()
        Glide.with(binding.ivHead).load(user?.getUserHead()).into(binding.ivHead)
        binding.tvName.text = user?.getName()
        //关闭按钮
        binding.ivClose.setOnClickListener { onCloseClick(dialog, it) }
        //知道了按钮
        binding.tvKnow.setOnClickListener { onKnowClick(dialog, it) }
    }


    private fun onKnowClick(dialog: CustomDialog, view: View) {
        knowListener()
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

}
