/*
 * Adds login, privacy-consent and search-history helpers to PreferenceStore, reading and writing
 * the keys from StorageKeys. Login values are written together by saveLoginCredentials and read
 * back separately, while search history is one string set rewritten in full on each change.
 */
package app.settings

import app.data.AppServices.PreferenceStore

/**
 * 保存登录凭据。
 *
 * @param isRemember 用户选择使用这些凭据。
 * @param phone 电话号码
 * @param pwd 密码
 */
fun PreferenceStore.saveLoginCredentials(isRemember: Boolean, phone: String, pwd: String) {
    putBoolean(StorageKeys.REMEMBER_ME_KEY, isRemember)
    // When isRemember is false, phone and password are overwritten with empty strings, so the
    // getters below return empty.
    putString(StorageKeys.PHONE_KEY, if (isRemember) phone else "")
    putString(StorageKeys.PWD_KEY, if (isRemember) pwd else "")
}

/**
 * 获取已保存的密码。
 *
 * @see saveLoginCredentials
 */
fun PreferenceStore.getSavedPassword(): String {
    return getString(StorageKeys.PWD_KEY, "")
}

/**
 * 获取已保存的手机号码。
 *
 * @see saveLoginCredentials
 */
fun PreferenceStore.getSavedPhone(): String {
    return getString(StorageKeys.PHONE_KEY, "")
}

/**
 * 用户是否记住凭据。
 *
 * @see saveLoginCredentials
 */
fun PreferenceStore.isRememberMe(): Boolean {
    return getBoolean(StorageKeys.REMEMBER_ME_KEY, false)
}

/**
 * 设置隐私已确认。
 */
fun PreferenceStore.setPrivacyAuthorized() {
    putBoolean(StorageKeys.PRIVACY_AUTHORIZATION_2_KEY, true)
}

/**
 * 用户是否已确认隐私。
 */
fun PreferenceStore.isPrivacyAuthorized(): Boolean {
    return getBoolean(StorageKeys.PRIVACY_AUTHORIZATION_2_KEY, false)
}

/**
 * 存储新的搜索关键词。
 */
fun PreferenceStore.addSearchKeyword(keyword: String) {
    // Read-modify-write: the whole set is loaded, the keyword added and the set stored again, so a
    // keyword already present is not duplicated.
    val history = getSearchHistory().toMutableSet()
    history += keyword
    putStringSet(StorageKeys.SEARCH_KEY, history)
}

/**
 * 搜索历史。
 *
 * @see addSearchKeyword
 * @see clearSearchHistory
 */
fun PreferenceStore.getSearchHistory(): List<String> {
    return getStringSet(StorageKeys.SEARCH_KEY, emptySet()).toList()
}

/**
 * 清除搜索历史。
 */
fun PreferenceStore.clearSearchHistory() {
    putStringSet(StorageKeys.SEARCH_KEY, emptySet())
}
