/*
 * Post item with text data whose top and essence flags default to true.
 */
package com.prinelio.learning.model.teacher

data class MockPostItem(
    val data: String = "",
    override val isTop: Boolean = true,
    override val isEssence: Boolean = true,
) : IPostItem
