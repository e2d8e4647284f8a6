package com.prinelio.learning.model

import recycler.HoverableItem

/**
 * 用于悬停头部
 */
data class HoverHeaderModel(
    override var itemHover: Boolean = true,
    val head: String
) : HoverableItem
