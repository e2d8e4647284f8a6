/*
 * Holds a scene number, a required mobile string and an optional captchaVerification string for
 * JSON through a Moshi-generated adapter.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PhoneCodeParam(
  val scene: Int,
  val mobile: String,
  val captchaVerification: String?,
)
