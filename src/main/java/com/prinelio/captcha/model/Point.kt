package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** A slider position in the puzzle picture's own pixels. */
@JsonClass(generateAdapter = true)
data class Point(val x: Double?, val y: Double?)
