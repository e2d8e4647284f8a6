/*
 * Pairs a project id with its name; StudyModel.projectList holds these.
 */
package com.prinelio.learning.model.xinwei

data class StudyProject(
    val id: String,
    val name: String
)
