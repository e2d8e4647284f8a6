/*
 * Shows exactly two fixed rows: the offline class name with a class icon, then the name with a
 * platform icon. Each row is one text view inside a FrameLayout. Only the first row gets a 16dp
 * end margin.
 */
package com.prinelio.learning.ui.classInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinelio.learning.R
import app.time.dpToPx

class FlowClassInfoAdapter(
    private val context: Context,
    private val offlineClassName: String,
    private val name: String
) : RecyclerView.Adapter<ClassInfoViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row inflated.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The count is fixed at 2, so position 0 and position 1 are the only rows bound.
     */
    override fun getItemCount(): Int  = 2

    override fun onBindViewHolder(holder: ClassInfoViewHolder, position: Int) {
        holder.binding.tv.text = when (position) {
            0 -> offlineClassName
            else -> name
        }

        val drawable = ContextCompat.getDrawable(
            context,
            when (position) {
                0 -> R.drawable.icon_class
                else -> R.drawable.ic_platform
            }
        )
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum size first; a null drawable leaves the text without an icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder.binding.tv.setCompoundDrawables(drawable, null, null, null)

        (holder.binding.tv.layoutParams as FrameLayout.LayoutParams).let {
            // Position 1 is set back to 0 because a recycled holder may still carry the 16dp
            // margin from position 0.
            it.marginEnd = when (position) {
                0 -> dpToPx(16)
                else -> 0
            }
            // Assigning the params again makes the view apply the changed margin.
            holder.binding.tv.layoutParams = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassInfoViewHolder {
        val view = inflater.inflate(
            R.layout.item_class_info,
            parent,
            false
        )
        // Inflated without attaching, because the RecyclerView adds the view itself.
        return ClassInfoViewHolder(view)
    }
}
