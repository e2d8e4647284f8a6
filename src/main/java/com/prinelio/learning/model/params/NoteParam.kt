/*
 * Paged query for one courseware item, defaulting to page 1 with 15 entries.
 */
package com.prinelio.learning.model.params

data class NoteParam(
    val coursewareId: String,/*课件Id*/
    val pageNo: Int = 1,/*当前页*/
    val pageSize: Int = 15,/*每页条数*/
)
