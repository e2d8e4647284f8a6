package com.prinelio.learning.model

/**
 * 用于Item多选
 */
interface ISelectItem {

    /**
     * 选项是否被选中, true表示选中
     */
    var isSelected: Boolean
}
