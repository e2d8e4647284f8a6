/*
 * Wraps one string value so it can serve as an IScoreItem.
 */
package com.prinelio.learning.model.teacher

data class ScoreModel(
    val data: String = ""
  ) : IScoreItem
