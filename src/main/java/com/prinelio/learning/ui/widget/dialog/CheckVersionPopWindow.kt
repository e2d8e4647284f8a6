/*
 * Shows a centered version-update popup that can switch into a download-progress view once
 * progress is assigned. Each property setter writes straight into the view binding and also keeps
 * the value in its backing field. The binding only exists after onViewCreated binds the layout
 * that init sets, so values assigned before that are stored but not shown. Tapping OK calls
 * onPrimaryAction without closing the popup, tapping cancel dismisses it and then calls
 * onCancelAction, and onDestroy clears both callbacks.
 */
package com.prinelio.learning.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopCheckVersionBinding
import razerdp.basepopup.BasePopupWindow
import app.time.applyStroke

class CheckVersionPopWindow(context: Context) : BasePopupWindow(context) {
    /**
     * Stays null until onViewCreated runs, so every setter goes through safe calls and does
     * nothing to the views before then.
     */
    private var binding: PopCheckVersionBinding? = null
    var onPrimaryAction: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null

    var description: String = ""
        set(value) {
            binding?.tvTitle?.text = value
            // A blank value hides the title; a non-blank value sets the text and shows the
            // title.
            if (value.isBlank()) {
                binding?.tvTitle?.visibility = View.GONE
            } else {
                binding?.tvTitle?.visibility = View.VISIBLE
            }
            field = value
        }

    var versionText: String = ""
        set(value) {
            binding?.tvTips?.text = value
            field = value
        }

    var cancelVisible: Boolean = true
        set(value) {
            // The cancel button and its divider line are always hidden or shown together.
            binding?.tvCancel?.visibility = if (value) View.VISIBLE else View.GONE
            binding?.line?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    // Switches the dialog into download mode and shows the given progress
    var progress: Float = 0f
        set(value) {
            binding?.progress?.progress = value
            // A value of zero shows a fixed loading label, and any other value shows the raw float
            // followed by a percent sign, so 42.5f shows "42.5%".
            binding?.progress?.labelText = if (value == 0f) "文件读取中..." else "$value%"
            binding?.progress?.visibility = View.VISIBLE
            // Cancel and its line are hidden on every progress update, even when cancelVisible is
            // true.
            binding?.tvCancel?.visibility = View.GONE
            binding?.line?.visibility = View.GONE
            // OK is enabled only at exactly 100f, which is also when its text changes to
            // update_now; below that it shows backgroundDownload.
            binding?.tvOk?.isEnabled = value == 100f
            binding?.tvOk?.text =
                context.getString(if (value == 100f) R.string.update_now else R.string.backgroundDownload)
            field = value
        }

    init {
        run {
            setContentView(R.layout.pop_check_version)
            setPopupGravity(Gravity.CENTER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onPrimaryAction = null
        onCancelAction = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopCheckVersionBinding.bind(contentView)
        binding?.tvTitle?.applyStroke()
        binding?.tvCancel?.setOnClickListener {
            // The popup is dismissed before the callback runs.
            dismiss()
            onCancelAction?.invoke()
        }
        binding?.tvOk?.setOnClickListener {
            // OK does not dismiss the popup, so the caller decides whether to close it.
            onPrimaryAction?.invoke()
        }
    }
}
