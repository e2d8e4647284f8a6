/*
 * Provides a centered yes/no popup, 400dp wide. Callers set its title, message, button labels,
 * visibilities and message gravity through properties, and get callbacks for the two buttons.
 * Every constructor calls construct to set the layout and size. onViewCreated binds the views and
 * wires the clicks, and onDestroy clears the binding again. While a binding is held, the property
 * setters write straight to the views.
 */
package com.prinelio.learning.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.prinelio.learning.R
import app.time.dpToPx
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.DialogYesOrNoTcBinding

import razerdp.basepopup.BasePopupWindow

class YesOrNoTcDialog : BasePopupWindow {

    /**
     * binding is null before onViewCreated and after onDestroy. The setters reach it through safe
     * calls, so they can run in either state.
     */
    private var binding: DialogYesOrNoTcBinding? = null
    /**
     * Throws if used before onViewCreated binds the view or after onDestroy clears it.
     */
    private val getBinding get() = binding!!

    /**
     * The caller assigns these. They are invoked from the tvOk and tvCancel click handlers that
     * onViewCreated wires up.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Each setter updates its view only while binding exists. Otherwise it just stores the value,
     * which onViewCreated does not copy onto the views.
     */
    var title: String = ""
        set(value) {
            binding?.tvTitle?.text = value
            // A blank title hides tvTitle. A non-blank title does not make it visible again; only
            // the titleVisible setter does that.
            if (value.isBlank()) {
                getBinding.tvTitle.visibility = View.GONE
            }
            field = value
        }

    var message: String = ""
        set(value) {
            binding?.tvTips?.text = value
            field = value
        }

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

    var closeVisible: Boolean = false
        set(value) {
            binding?.ivClose?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var titleVisible: Boolean = true
        set(value) {
            binding?.tvTitle?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var messageVisible: Boolean = true
        set(value) {
            binding?.tvTips?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var cancelVisible: Boolean = true
        set(value) {
            binding?.tvCancel?.visibility = if (value) View.VISIBLE else View.GONE
            // cancelVisible shows or hides tvCancel and the line view together.
            binding?.line?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var confirmVisible: Boolean = true
        set(value) {
            // This toggles the llBtn container and horizontalLine, not tvOk by itself.
            binding?.llBtn?.visibility = if (value) View.VISIBLE else View.GONE
            binding?.horizontalLine?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Takes an android.view.Gravity value such as Gravity.CENTER, which is applied to tvTips.
     */
    var messageGravity: Int = Gravity.CENTER
        set(value) {
            binding?.tvTips?.gravity = value
            field = value
        }

    constructor(context: Context) : super(context) {
        construct()
    }

    constructor(context: Context, mWidth: Int, mHeight: Int) : super(
        context, mWidth, mHeight
    ) {
        construct()
    }

    constructor(fragment: Fragment) : super(fragment) {
        construct()
    }

    constructor(fragment: Fragment, mWidth: Int, mHeight: Int) : super(fragment, mWidth, mHeight) {
        construct()
    }

    constructor(dialog: Dialog) : super(dialog) {
        construct()
    }

    constructor(dialog: Dialog, mWidth: Int, mHeight: Int) : super(dialog, mWidth, mHeight) {
        construct()
    }

    /**
     * All six constructors share this method. It runs after the superclass constructor, so its
     * setWidth call comes after any mWidth passed in.
     */
    private fun construct() {
        setContentView(R.layout.dialog_yes_or_no_tc)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the binding is null, later setter calls skip the views. confirmCallback is released
        // as well.
        binding = null
        confirmCallback = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogYesOrNoTcBinding.bind(contentView)
        TextStyleUtils.setBold(getBinding.tvTitle)
        // The close icon only dismisses the popup. tvCancel dismisses first and then runs
        // cancelCallback.
        getBinding.ivClose.setOnClickListener {
            dismiss()
        }
        getBinding.tvCancel.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
        getBinding.tvOk.setOnClickListener {
            // Confirm does not call dismiss(), so the callback decides whether the dialog closes.
            confirmCallback?.invoke()
        }
    }
}
