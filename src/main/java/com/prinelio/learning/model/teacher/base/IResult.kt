/*
 * Models a server reply with a message, a status code and a payload, and derives success, an
 * unwrapped payload or an ApiError from them. It also says whether the reply means the login has
 * lapsed.
 */
package com.prinelio.learning.model.teacher.base

import logging.AppLogger
import com.prinelio.learning.business.AvatarUrlHelper
import app.calravex.ApiException as ApiError

interface IResult<T> {

    val msg: String?
    val code: String?
    val data: T?

    /**
     * 是否成功请求
     */

    fun isSuccess(): Boolean = code == "200" || code == "0"

    /**
     * Yields data only when the code is "200" or "0" and data is non-null. A success code with
     * null data still throws error(), where msg falls back to "未知异常" and code falls back to "-1".
     */
    val dataOrThrow: T
        get() {
            if (isSuccess() && data != null) {
                return data!!
            } else {
                throw error()
            }
        }

    fun error(defaultErrorMsg: String = "未知异常"): ApiError {

        return ApiError(
            msg ?: defaultErrorMsg, code ?: "-1", Exception(msg ?: defaultErrorMsg)
        )
    }

    /**
     * 是否token 登录过期
     */
    fun tokenExpire(): Boolean {
        // Returns false whenever no one is logged in. Otherwise it is true only when code or msg
        // equals one of the listed values.
        if (AvatarUrlHelper.isLoggedIn()) {
            AppLogger.log("开始检查token")
            if (code == "401") {
                return true
            }
            if (code == "406") {
                return true
            }
            if (code == "405") {
                return true
            }
            if (code == "E000P"){
                return true
            }
            if (msg == "长时间未操作或操作异常，请重新登录!") {
                return true
            }

            if (msg == "用户登录信息已失效，请重新登录!") {
                return true
            }
            if (msg == "用户登录信息失效！"){
                return true
            }

            if (code == "permissionDenied") {
                return true
            }
        }
        return false

    }


}
