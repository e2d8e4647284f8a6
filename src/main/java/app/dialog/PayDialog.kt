package app.dialog

import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogLivePayBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Shows a centred pay dialog with the formatted price and reports the choice through callback: 0
 * when the close icon is tapped, 1 for the pay button, each followed by dismissal.
 */
fun showPayDialog(price: String, callback: (Int) -> Unit) {
    val dialog = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_live_pay) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogLivePayBinding.bind(v)
            binding.priceText.text = v.context.getString(R.string.price, price)
            binding.closeIcon.setOnClickListener {
                callback(0)
                dialog.dismiss()
            }
            binding.payButton.setOnClickListener {
                callback(1)
                dialog.dismiss()
            }
        }
    })
    // With cancelling off, the close icon and the pay button are the only ways to dismiss set up
    // here.
    dialog.setCancelable(false)
    dialog.setAlign(CustomDialog.ALIGN.CENTER)
    dialog.setMaskColor(dialog.resources.getColor(com.prinelio.learning.R.color.color_66000000))
}
