/*
 * Holds a learning record's completion status, satisfaction value and study time.
 */
package com.prinelio.learning.model.teaching

data class LearnRecordObj(
    val completeStatus: String,
    val satisfied: Double,
    val studyTime: Int
)
