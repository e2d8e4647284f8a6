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
        J0(R.layout.dialog_socre_description)
        x1(Gravity.CENTER)
        o1(false)
    }



    override fun q0(contentView: View) {
        super.q0(contentView)
        // The binding is local to this override, so no view reference is kept once it returns.
        val binding = DialogSocreDescriptionBinding.bind(contentView)
        // Only the title gets the shared text style; the other views keep what the layout sets.
        TextStyleUtils.applyStyle(binding.tvTitle)
        binding.ivClose.setOnClickListener {
            g()
        }
    }
}
