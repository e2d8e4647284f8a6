/*
 * Shows a centered popup, 400dp wide, for renaming a class. The field starts out holding the
 * current name. Update passes the trimmed new name to the callback and then closes the popup. If
 * the input is empty, the popup only shows a toast. The hint view appears for an unchanged name,
 * and any edit hides it again.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import com.prinelio.learning.R
import app.time.dpToPx
import com.prinelio.learning.databinding.DialogUpdateClassNameBinding

import razerdp.basepopup.BasePopupWindow

import toast.ToastUtils

/**
 * originalName is never trimmed, but the input is. So if originalName is " Art " and the user
 * leaves the field as it is, newName becomes "Art". The two differ, so the listener runs.
 */
class UpdateClassNameDialog(context: Context?, private val originalName: String, private val
updateClassNameListener: (String) -> Unit)
    : BasePopupWindow(context) {
    private lateinit var bind: DialogUpdateClassNameBinding

    init {
        setContentView(R.layout.dialog_update_class_name)
        setPopupGravity(Gravity.CENTER)
        setWidth(dpToPx(400))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // bind is lateinit and is assigned only here. The click and text listeners below use it
        // without null checks, so they rely on this assignment having happened.
        bind = DialogUpdateClassNameBinding.bind(contentView)

        // The watcher is attached only after this setText call. That means filling in the original
        // name does not run afterTextChanged, and the hint keeps the visibility set by the layout.
        bind.etClassName.setText(originalName)

        bind.ivClose.setOnClickListener {
            dismiss()
        }

        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        bind.etClassName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the hint, even one that types the original name back in. Only the
                // Update click shows the hint again.
                bind.tvHint.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        bind.tvUpdate.setOnClickListener {
            // After trimming, "  Math " is compared as "Math", and input made only of whitespace
            // counts as empty.
            val newName = bind.etClassName.text.toString().trim()
            if (newName.isEmpty()) {
                ToastUtils.show(context.getString(R.string.class_name_is_not_empty))
                return@setOnClickListener
            }
            // The name is unchanged: show the hint instead of updating
            if (originalName == newName) {
                bind.tvHint.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // The listener runs before dismiss() and only for a non-empty name that differs from the
            // original.
            updateClassNameListener(newName)
            dismiss()
        }

    }
}
