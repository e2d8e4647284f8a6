package com.prinelio.learning.model.xinwei

/**
 * 项目
 */
data class Project(
	val id: String,
	val majorList: List<Major>,
	val name: String
)
