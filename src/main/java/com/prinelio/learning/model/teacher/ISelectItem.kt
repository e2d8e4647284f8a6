/*
 * An item carrying a selection flag that callers read and set.
 */
package com.prinelio.learning.model.teacher

interface ISelectItem {
    var isSelected: Boolean
}
