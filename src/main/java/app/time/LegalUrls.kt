/*
 * Builds the privacy-policy and user-agreement links from AppEnvManager.env.xinweiUrl on every
 * read, so a change of environment is picked up, and holds shared integer codes and string keys.
 */
package app.time

import com.prinelio.learning.network.AppEnvManager

object LegalUrls {
    // 隐私协议
    val privacyPolicyUrl: String
        get() = AppEnvManager.env.xinweiUrl + "/learning/privacyPolicy"
    // 用户协议
    val userPrivacyUrl: String
        get() = AppEnvManager.env.xinweiUrl + "/learning/userPrivacy"

    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_9 = 9
    const val CODE_11 = 11
    const val CODE_13 = 13
    const val CODE_15 = 15
    const val CODE_16 = 16
    const val CODE_1 = 1
    const val UPDATE_PASSWORD_ACTION = "UPDATE_USER_PASSWORD"
    const val UNFINISHED_TEST_TAG = "unfinished_test"
}
