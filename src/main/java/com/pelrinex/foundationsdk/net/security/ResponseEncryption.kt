/*
 * The annotation's companion forwards the request and response steps of response decryption to the
 * ResponseEncryptionType held in the context.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.io.IOException
import okhttp3.Response

/**
 * 响应参数加密，别忘了添加 [@PLVSecurity]
 *
 * **请注意，此注解标注的请求至少以下修改：**
 *
 * 1. 添加请求参数 `encryptResponseType=1`
 * 请求结果如果为json格式的对象，对应字段名设置为 data 字段，支持在服务器下发 data 解密后，二次解析 data 内对象
 *
 * 例如：使用 [PLVFreezeResp]来接受参数
 *
 * ```json
 *    {"code":200,"data":{解密后的数据结果对象},"message":"success","encryption":true}
 * ```
 *
 * @see ResponseEncryptionType
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class ResponseEncryption(
    val type: ResponseEncryptionType = ResponseEncryptionType.GLOBAL_SETTING
) {
    companion object {

        /**
         * Does nothing when the context holds no ResponseEncryption.
         */
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.responseEncryption?.type?.handleRequest(context)
        }

        @Throws(IOException::class)
        fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            // A missing annotation returns the response untouched; otherwise the type decides and
            // may return a replacement.
            return context.responseEncryption?.type?.handleResponse(context, response)
                ?: response
        }

    }
}
