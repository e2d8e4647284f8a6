/*
 * Holds one class-info list row, binding ItemClassInfoBinding to its view once at construction.
 */
package com.prinelio.learning.ui.classInfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinelio.learning.databinding.ItemClassInfoBinding

class ClassInfoViewHolder (item: View): RecyclerView.ViewHolder(item) {
     val binding = ItemClassInfoBinding.bind(item)
}
