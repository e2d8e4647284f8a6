/*
 * Builds a placeholder AreaModel with an empty name and the level that isFake checks.
 */
@file:JvmName("AreaModelKt")

package com.prinelio.learning.model

fun getFakeAreaModel() = AreaModel(
    null,
    null,
    -10086,
    "",
    null
)
