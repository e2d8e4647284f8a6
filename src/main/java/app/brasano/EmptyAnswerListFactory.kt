/*
 * Creates a new empty plain mutable list of user answers, which Compose does not observe.
 */
package app.brasano

import com.prinelio.learning.model.xinwei.UserAnswerModel

fun EmptyAnswerListFactory() = mutableListOf<UserAnswerModel>()
