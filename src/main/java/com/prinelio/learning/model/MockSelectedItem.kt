package com.prinelio.learning.model

/**
* 仅调试用.
*/
data class MockSelectedItem(

    override var isSelected: Boolean = false,
    val data:String = "日常讨论",
): ISelectItem
