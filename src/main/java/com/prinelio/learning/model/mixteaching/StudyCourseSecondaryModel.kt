/*
 * Builds a two-level menu whose second level is empty for the offline entry and otherwise lists
 * project names, or is empty when projectList is null.
 */
package com.prinelio.learning.model.mixteaching

import com.prinelio.learning.model.xinwei.StudyListModel

import app.compose.MenuSource

data class StudyCourseSecondaryModel(val projectList: List<StudyListModel.Record.Project>?) :
    MenuSource {
    override val menu1: List<String>
        get() = listOf(StudyCourseSecondaryModelKt.MIX_COURSE, StudyCourseSecondaryModelKt.OFFLINE_COURSE)

    override fun getMenu2(menu1Item: String): List<String> {
        if (menu1Item == StudyCourseSecondaryModelKt.OFFLINE_COURSE) {
            return listOf()
        }
        // Any other first-level item, even an unknown one, gets the project names.
        projectList?.let {
            return it.map {
                it.name
            }.toMutableList().apply {
                // Index 0 keeps "all courses" first, so two projects give three entries.
                add(0, "全部课程")
            }
        }
        return listOf()
    }
}
