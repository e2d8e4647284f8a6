/*
 * Exposes projects and their majors as a two-level menu, keyed by project name.
 */
package com.prinelio.learning.model.xinwei

import app.compose.MenuSource

data class CourseTypeModel(
    val majorId: String,
    val projectId: String,
    val projectList: List<Project>
) : MenuSource {
    override val menu1: List<String>
        get() = projectList.map { it.name }.toList()

    /**
     * Uses the first project with that name; unknown names give an empty list.
     */
    override fun getMenu2(menu1Item: String): List<String> {
        return projectList.firstOrNull { it.name == menu1Item }?.majorList?.map { it.name }
            ?.toList() ?: emptyList()
    }
}
