/*
 * Shows link groups as a single-selection list in a fragment whose whole view is the RecyclerView.
 * onViewCreated sets up the adapter, then loads the constructor list through updateList. A tap
 * moves the selection to the tapped item, reports it through the stored callback and redraws.
 * Callers can invoke updateList later to swap or refresh the data.
 */
package com.prinelio.learning.ui.dialog.linkage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.ui.widget.RecyclerViewAtViewPager2

class RecyclerViewFragment(private val list: List<ILinkGroup> = emptyList()) : Fragment(){
    private var onItemClick: ((ILinkGroup) -> Unit)? = null
    /**
     * Works only after onCreateView has returned; before that, view is null and the cast throws.
     */
    val recyclerView: RecyclerView by lazy {
        view as RecyclerView
    }
    fun getOnItemClick() = onItemClick
    fun getList() = list
    fun setOnItemClick(value: ((ILinkGroup) -> Unit)?) {
        onItemClick = value
    }
    /**
     * A non-null list replaces the models, while null only redraws the current ones. Either way it
     * then scrolls to the first selected entry; for models [A, B*, C] it scrolls to position 1.
     */
    fun updateList(list: List<ILinkGroup>? = null) {
        if (list != null) {
            recyclerView.models = list
        }else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        val selectedIndex = recyclerView.models?.indexOfFirst {
            it is ILinkGroup && it.isSelected
        } ?: -1
        if (selectedIndex != -1) {
            recyclerView.layoutManager?.scrollToPosition(selectedIndex)
        }
    }
    /**
     * The root view is the RecyclerView itself, which the recyclerView cast depends on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = RecyclerViewAtViewPager2(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so the destroyed fragment no longer holds it.
        onItemClick = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.linear().setup {
            onClick(R.id.tv) {
                // Tapping the item that is already selected does nothing, so the callback fires
                // only when the selection changes.
                if (getModel<ILinkGroup>().isSelected) return@onClick
                // runCatching swallows any exception thrown here, including one from the callback.
                runCatching {
                    (adapter.models as List<ILinkGroup>).apply {
                        forEach { it.isSelected = false }
                        this[modelPosition].isSelected = true
                        onItemClick?.invoke(this[modelPosition])
                        notifyDataSetChanged()
                    }
                }
            }
            addType<ILinkGroup>(R.layout.item_chapter)
            onBind {
                val model = getModel<ILinkGroup>()
                (itemView as TextView).apply {
                    text = model.label
                    isSelected = model.isSelected
                }
            }
        }
        updateList(list)
    }
}
