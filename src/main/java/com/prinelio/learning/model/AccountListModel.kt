/*
 * Moshi model that pairs a token with the AccountInfo list; either may be null.
 */
package com.prinelio.learning.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "token") val token: String?,
    @Json(name = "userAccountList") val userAccountList: List<AccountInfo>?
)
