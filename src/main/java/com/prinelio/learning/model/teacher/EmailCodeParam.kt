/*
 * Request data holding an email address, an optional captchaVerification and a scene number that
 * defaults to 2.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class EmailCodeParam(
  val scene: Int = 2,
  val email: String,
  val captchaVerification: String?,
)
