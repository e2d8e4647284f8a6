/*
 * Holds an optional authorize URL and state string, each defaulting to null.
 */
package com.prinelio.learning.model.xinwei

data class SocialStateModel(
    val authorizeURL: String? = null,
    val state: String? = null
) {
}
