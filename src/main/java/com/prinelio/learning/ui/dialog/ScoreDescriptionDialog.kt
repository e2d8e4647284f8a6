/*
 * Shows a centered popup built from the dialog_socre_description layout; outside taps are set not
 * to dismiss it, so the close icon is its way out. Once the view exists, the title is bolded and
 * the close icon is wired to dismiss.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.DialogSocreDescriptionBinding

import razerdp.basepopup.BasePopupWindow

class ScoreDescriptionDialog(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_socre_description)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
    }



    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogSocreDescriptionBinding.bind(contentView)
        TextStyleUtils.setBold(binding.tvTitle)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
