package com.prinelio.learning.model.params

/**
 * Every field defaults to null, so any subset can be set. getUpdateParam fills these positionally,
 * so keep this order.
 */
data class UpdateUserInfoParam(
    val areaId: Int? = null, //地区id
    val birthday: String? = null, //生日
    val enrollAdminClass: String? = null, //行政班级
    val enrollCollege: String? = null, //学院
    val enrollMajor: String? = null, //专业
    val enrollSchool: String? = null, //学校
    val idType: String? = null, //证件类型
    val industryInfo: String? = null,
    val nickname: String? = null, //昵称
    val positionName: String? = null, //职位
    val profile: String? = null, //个人简介
    val sex: String? = null, //性别
    val trueName: String? = null //真实姓名
)
