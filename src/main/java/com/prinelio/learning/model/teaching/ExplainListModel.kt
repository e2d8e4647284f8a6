/*
 * Holds one page of ExplainModel items; totalSize is stored separately and never checked against
 * dataList's size.
 */
package com.prinelio.learning.model.teaching

data class ExplainListModel(
    val dataList: List<ExplainModel>,
    val totalSize: Int
)
