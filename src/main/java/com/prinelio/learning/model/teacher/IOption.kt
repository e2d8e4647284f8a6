/*
 * Parcelable answer option: its content, index, and whether it is right.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

interface IOption : Parcelable {
    val content: String?
    val index: String?
    val isRightAnswer: Boolean
}
