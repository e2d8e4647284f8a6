/*
 * Immutable status record whose status, avatar and username may each be null.
 */
package com.prinelio.learning.model.xinwei

data class WechatStatusModel(
    val status: String?,
    val avatar: String?,
    val username: String?
)
