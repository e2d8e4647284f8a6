package com.prinelio.learning.model.params

/**
 * 描述：获取邮箱验证码请求体
 */
data class EmailCodeParam(
    val scene: Int = 2,
    val email: String,
    val captchaVerification: String?
)
