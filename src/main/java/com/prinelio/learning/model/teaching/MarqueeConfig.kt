/*
 * Holds the marquee setting as a single integer type code.
 */
package com.prinelio.learning.model.teaching

data class MarqueeConfig(
    val type: Int
)
