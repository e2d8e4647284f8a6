/*
 * Validates email and 11-digit phone text by regex, treating null as invalid, and masks phone
 * numbers.
 */
package app.common2

import logging.Logger
import java.util.regex.Pattern

object ContactUtils {

    fun isValidEmail(email: String?): Boolean {
        if (email == null) return false
        val p =
            Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_.-]+(\\.[a-zA-Z0-9_-]+)+$")
        return p.matcher(email).matches()
    }

    fun isValidPhone(tel: String?): Boolean {
        if (tel == null) return false
        val p = Pattern.compile("^[1][3-9][0-9]{9}$")
        return p.matcher(tel).matches()
    }

    fun maskPhone(phone: String?) : String? {
        return runCatching {
            // Indexes 3 to 6 become stars, so 13812345678 gives 138****5678; text shorter than 7
            // characters throws, is logged and is returned unmasked.
            phone?.replaceRange(3,7,"****")
        }.onFailure {
            Logger.error(it,"手机号码加密出错: $phone")
        }.getOrDefault(phone)
    }
}
