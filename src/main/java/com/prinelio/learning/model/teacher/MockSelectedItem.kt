/*
 * Selectable item with fixed default text that starts out unselected.
 */
package com.prinelio.learning.model.teacher

data class MockSelectedItem(
    override var isSelected: Boolean = false,
    val data: String = "日常讨论"
) : ISelectItem
