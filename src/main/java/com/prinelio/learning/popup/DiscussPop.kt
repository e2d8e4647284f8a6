/*
 * Lists the discuss_type string array below the anchor, highlights the entry equal to type, and
 * reports a newly picked entry before closing. The highlighted index is found once when the view
 * is created. Each row then compares its own layoutPosition with that index to choose its
 * background and text colour.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemTextBinding
import com.prinelio.learning.databinding.PopRvBinding
import razerdp.basepopup.BasePopupWindow

class DiscussPop(
    context: Context,
    val type: CharSequence? = null,
    val callBack: (output: String, index: Int) -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_rv)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mBinding = PopRvBinding.bind(contentView)
        mBinding.rv.setBackgroundResource(R.color.white)
        val typeArray = context.resources.getStringArray(R.array.discuss_type)
        val typeList = typeArray.toList()
        // indexOfFirst returns -1 when type is null or not in the array. In that case no row
        // matches, so every row is drawn white with the default text colour.
        val curPosition =
            typeList.indexOfFirst { it == type }
        mBinding.rv.linear().setup {
            addType<String>(R.layout.item_text)
            onBind {
                getBinding<ItemTextBinding>().apply {
                    this.text = getModel()
                    tvType.setBackgroundResource(
                        if (curPosition == layoutPosition) R.color.color_0D3d5cff else R.color.white
                    )
                    tvType.setTextColor(
                        context.resources.getColor(
                            if (curPosition == layoutPosition) R.color.color_3d5cff else R.color.color333333
                        )
                    )

                }
            }
            // Tapping the entry that is already selected skips callBack but still dismisses. For
            // example, with type "B" and rows A, B and C, tapping C calls callBack("C", 2).
            onClick(R.id.tvType) {
                // Only report a change when a different type was picked
                if (type != getModel<String>()) {
                    callBack(getModel(), layoutPosition)
                }
                dismiss()
            }
        }.models = typeList
    }

}
