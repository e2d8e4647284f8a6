/*
 * A runtime annotation selecting how a request gets a nonce; handleRequest hands off to the
 * annotated type and does nothing when the context holds no annotation.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo

/**
 * 防重放攻击，请求时添加不重复的随机串。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class AntiRepeatRequest(
    val type:AntiRepeatRequestType = AntiRepeatRequestType.GLOBAL_SETTING
) {
    companion object {
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.antiRepeatRequest?.let {
                it.type.handleRequest(context)
            }
        }
    }
}
