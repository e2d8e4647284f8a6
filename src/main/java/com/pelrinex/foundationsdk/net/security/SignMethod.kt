/*
 * Maps each signature-method name to a hash that returns the uppercased digest string of the
 * content.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import com.pelrinex.thirdpart.blankj.utilcode.util.EncryptUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class SignMethod(val signatureMethod: String) {

    MD5("MD5") {
        override fun sign(content: String): String {
            return EncryptUtils.encryptMD5ToString(content).uppercase()
        }
    },
    SHA256("SHA256") {
        override fun sign(content: String): String {
            return EncryptUtils.encryptSHA256ToString(content).uppercase()
        }
    },
    /**
     * Carries MD5's name. Because MD5 and SHA256 are declared first, a name lookup with
     * firstOrNull matches them before this entry, and an unknown setting falls back to MD5.
     */
    GLOBAL_SETTING(MD5.signatureMethod) {
        override fun sign(content: String): String {
            // the method the global setting names, as RequestSignature picks it; MD5 as the fallback
            return (SignMethod.values().firstOrNull { it.signatureMethod == PLVSignCreator.getSignatureMethod() } ?: MD5).sign(content)
        }
    };

    abstract fun sign(content: String): String
}
