/*
 * Closed set of UI model variants: Header, KnowledgePoint and Tab singletons, Tab being hoverable
 * with itemHover starting true; RandomItem holding mutable selected count and score; a mutable
 * State wrapper; and Item, which can be subclassed.
 */
package com.prinelio.learning.model.teacher

import recycler.HoverableItem

sealed class KnowledgeUiModel {
  object Header: KnowledgeUiModel()

  object KnowledgePoint: KnowledgeUiModel()

  object Tab: KnowledgeUiModel(), HoverableItem {
    override var itemHover: Boolean = true
  }

  data class RandomItem(
    val type: QuestionType,
    val canSelectCount: Int = 0,
    var selectedCount: Int = 0,
    var score: Float = 0f
  ): KnowledgeUiModel()

  data class State(var state: UiState): KnowledgeUiModel()

  open class Item: KnowledgeUiModel()
}
