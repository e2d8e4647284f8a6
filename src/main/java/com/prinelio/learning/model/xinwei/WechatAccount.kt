/*
 * Immutable record of one account's identifier, display names, image URL and code URL.
 */
package com.prinelio.learning.model.xinwei

data class WechatAccount(
    val codeUrl: String,
    val id: String,
    val imgUrl: String,
    val name: String,
    val subName: String
)
