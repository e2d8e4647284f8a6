/*
 * Ways to add a nonce parameter. GLOBAL_SETTING defers to APPEND_NONCE only when signature nonces
 * are enabled globally. APPEND_NONCE adds a UUID with its hyphens removed as signatureNonce,
 * through the context's method handler.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import java.util.UUID

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class AntiRepeatRequestType {
    /**
     * 使用全局配置，如果全局有开启，等同于 APPEND_NONCE
     */
    GLOBAL_SETTING {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            if(PLVSignCreator.isSignatureNonceEnabled()){
                APPEND_NONCE.handleRequest(context)
            }
        }
    },

    /**
     * 添加去掉连字符的 UUID 作为 signatureNonce 参数
     */
    APPEND_NONCE {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // Throws if requestMethodHandler is null; the interceptor sets it from the Retrofit
            // method before these steps run.
            context.requestMethodHandler!!.appendRequestParam(context, "signatureNonce", UUID.randomUUID().toString().let {
                it.replace("-","")
            })
        }
    },

    ;

    abstract fun handleRequest(context: PLVSecurityRequestContext)
}
