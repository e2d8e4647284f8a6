/*
 * Marks requests that ask for an encrypted response and decrypts the data field of the reply. The
 * request step adds encryptResponseType=1 through the context's RequestMethodHandler. The response
 * step reads the JSON body and, when it is flagged as encrypted, replaces data with its decrypted
 * and reparsed JSON. GLOBAL_SETTING only forwards to the AES entry while the global switch is on.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.google.gson.JsonElement
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import com.pelrinex.foundationsdk.utils.PLVGsonUtil
import com.pelrinex.foundationsdk.utils.PLVUtils
import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 响应参数加密
 *
 * 用于[ResponseEncryption]
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class ResponseEncryptionType {

    GLOBAL_SETTING {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // The global switch is read on every call, so the request step and the response step
            // each check it separately.
            if (PLVSignCreator.isEncryptResponseEnabled()) {
                ENCRYPTION_RESPONSE_TYPE_AES.handleRequest(context)
            }
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            return if (PLVSignCreator.isEncryptResponseEnabled()) {
                ENCRYPTION_RESPONSE_TYPE_AES.handleResponse(context, response)
            } else {
                response
            }
        }
    },

    ENCRYPTION_RESPONSE_TYPE_AES {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // Needs requestMethodHandler to be set. The parameter lands in the query for GET and
            // in the form body for a form POST.
            context.requestMethodHandler!!.appendRequestParam(context, "encryptResponseType", "1")
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            val bodyString = response.body?.string()
            val jsonObject: JsonElement? =
                PLVGsonUtil.fromJson(JsonElement::class.java, bodyString)
            // 对 data 进行解密,(解密后的依然可能是json字符串)
            if (jsonObject != null && jsonObject.isJsonObject
                && jsonObject.asJsonObject.has("encryption")
                && jsonObject.asJsonObject["encryption"].asBoolean
            ) {
                // Only a top-level object with encryption true is changed. For example,
                // {"code":200,"data":"…","encryption":true} gets data replaced by the parsed JSON
                // of its decrypted string, and anything else returns the original response.
                val data = jsonObject.asJsonObject["data"]
                val parseEncryptData = PLVUtils.parseEncryptData(data.asString)
                // 将解密后的 JSON 对象添加到响应体的 data 字段中
                jsonObject.asJsonObject.add(
                    "data",
                    PLVGsonUtil.fromJson(JsonElement::class.java, parseEncryptData)
                )
                val jsonStringWithDecryptedData =
                    PLVGsonUtil.toJson(jsonObject)
                // 创建一个新的 Response 对象，并将修改后的响应体包含在内
                return response.newBuilder()
                    .body(jsonStringWithDecryptedData.toResponseBody())
                    .build()
            }
            return response
        }
    };

    abstract fun handleRequest(context: PLVSecurityRequestContext)

    @Throws(IOException::class)
    abstract fun handleResponse(
        context: PLVSecurityRequestContext,
        response: Response
    ): Response

}
