/*
 * Builds a signature string from a parameter map and a fixed key, then hashes it with the given
 * SignMethod. The app-secret variant and both factories produce the same constant-key behavior.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo

/**
 * 请求签名
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class RequestSignatureHandler {

    abstract fun sign(signMethod: SignMethod, requestParam: Map<String, String>): String

    open class ConstantKeyHandler(private val key: String) : RequestSignatureHandler() {

        /**
         * Keys are sorted in String natural order and blank keys or values are dropped. Each pair
         * is written as key then value, and the fixed key wraps the whole, so key K with {b=2,
         * a=1, c=" "} gives Ka1b2K before hashing.
         */
        override fun sign(signMethod: SignMethod, requestParam: Map<String, String>): String {
            val paramSignContent = requestParam
                .toSortedMap()   // 参数按照参数名字典排序
                .filter { it.key.isNotBlank() && it.value.isNotBlank() } // 过滤空值
                .map { "${it.key}${it.value}" }
                .joinToString("", key, key) // 前缀、后缀 与 请求参数内容一起进行签名
            return signMethod.sign(paramSignContent)
        }
    }

    class AppSecretSignatureHandler(appSecret: String) : ConstantKeyHandler(appSecret)

    companion object {
        /**
         * @param appSecret 签名计算逻辑：
         * 1、请求参数按照参数名排序
         * 2、过滤掉内容为空的参数
         * 3、按照`[appSecret][k1][v1][k2][v2]...[appSecret]`的方式拼接参数内容
         * 4、签名算法为MD5或者SHA256加密参数内容
         */
        @JvmStatic
        fun appSecret(appSecret: String): RequestSignatureHandler {
            return AppSecretSignatureHandler(appSecret)
        }

        /**
         * @param key 签名计算逻辑：
         * 1、请求参数按照参数名排序
         * 2、过滤掉内容为空的参数
         * 3、按照`[key][k1][v1][k2][v2]...[key]`的方式拼接参数内容
         * 4、签名算法为MD5或者SHA256加密参数内容
         */
        @JvmStatic
        fun constantKey(key: String): RequestSignatureHandler {
            return ConstantKeyHandler(key)
        }
    }

}
