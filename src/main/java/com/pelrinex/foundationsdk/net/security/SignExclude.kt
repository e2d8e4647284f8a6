package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo

/**
 * 忽略签名字段
 *
 * @see RequestSignature
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class SignExclude
