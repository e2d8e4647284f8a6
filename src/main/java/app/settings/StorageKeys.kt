/*
 * Holds the string keys under which the login, privacy, search-history and user-model values are
 * written to the store.
 */
package app.settings

/**
 * 存储键常量。
 */
internal object StorageKeys {

    const val REMEMBER_ME_KEY: String = "KEY_REMEMBER_ME"

    const val PHONE_KEY: String = "KEY_PHONE"

    const val PWD_KEY: String = "KEY_PWD"

    const val PRIVACY_AUTHORIZATION_2_KEY: String = "KEY_PRIVACY_AUTHORIZATION_2"

    const val SEARCH_KEY: String = "KEY_SEARCH"

    const val BBS_SEARCH_KEY: String = "KEY_BBS_SEARCH"

    const val USER_MODEL2_KEY: String = "KEY_USER_MODEL2"
}
