/*
 * Decodes a token together with a nullable list of AccountInfo entries, which Moshi parses using
 * AccountInfo's own adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "token")
    val token: String?,
    @Json(name = "userAccountList")
    val userAccountList: List<AccountInfo>?
)
