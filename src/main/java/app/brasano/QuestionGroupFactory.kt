/*
 * Builds a question group with a show time of zero and an empty time string.
 */
package app.brasano

import com.prinelio.learning.model.teaching.QuestionGroup

fun QuestionGroupFactory() =
    QuestionGroup(showTime = 0, showTimeStr = "")
