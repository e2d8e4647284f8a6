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
        J0(R.layout.dialog_socre_rule)
        x1(Gravity.CENTER)
        o1(false)
    }



    override fun q0(contentView: View) {
        super.q0(contentView)
        // The rule layout must contain views with the ids tvTitle and ivClose, or view binding's
        // bind throws.
        val binding = DialogSocreDescriptionBinding.bind(contentView)
        TextStyleUtils.applyStyle(binding.tvTitle)
        binding.ivClose.setOnClickListener {
            g()
        }
    }
}
