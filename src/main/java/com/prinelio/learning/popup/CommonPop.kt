/*
 * Shows a popup with a transparent background that lists each CommonPopModel's text; tapping a row
 * passes that model to onBack and then closes the popup. The list is built in onViewCreated, once
 * the binding exists.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemCommonBinding
import com.prinelio.learning.databinding.PopCommonBinding
import com.prinelio.learning.model.CommonPopModel
import razerdp.basepopup.BasePopupWindow

class CommonPop(
    context: Context,
    val data: List<CommonPopModel>,
    val onBack: (CommonPopModel) -> Unit,
) : BasePopupWindow(context) {
    private lateinit var bind: PopCommonBinding

    init {
        setContentView(R.layout.pop_common)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupList() {
        bind.rvCommon.linear()
            .setup {
                addType<CommonPopModel>(R.layout.item_common)
                onClick(R.id.tv) {
                    onBack(getModel())
                    dismiss()
                }
                onBind {
                    val commonBinding = getBinding<ItemCommonBinding>()
                    commonBinding.textView.text = getModel<CommonPopModel>().text
                    // Hides the separator under the last row only; with three items, positions 0
                    // and 1 show it and position 2 does not.
                    commonBinding.bottomView.isVisible = modelPosition != data.size - 1
                }
            }
            .models = data
    }

    /**
     * popup绘制完成回调
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // bind has to be assigned before setupList, which reads it.
        bind = PopCommonBinding.bind(contentView)
        setupList()
    }
}
