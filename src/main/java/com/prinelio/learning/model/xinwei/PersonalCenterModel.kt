package com.prinelio.learning.model.xinwei

/**
 * 个人中心
 */
data class PersonalCenterModel(
	val infoConfig: InfoConfig,
	val isActualName: Boolean,
	val isInvitationCode: Boolean,
	val isShowPopupGuide: Boolean,
	val isStudent: Boolean,
	val lastTimeWait: Int,
	val loginAuthTag: String,
	val loginUserModel: LoginUserModel?,
	val nonLoginImg: String,
	val quickloginAuthTag: String,
	val registerAuthTag: String,
	val statisticsId: String,
	val statisticsMid: String,
	val systemTime: Long//系统时间
)
