/*
 * Immutable carousel record where imgLink alone may be null and the other three strings are
 * required.
 */
package com.prinelio.learning.model.xinwei

data class Carousel(
    val id: String,
    val imgUrl: String,
    val isBlank: String,
    val imgLink: String?
)
