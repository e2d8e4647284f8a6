/*
 * Popup with an add-note icon and a sign icon; tapping either passes that icon's view id to
 * listener and then dismisses.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopAddButtonBinding
import razerdp.basepopup.BasePopupWindow

class LearnAddButtonWindow(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned by the caller after construction. While it is null, a tap only dismisses. onDestroy
     * clears it so the window drops the caller's lambda.
     */
    var listener: ((Int) -> Unit)? = null


    init {
        setContentView(R.layout.pop_add_button)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopAddButtonBinding.bind(contentView)
        binding.ivAddNote.setOnClickListener(::onClick)
        binding.ivSign.setOnClickListener(::onClick)

    }

    private fun onClick(view: View) {
        listener?.invoke(view.id)
        dismiss()
    }


}
