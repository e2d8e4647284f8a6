package com.prinelio.learning.model.xinwei

/**
 * 推荐课程
 */
data class RecommendCourseListModel(
	val courseList: List<Course>?,
	val id: String,
	val name: String,//名称
	val pageIndex: Int,//当前页
	val pageSize: Int,//每页
	val success: Boolean,
	val totalCount: Int//总条数
)
