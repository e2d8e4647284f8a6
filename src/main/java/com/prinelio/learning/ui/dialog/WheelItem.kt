package com.prinelio.learning.ui.dialog

/**
 * An entry of a wheel picker: the text the wheel shows for it.
 */
interface WheelItem {
    val title: String
}
