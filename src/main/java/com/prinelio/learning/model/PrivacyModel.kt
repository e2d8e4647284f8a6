/*
 * Pairs a title with its content text, both required and non-null.
 */
package com.prinelio.learning.model

data class PrivacyModel(val title: String,
                        val content: String)
