/*
 * Shows a transparent popup below its anchor that lists the given topic models in a vertical list.
 * The layout is set in init, and onViewCreated binds it and fills the list with labels. Tapping a
 * row's topic text hands that row's model to callBack and closes the popup.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemTopicBinding
import com.prinelio.learning.databinding.PopTopicBinding
import com.prinelio.learning.model.DCTopicModel
import razerdp.basepopup.BasePopupWindow

class TopicPop(context: Context?, val labels: List<DCTopicModel>?, val callBack: (DCTopicModel) -> Unit) : BasePopupWindow(context) {
    lateinit var bind: PopTopicBinding
    init {
        setContentView(R.layout.pop_topic)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        // A colour of 0 is fully transparent, so nothing is tinted behind the list.
        setBackgroundColor(0)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = PopTopicBinding.bind(contentView)
        val recyclerView = bind.rvTopic
        recyclerView.linear().setup {
            addType<DCTopicModel>(R.layout.item_topic)
            onClick(R.id.tvTopic) {
                val item = getModel<DCTopicModel>()
                // The callback runs before dismiss and gets the model of the tapped row.
                callBack.invoke(item)
                dismiss()
            }
            onBind {
                val binding = getBinding<ItemTopicBinding>()
                binding.model = getModel()
            }
        }.models = labels
    }
}
