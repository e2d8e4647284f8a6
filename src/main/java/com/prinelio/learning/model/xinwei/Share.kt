/*
 * Carries the title, content text and image value used for sharing.
 */
package com.prinelio.learning.model.xinwei

data class Share(
    val shareContent: String,
    val shareImg: String,
    val shareTitle: String
)
