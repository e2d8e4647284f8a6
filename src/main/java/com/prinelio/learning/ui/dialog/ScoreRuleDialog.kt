/*
 * Shows a centered popup from the dialog_socre_rule layout that outside taps do not dismiss. When
 * the view is created, it binds the layout through DialogSocreDescriptionBinding, bolds tvTitle,
 * and makes ivClose dismiss the popup.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.DialogSocreDescriptionBinding

import razerdp.basepopup.BasePopupWindow

class ScoreRuleDialog(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_socre_rule)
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
