/*
 * Defines the contract shared by the response models, whose default methods return the payload on
 * success or throw an ApiException built from the message and code.
 */
package com.prinelio.learning.model.base

import app.calravex.ApiException

/**
 * 响应数据的通用接口，用来规范响应模型脚本
 */
interface IResult<T> {
    /**
     * 获取泛型响应实体
     */
    val resultData: T?

    /**
     * 是否处理成功
     */
    fun isSuccess(): Boolean

    /**
     * 获取响应码
     */
    fun getCode(defaultErrorCode: String = "-999"): String;

    /**
     * 获取响应消息
     */
    fun getMessage(defaultErrorMessage: String = "未知异常"): String

    /**
     * 返回数据或者抛出异常
     */
    fun getDataOrThrow(defaultErrorMessage: String = "未知异常"): T? {
        if (!isSuccess()) {
            throw getBusinessException(defaultErrorMessage)
        } else {
            // Success does not promise a payload, so callers may still receive null here.
            return resultData
        }
    }

    /**
     * The code is read with getCode's own default, so a missing code always becomes "-999",
     * whatever message default is passed.
     */
    fun getBusinessException(defaultErrorMessage: String = "未知异常"): ApiException {
        return ApiException(
            getMessage(defaultErrorMessage),
            getCode()
        )
    }
}
