/*
 * Popup that lists strings in a linear RecyclerView set up through BRV. Tapping a row marks it as
 * selected, passes its text to callback and dismisses the popup. The bind and click handlers share
 * selectedPosition: the row at that index gets the grey background and main colour, and the other
 * rows are white with dark text. The items, listWidth and backgroundRes setters write straight to
 * the bound list, while gravity is read each time a row binds.
 */
package com.prinelio.learning.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.time.dpToPx
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemTextBinding
import com.prinelio.learning.databinding.SingleOptionPopBinding
import razerdp.basepopup.BasePopupWindow

class SingleOptionPopWindow(context: Context, val callback: (String) -> Unit) :
    BasePopupWindow(context) {

    private lateinit var binding: SingleOptionPopBinding

    init {
        setContentView(R.layout.single_option_pop)
        setWidth(dpToPx(471))
    }

    // position of the highlighted item
    private var selectedPosition: Int = 0

    /**
     * Applied to each row's text view during bind, so only rows bound after a change pick it up.
     * Null keeps the layout's own gravity.
     */
    var gravity: Int? = null
    var listWidth: Int? = null
        set(value) {
            field = value
            // A null width falls back to WRAP_CONTENT, and the height always wraps its content.
            binding.rv.layoutParams =
                FrameLayout.LayoutParams(value ?: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    var backgroundRes: Int = 0
        set(value) {
            field = value
            binding.rv.setBackgroundResource(field)
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = SingleOptionPopBinding.bind(contentView)
        binding.rv.linear().setup {
            addType<String>(R.layout.item_text)
            onBind {
                val bind = getBinding<ItemTextBinding>()
                bind.text = getModel<String>()
                // selectedPosition starts at 0, so the first row is highlighted before any tap.
                val select = selectedPosition == modelPosition
                bind.tvType.setBackgroundResource(if (select) R.color.color_f7f8f9 else R.color.white)
                bind.tvType.setTextColor(ContextCompat.getColor(context, if (select) R.color.main_color else R.color.color333333))
                gravity?.let { bind.tvType.gravity = it }
            }
            onClick(R.id.tvType) {
                selectedPosition = modelPosition
                // Rebinds every row, so the old highlight clears and the new one shows.
                notifyDataSetChanged()
                callback.invoke(getModel<String>())
                dismiss()
            }
        }
    }

    var items: List<String>? = null
        set(value) {
            field = value
            // Replaces the adapter's models as a whole. selectedPosition is not reset, so a new
            // list highlights the row at the old index.
            binding.rv.models = field
        }

}
