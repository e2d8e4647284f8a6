/*
 * Pairs an id with a display name, Parcelable for Bundle passing.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Major(
    val id: String,
    val name: String,
) : Parcelable
