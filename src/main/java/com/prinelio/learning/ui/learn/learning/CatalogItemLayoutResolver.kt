/*
 * Maps a catalog item to its row layout by ware type, grouping several types onto shared layouts.
 * Data and Doc share one layout, as do Homework, SelfTest and QTN, and Text and Link.
 */
package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.Item

private class CatalogItemLayoutResolver(
    private val adapter: BindingAdapter
) : Function2<Item, Int, Int> {
    override fun invoke(item: Item, position: Int): Int {
        // The item argument is ignored; the model is read from the adapter at position instead.
        // This when has no else, so every ItemWareType value needs a branch here.
        return when (adapter.getModel<Item>(position).getItemWareType()) {
            Item.ItemWareType.Data, Item.ItemWareType.Doc -> {
                R.layout.item_learn_catalog_item_data
            }

            Item.ItemWareType.Video -> {
                R.layout.item_learn_catalog_item_video
            }

            Item.ItemWareType.Homework, Item.ItemWareType.SelfTest, Item.ItemWareType.QTN -> {
                R.layout.item_learn_catalog_item_question
            }

            Item.ItemWareType.Text, Item.ItemWareType.Link -> {
                R.layout.item_learn_catalog_item_text
            }
        }
    }
}
