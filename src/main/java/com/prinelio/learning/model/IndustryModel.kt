/*
 * Holds an industry entry whose toString gives its name, or empty text when the name is null.
 */
package com.prinelio.learning.model

data class IndustryModel(
    val code: String?,
    val id: String?,
    val name: String?,
    val namespace: String?
) {

    override fun toString(): String {
        return name ?: ""
    }
}
