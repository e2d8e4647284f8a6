/*
 * Holds one schedule entry; every field is nullable, so any may be absent.
 */
package com.prinelio.learning.model

data class ClassScheduleModel(
    val id: String?,
    val introduce: String?,
    val name: String?,
    val orderNum: Int?,
    val startDate: String?,
    val timeQuantum: String?
)
