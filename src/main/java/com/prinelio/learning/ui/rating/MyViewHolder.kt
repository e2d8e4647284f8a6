/*
 * Row holder that binds ItemAnswerChildIBinding to its item view once, when created.
 */
package com.prinelio.learning.ui.rating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinelio.learning.databinding.ItemAnswerChildIBinding

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemAnswerChildIBinding.bind(itemView)
}
