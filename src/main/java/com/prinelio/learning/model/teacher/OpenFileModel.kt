/*
 * Holds a name, type and url, all required non-null strings.
 */
package com.prinelio.learning.model.teacher

data class OpenFileModel(val name: String, val type: String, val url: String)
