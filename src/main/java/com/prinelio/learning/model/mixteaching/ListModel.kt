/*
 * Holds one page of T items with its paging counters and ordering.
 */
package com.prinelio.learning.model.mixteaching

/**
 * All fields are nullable, and items may come in either records or list.
 */
data class ListModel<T>(
    val countId: String?,
    val maxLimit: String?,
    val pages: Int?,
    val records: List<T>?,
    val list:List<T>?,
    val searchCount: Boolean?,
    val optimizeCountSql: Boolean?,
    val orders: List<String>?,
    val current: Int?,
    val size: Int?,
    val total: Int?,
    val sum: Int?
)
