/*
 * Describes one answer choice of a question as read-only properties.
 */
package com.prinelio.learning.model.teaching

interface IOption {
    val index: String
    val content: String
    val isAnswer: Boolean
    val showContent: String
}
