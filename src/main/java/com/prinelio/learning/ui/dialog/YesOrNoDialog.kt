/*
 * Centred 400dp-wide confirmation popup with a title, a message, an extra scroll area, a close
 * icon and cancel and OK buttons. Every constructor inflates the same layout. onViewCreated binds
 * that layout and wires the clicks, and onDestroy releases the binding. Each property setter
 * stores its value and writes it to the view through the nullable binding, so a value set while
 * unbound is kept but not displayed. Close and cancel both dismiss the popup, and cancel then runs
 * cancelCallback. OK only runs confirmCallback.
 */
package com.prinelio.learning.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import app.time.applyStroke
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogYesOrNoBinding
import razerdp.basepopup.BasePopupWindow

class YesOrNoDialog : BasePopupWindow {

    /**
     * Nullable so onDestroy can release it. It is assigned in onViewCreated.
     */
    private var binding: DialogYesOrNoBinding? = null

    constructor(context: Context) : super(context) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    constructor(context: Context, windowLayoutWidth: Int, windowLayoutHeight: Int) : super(
        context,
        windowLayoutWidth,
        windowLayoutHeight
    ) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    constructor(fragment: Fragment) : super(fragment) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    constructor(fragment: Fragment, windowLayoutWidth: Int, windowLayoutHeight: Int) : super(
        fragment,
        windowLayoutWidth,
        windowLayoutHeight
    ) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    constructor(dialog: Dialog) : super(dialog) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    constructor(dialog: Dialog, windowLayoutWidth: Int, windowLayoutHeight: Int) : super(
        dialog,
        windowLayoutWidth,
        windowLayoutHeight
    ) {
        setContentView(R.layout.dialog_yes_or_no)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    /**
     * Non-null access for code that runs while bound. The !! throws if it is used before binding
     * or after onDestroy.
     */
    private val bind get() = binding!!

    /**
     * A null value leaves the current text in place but is still stored. spannedMessage follows
     * the same rule.
     */
    var spannableMessage: SpannableStringBuilder? = null
        set(value) {
            value?.let {
                binding?.tvTips?.text = it
            }
            field = value
        }

    var spannedMessage: Spanned? = null
        set(value) {
            value?.let {
                binding?.tvTips?.text = it
            }
            field = value
        }

    /**
     * Unlike the span setters, this setter always overwrites the text. Whichever of message,
     * spannableMessage or spannedMessage is assigned last is what shows.
     */
    var message: String = ""
        set(value) {
            binding?.tvTips?.text = value
            field = value
        }

    var title: String = ""
        set(value) {
            binding?.tvTitle?.text = value
            // A blank title also hides the title view. A non-blank title does not make it visible
            // again; titleVisible does that.
            if (value.isBlank()) bind.tvTitle.visibility = View.GONE
            field = value
        }


    var buttonsVisible: Boolean = true
        set(value) {
            field = value
            // Hides only the cancel button and the line view; OK stays visible.
            binding?.tvCancel?.visibility = if (value) View.VISIBLE else View.GONE
            binding?.line?.visibility = if (value) View.VISIBLE else View.GONE
        }
    var extraVisible: Boolean = true
        set(value) {
            field = value
            binding?.nsv?.visibility = if (value) View.VISIBLE else View.GONE
        }
    var titleVisible: Boolean = true
        set(value) {
            field = value
            binding?.tvTitle?.visibility = if (value) View.VISIBLE else View.GONE
        }
    var closeVisible: Boolean = false
        set(value) {
            field = value
            binding?.ivClose?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The defaults are the Chinese words for cancel and confirm. They are only stored and are not
     * written to the buttons at bind time.
     */
    var cancelText: String = "取消"
        set(value) {
            binding?.tvCancel?.text = value
            field = value
        }
    var confirmText: String = "确定"
        set(value) {
            binding?.tvOk?.text = value
            field = value
        }

    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * With the binding cleared, setters stop touching views. confirmCallback is dropped as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        confirmCallback = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogYesOrNoBinding.bind(contentView)
        bind.tvTitle.applyStroke()
        bind.ivClose.setOnClickListener { onCloseClick(it) }
        bind.tvCancel.setOnClickListener { onCancelClick(it) }
        bind.tvOk.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        // dismiss is called before the callback, so the callback runs while the popup is already
        // closing.
        cancelCallback?.invoke()
    }

    private fun onConfirmClick(view: View) {
        // Does not dismiss. The callback has to call dismiss if the popup should close.
        confirmCallback?.invoke()
    }

}
