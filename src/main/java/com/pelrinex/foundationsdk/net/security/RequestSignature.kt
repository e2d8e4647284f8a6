package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import retrofit2.http.Tag

/**
 * 请求签名，别忘了添加 [@PLVSecurity]
 *
 * 签名计算逻辑：
 * 1、请求参数按照参数名排序
 * 2、过滤掉内容为空的参数
 * 3、按照`[前缀][k1][v1][k2][v2]...[后缀]`的方式拼接参数内容
 * 4、签名算法为MD5或者SHA256加密参数内容
 *
 * **注：**
 * **使用此注解，需要另外传递一个带有 [@Tag] 标记的参数，类型为 [RequestSignatureHandler]**
 *
 * 例如：
 * ```kotlin
 * @RequestSignature(SignMethod.MD5)
 * @FormUrlEncoded
 * @POST("/redirect")
 * fun doRedirect(@Field("param") param: String, @Tag signHandler: RequestSignatureHandler) : Single<ResponseBody>
 * ```
 *
 *
 * 或者：
 * ```kotlin
 * @RequestSignature(SignMethod.SHA256)
 * @GET("/getSome")
 * fun getSome(@Query("param") param: String, @Tag signHandler: RequestSignatureHandler) : Single<ResponseBody>
 * ```
 *
 * @see RequestSignatureHandler
 * @see SignExclude
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class RequestSignature(
    val signMethod: SignMethod = SignMethod.GLOBAL_SETTING
) {
    companion object {
        fun handleRequest(context: PLVSecurityRequestContext) {
            val requestSignature = context.requestSignature ?: return

            val signHandler = context.requestSignatureHandler
                ?: throw IllegalArgumentException(
                    "Method annotated with [${RequestSignature::class.java}] " +
                            "requires a type of [${RequestSignatureHandler::class.java}] " +
                            "param annotated with [${Tag::class.java}]"
                )

            // 使用默认配置的签名方式
            val signMethod = if (requestSignature.signMethod == SignMethod.GLOBAL_SETTING) {
                SignMethod.values().firstOrNull {
                    // 匹配默认签名方式
                    it.signatureMethod == PLVSignCreator.getSignatureMethod()
                } ?: SignMethod.MD5  // 保底md5签名
            } else {
                requestSignature.signMethod
            }

            // 签名方式
            context.requestMethodHandler!!.appendRequestParam(
                context,
                "signatureMethod",
                signMethod.signatureMethod
            )

            // 构造请求参数
            val paramTreeMap = LinkedHashMap<String, String>().apply {
                putAll(context.urlRequestParamMap)
                putAll(context.formRequestParamMap)
                context.signExcludeParamKeySet.forEach {
                    remove(it)  // 移除掉不需要被签名的参数
                }
                remove("sign")  // 移除掉上次可能有签名的结果
            }
            // 执行签名
            val sign = signHandler.sign(signMethod, paramTreeMap)
            // 追加 sign 参数
            context.requestMethodHandler!!.appendRequestParam(
                context, "sign", sign
            )
        }
    }
}
