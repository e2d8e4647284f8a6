/*
 * One answer choice, made Parcelable through the Parcelize plugin's generated implementation.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
    val content: String,
    val index: String,
    val isAnswer: Boolean
):Parcelable
